/*
 * Drives the real UI to open Starter level 1, then solves it through the view model. It checks the
 * win, the stored best score and the star on the level grid. FreshStores is rule 0, so the stores
 * are released before the compose rule (order 1) starts MainActivity. Drawing runs inside
 * runOnIdle, so it happens on the UI thread once composition has settled.
 */
package com.calrivik.games.pipes.platform

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.calrivik.games.pipes.FreshStores
import com.calrivik.games.pipes.MainActivity
import com.calrivik.games.pipes.STARTER_1
import com.calrivik.games.pipes.draw
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class PlayLevelTest {
    @get:Rule(order = 0)
    val stores = FreshStores()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun drawingEveryPipeWinsAndKeepsTheBestScore() {
        rule.onNodeWithText("Starter").performClick()
        rule.onNodeWithText("1").performClick()
        val viewModel = ViewModelProvider(rule.activity)[PipesViewModel::class.java]
        rule.runOnIdle { STARTER_1.forEach { viewModel.draw(it) } }
        rule.waitForIdle()
        val board = viewModel.gameBoardState.value!!
        assertTrue(board.isLevelWon)
        // One stroke per pipe: four colours make four moves.
        assertEquals(4, board.moves)
        assertTrue(board.isCompleted)
        assertEquals(4, viewModel.levelStats.value["square_1"]?.bestScore)
        // Won again in 5 moves: the best score stays 4.
        rule.runOnIdle {
            // Undo takes back pipe 3 and leaves 3 moves. Pipe 0 drawn backwards is one change of
            // colour, and pipe 3 again is another, so the count reaches 5.
            viewModel.onUndo()
            viewModel.draw(STARTER_1[0].reversed())
            viewModel.draw(STARTER_1[3])
        }
        rule.waitForIdle()
        assertEquals(5, viewModel.gameBoardState.value!!.moves)
        assertEquals(4, viewModel.levelStats.value["square_1"]?.bestScore)
        rule.onNodeWithText("Completed").assertExists()
        // Back on the level grid, level 1 (solved in its optimal 4 moves) carries the star.
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithContentDescription("Solved in the optimal moves").assertExists()
    }
}
