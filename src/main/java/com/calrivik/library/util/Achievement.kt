package com.calrivik.library.util

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** One achievement: unlocked once its progress reaches [goal]. */
@Serializable
data class Achievement(val id: String, val title: String, val description: String, val goal: Int)

/** Reads the achievements list. */
val achievementsJson = Json { ignoreUnknownKeys = true }
