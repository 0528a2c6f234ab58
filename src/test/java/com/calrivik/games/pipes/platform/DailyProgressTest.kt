/*
 * Plays daily levels on a fixed clock over several days and checks the DailyProgress the view
 * model reports. Each call to play sets the repository's clock to noon UTC on the chosen day and
 * refreshes the daily set. It then solves the chosen levels with fillingPipes and waits for the
 * progress flow to match. The expected values read as (day, streak, levels solved that day).
 */
package com.calrivik.games.pipes.platform

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.calrivik.games.pipes.FreshStores
import com.calrivik.games.pipes.domain.DailyLevels
import com.calrivik.games.pipes.draw
import com.calrivik.games.pipes.fillingPipes
import com.calrivik.games.pipes.startViewModel
import com.calrivik.games.pipes.ui.refreshDailyIfEnabled
import com.calrivik.games.pipes.ui.syncLevelState
import com.calrivik.games.pipes.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset

@RunWith(AndroidJUnit4::class)
class DailyProgressTest {
    @get:Rule
    val stores = FreshStores()

    @Test
    fun completedCountsTodaysSolvedLevelsAndTheStreakRunsToTodayOrYesterday() {
        val viewModel = startViewModel()
        val day = 20_000L
        // Opens and solves the daily levels [indexes] on [offset] days after [day], as the daily game does.
        fun play(offset: Long, vararg indexes: Int, expected: DailyProgress) {
            // Noon UTC of epoch day day + offset: for offset 1, 20,001 × 86,400 + 43,200 seconds.
            viewModel.repository.clock = Clock.fixed(Instant.ofEpochSecond((day + offset) * 86_400 + 43_200), ZoneOffset.UTC)
            refreshDailyIfEnabled(true, viewModel)
            for (index in indexes) {
                syncLevelState(viewModel, PipesViewModel.DAILY_PACK, index)
                val level = viewModel._uiState.value.levelData!!
                assertEquals(DailyLevels.levelId(index, day + offset), level.id)
                level.fillingPipes()!!.forEach { viewModel.draw(it) }
                // fillingPipes draws one stroke per pipe, so the stored best score must equal
                // optimalMoves.
                assertEquals(level.optimalMoves, viewModel.dailyStats.value[level.id]?.bestScore)
            }
            waitUntil { viewModel.dailyProgress.value == expected }
        }
        play(0, 0, expected = DailyProgress(day, 1, 1))
        // A new day with nothing solved: the count drops to 0, but the streak stays at 1 because
        // yesterday had a solve.
        play(1, expected = DailyProgress(day + 1, 1, 0))
        // Two levels solved on day + 1, after a solve on day, give a streak of 2 and a count of 2.
        play(1, 0, 1, expected = DailyProgress(day + 1, 2, 2))
        // Day + 2 is skipped, so on day + 3 the last solve is two days back and the streak falls
        // to 0.
        play(3, expected = DailyProgress(day + 3, 0, 0))
        play(3, 1, expected = DailyProgress(day + 3, 1, 1))
    }
}
