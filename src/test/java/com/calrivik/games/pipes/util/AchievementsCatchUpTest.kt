/*
 * Seeds scores through the repository before the view model starts, then polls the achievements
 * manager until its statuses match that history and its banner shows and clears on its own.
 */
package com.calrivik.games.pipes.util

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.calrivik.games.pipes.FreshStores
import com.calrivik.games.pipes.startViewModel
import com.calrivik.games.pipes.waitUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AchievementsCatchUpTest {
    /**
     * Each test starts from fresh stores, so only the scores seeded here exist.
     */
    @get:Rule
    val stores = FreshStores()

    @Test
    fun statsStoredBeforeTheAppShowsCountOnceItShowsAndTheBannerClearsItself() {
        // What an old install or a restore leaves: three pack levels in their optimal moves, and a
        // daily level on each of the last three days.
        val stored = PipesRepository(ApplicationProvider.getApplicationContext())
        listOf("square_1" to 4, "square_2" to 5, "square_3" to 5).forEach { (id, moves) -> stored.saveLevelScore(id, moves) }
        (0L..2L).forEach { stored.saveDailyScore("daily_$it", stored.today() - it, 9) }
        val manager = startViewModel().achievementsManager
        // Six solves: three pack levels plus three dailies, so solve_10 shows 6 but stays locked.
        val expected = mapOf("solve_1" to 6L, "solve_10" to 6L, "perfect_3" to 3L, "streak_3" to 3L) to
            setOf("solve_1", "perfect_3", "streak_3")
        waitUntil {
            val (progress, unlocked) = runBlocking { manager.achievementStatuses.first() }
            (progress.mapKeys { it.key.id } to unlocked) == expected
        }
        waitUntil { manager.newAchievement.value != null }
        // Running after the non-null wait, this cannot pass merely because no banner ever
        // appeared.
        waitUntil { manager.newAchievement.value == null }
    }
}
