package com.calrivik.games.pipes.data

/** One cell of a board, by its grid row and column. */
data class CellPos(val row: Int, val col: Int)

/** The board's state classes name a cell Position. */
typealias Position = CellPos
