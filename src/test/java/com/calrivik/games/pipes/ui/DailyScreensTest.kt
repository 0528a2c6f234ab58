/*
 * Opens the daily puzzles from the start screen's date card. It solves the first one through the
 * view model and checks that the game screen, the daily grid and the card all show it as done.
 * Before any solve there is no streak text and no Completed label. After the solve, the streak
 * counter on the game screen goes from 0 to 1, and the card reads Streak: 1 and Completed.
 */
package com.calrivik.games.pipes.ui

import android.content.ComponentName
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import com.calrivik.games.pipes.FreshStores
import com.calrivik.games.pipes.MainActivity
import com.calrivik.games.pipes.draw
import com.calrivik.games.pipes.fillingPipes
import com.calrivik.games.pipes.platform.PipesViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

@RunWith(AndroidJUnit4::class)
class DailyScreensTest {
    @get:Rule(order = 0)
    val stores = FreshStores()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun theDailyCardOpensTheDailyGridAndASolvedDailyGameMarksGridAndCard() {
        val viewModel = ViewModelProvider(rule.activity)[PipesViewModel::class.java]
        rule.onNodeWithText("Streak", substring = true).assertDoesNotExist()
        rule.onNodeWithText("Completed").assertDoesNotExist()
        // The card is found by today's date in the locale's medium format.
        rule.onNodeWithText(LocalDate.now().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))).performClick()
        rule.onNodeWithText("Daily puzzles").assertExists()
        (1..5).forEach { rule.onNodeWithText("$it").assertExists() }
        rule.onNodeWithText("1").performClick()
        // The game screen's streak counter reads 0 before anything is solved.
        rule.onNodeWithText("\uD83D\uDD25 0").assertExists()
        val receiver = ComponentName(rule.activity, RescheduleReceiver::class.java)
        // The check expects WorkManager's RescheduleReceiver component to be enabled once a daily
        // level is open.
        assertEquals(COMPONENT_ENABLED_STATE_ENABLED, rule.activity.packageManager.getComponentEnabledSetting(receiver))
        // fillingPipes finds a solution of the generated level with one stroke per pipe, so the
        // solve uses exactly its optimal moves.
        rule.runOnIdle { viewModel._uiState.value.levelData!!.fillingPipes()!!.forEach { viewModel.draw(it) } }
        rule.onNodeWithText("\uD83D\uDD25 1").assertExists()
        rule.onNodeWithText("Completed").assertExists()
        rule.onNodeWithContentDescription("Back").performClick()
        // Back on the daily grid, level 1 carries the optimal star.
        rule.onNodeWithContentDescription("Solved in the optimal moves").assertExists()
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithText("Streak: 1").assertExists()
        rule.onNodeWithText("Completed").assertExists()
    }
}
