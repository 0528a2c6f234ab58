package com.calrivik.games.pipes.ui

import android.os.Build
import com.calrivik.games.pipes.platform.PipesViewModel

internal class SettingsColorblindToggle(
    private val result: Pair<PipesViewModel, () -> Unit>,
    private val classId: Byte,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // classId 0 sets notifications and any other value colorblind mode; both take the view
        // model from result.first.
        when (classId) {
            0.toByte() -> {
                // On API 33+ enabling first runs the supplied callback
                if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.second.invoke()
                }
                val model = result.first
                model.setNotificationsEnabled(enabled)
            }
            else -> {
                val model = result.first
                model.setColorblind(enabled)
            }
        }
    }
}
