package com.calrivik.games.pipes.ui

import android.os.Build
import com.calrivik.games.pipes.platform.PipesViewModel

internal class SettingsToggle(
    private val target: Pair<PipesViewModel, () -> Unit>,
    private val classId: Byte,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // classId 0 sets notifications and any other value colorblind mode; both take the view
        // model from target.first.
        when (classId) {
            0.toByte() -> {
                // On API 33+ enabling first runs the supplied callback
                if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    target.second.invoke()
                }
                val model = target.first
                model.setNotificationsEnabled(enabled)
            }
            else -> {
                val model = target.first
                model.setColorblind(enabled)
            }
        }
    }
}
