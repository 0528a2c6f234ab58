/*
 * Wraps a GameScreen call as a (Composer, Int) function object, so Compose can run it again later
 * with the same back stack, view model, pack index and level index.
 */
package com.calrivik.games.pipes.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.calrivik.games.pipes.platform.PipesViewModel
import com.calrivik.library.util.NavBackStack

internal class GameScreenContent(
    private val stack: NavBackStack,
    private val model: PipesViewModel,
    private val packIndex: Int,
    private val levelIndex: Int,
    private val changed: Int,
    private val classId: Byte,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        when (classId) {
            // Both branches pass the stored changed value with its lowest bit forced on (4 becomes
            // 5) through updateChangedFlags.
            0.toByte() -> GameScreen(stack, model, packIndex, levelIndex, composer, updateChangedFlags(changed or 1))
            else -> GameScreen(stack, model, packIndex, levelIndex, composer, updateChangedFlags(changed or 1))
        }
    }
}
