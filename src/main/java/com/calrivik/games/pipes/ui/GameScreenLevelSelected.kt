/*
 * Handles picking a level by clamping the index to the level list, then replacing the top
 * back-stack entry with the matching daily or pack route.
 */
package com.calrivik.games.pipes.ui

import com.calrivik.games.pipes.Route
import com.calrivik.library.util.NavBackStack

internal class GameScreenLevelSelected(
    private val levels: List<*>,
    private val stack: NavBackStack,
    private val daily: Boolean,
    private val packIndex: Int,
) : (Int) -> Unit {
    override fun invoke(newIndex: Int) {
        // With 10 levels, 12 becomes 9 and -1 becomes 0; an empty list gives the range 0..-1,
        // which coerceIn rejects.
        val validIndex = newIndex.coerceIn(0, levels.size - 1)
        val validKey = if (daily) Route.DailyGame(validIndex) else Route.Game(packIndex, validIndex)
        stack.backend[stack.backend.size - 1] = validKey
    }
}
