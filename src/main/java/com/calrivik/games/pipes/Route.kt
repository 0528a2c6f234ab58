/*
 * Declares a closed, serializable set of destinations in which data objects take no arguments and
 * data classes take integer pack and level indices.
 */
package com.calrivik.games.pipes

import kotlinx.serialization.Serializable

@Serializable
sealed interface Route {
    @Serializable
    data object GameCenter : Route
    @Serializable
    data object PackSelector : Route
    @Serializable
    data class LevelSelector(@JvmField val packIndex: Int) : Route
    @Serializable
    data object Settings : Route
    @Serializable
    data class DailyGame(@JvmField val levelIndex: Int) : Route
    @Serializable
    data object DailySelector : Route
    @Serializable
    data class Game(@JvmField val packIndex: Int, @JvmField val levelIndex: Int) : Route
}
