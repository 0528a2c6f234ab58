package com.calrivik.games.pipes.ui

import android.os.Build
import com.calrivik.games.pipes.platform.PipesViewModel
import kotlin.text.MatcherMatchResult

internal class SettingsColorblindToggle(
    private val result: MatcherMatchResult,
    private val classId: Byte,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // classId 0 sets notifications and any other value colorblind mode; both take the view
        // model from result.matcher.
        when (classId) {
            0.toByte() -> {
                // On API 33+ enabling first runs the supplied callback
                if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    (result.input as () -> Unit).invoke()
                }
                // Throws ClassCastException if result.matcher is not a PipesViewModel.
                val model = result.matcher as PipesViewModel
                model.setNotificationsEnabled(enabled)
            }
            else -> {
                val model = result.matcher as PipesViewModel
                model.setColorblind(enabled)
            }
        }
    }
}
