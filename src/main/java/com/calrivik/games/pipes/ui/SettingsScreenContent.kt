/*
 * One function object renders either SettingsPage (classId 0) or DailyLevelScreen (any other
 * classId), passing both the stored back stack and view model.
 */
package com.calrivik.games.pipes.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.calrivik.games.pipes.platform.PipesViewModel
import com.calrivik.library.util.NavBackStack

internal class SettingsScreenContent(
    private val stack: NavBackStack,
    private val model: PipesViewModel,
    changed: Int,
    private val classId: Byte,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        when (classId) {
            // Both branches pass the fixed value 65 to updateChangedFlags, not the changed
            // constructor argument.
            0.toByte() -> SettingsPage(stack, model, composer, updateChangedFlags(65))
            else -> DailyLevelScreen(stack, model, composer, updateChangedFlags(65))
        }
    }
}
