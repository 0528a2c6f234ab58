/*
 * Solves Starter level 1 through the view model and follows the achievement flow on screen. A
 * banner appears for the first win, and a tap removes it. The test then goes back to the start
 * screen and opens the game center. There it expects each achievement's name and progress count,
 * exactly one unlocked marker, and a back arrow that returns to the pack list.
 */
package com.calrivik.games.pipes.ui

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.calrivik.games.pipes.FreshStores
import com.calrivik.games.pipes.MainActivity
import com.calrivik.games.pipes.STARTER_1
import com.calrivik.games.pipes.draw
import com.calrivik.games.pipes.platform.PipesViewModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AchievementScreensTest {
    @get:Rule(order = 0)
    val stores = FreshStores()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun aFirstWinShowsABannerATapDismissesAndTheGameCenterListsEachAchievementsState() {
        val viewModel = ViewModelProvider(rule.activity)[PipesViewModel::class.java]
        rule.onNodeWithText("Starter").performClick()
        rule.onNodeWithText("1").performClick()
        rule.runOnIdle { STARTER_1.forEach { viewModel.draw(it) } }
        // Polls for up to 5 s, because the win is saved on other threads before the banner can
        // appear.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("First flow").fetchSemanticsNodes().isNotEmpty() }
        // Well within the 1.5 s the banner stays by itself.
        rule.onNodeWithText("First flow").performClick()
        rule.onNodeWithText("First flow").assertDoesNotExist()
        // Two backs: from the game to the level grid, then from the grid to the start screen,
        // which holds the Game center button.
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithContentDescription("Game center").performClick()
        // Waits for the counts to load before checking the rest of the list.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("1/1").fetchSemanticsNodes().isNotEmpty() }
        listOf("First flow", "Solve a level", "1/10", "Solve 10 levels", "1/3", "0/3", "Regular").forEach {
            rule.onNodeWithText(it).assertExists()
        }
        // After one solve, exactly one node carries the unlocked description.
        rule.onAllNodesWithContentDescription("Achievement unlocked").assertCountEquals(1)
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithText("Starter").assertExists()
    }
}
