package com.calrivik.library.util

/** What is stored for a solved level: the fewest moves it was solved in. */
data class LevelStats(val bestScore: Int)
