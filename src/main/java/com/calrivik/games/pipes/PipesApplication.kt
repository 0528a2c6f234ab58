package com.calrivik.games.pipes

import android.app.Application
import androidx.work.Configuration

/** Gives WorkManager its configuration, so it starts on first use (the daily reminder). */
class PipesApplication : Application(), Configuration.Provider {
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()
}
