/*
 * Two daily-mode side effects: asking the model to refresh its daily data only when isDaily is
 * true, and enabling or disabling WorkManager's RescheduleReceiver to match that flag.
 */
package com.calrivik.games.pipes.ui

import android.content.Context
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import androidx.work.impl.utils.setReceiverEnabled
import com.calrivik.games.pipes.platform.PipesViewModel

internal fun refreshDailyIfEnabled(isDaily: Boolean, model: PipesViewModel) {
    if (isDaily) model.refreshDaily()
}

internal fun setRescheduleEnabled(context: Context, isDaily: Boolean) {
    setReceiverEnabled(context, RescheduleReceiver::class.java, isDaily)
}
