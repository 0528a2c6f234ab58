/*
 * Tests the game screen through real touch input and its buttons. One test drags pipes on Starter
 * level 1 and checks the move count, Undo and Restart. For the drags it works out each cell's
 * centre from the nodes already laid out. The other test steps through the pack with the level
 * picker. viewModel is a getter, so each use looks the view model up from the current activity.
 */
package com.calrivik.games.pipes.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.calrivik.games.pipes.FreshStores
import com.calrivik.games.pipes.MainActivity
import com.calrivik.games.pipes.STARTER_1
import com.calrivik.games.pipes.data.CellPos
import com.calrivik.games.pipes.platform.PipesViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class GameScreenTest {
    @get:Rule(order = 0)
    val stores = FreshStores()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private val viewModel get() = ViewModelProvider(rule.activity)[PipesViewModel::class.java]

    private fun openStarterLevel1() {
        rule.onNodeWithText("Starter").performClick()
        rule.onNodeWithText("1").performClick()
    }

    /**
     * Drags [pipe] on the 5×5 board: the board is the square centred under the info boxes, as wide
     * as the column (16dp in from the sides) or as high as the room above the buttons.
     */
    private fun drag(pipe: List<CellPos>) {
        // The board's top edge: the bottom of the box that holds the Moves label, plus 16dp.
        val top = rule.onNodeWithText("Moves").onParent().getBoundsInRoot().bottom + 16.dp
        val width = rule.onRoot().getBoundsInRoot().right
        // The side is the smaller of the column width (the screen width less 16dp each side) and
        // the height left above Undo less a 16dp gap. On a 400dp-wide screen with 600dp free, the
        // side is 368dp.
        val side = min(width - 32.dp, rule.onNodeWithText("Undo").getBoundsInRoot().top - 16.dp - top)
        val left = (width - side) / 2
        // Five cells per side, so each centre sits half a cell in from its cell's top-left corner;
        // a 368dp side gives 73.6dp cells.
        val cell = side / 5
        val centre = { pos: CellPos ->
            with(rule.density) { Offset((left + cell * (pos.col + 0.5f)).toPx(), (top + cell * (pos.row + 0.5f)).toPx()) }
        }
        rule.onRoot().performTouchInput {
            // One pointer presses on the first cell, moves through each next centre and lifts, the
            // same gesture that draw reproduces through the view model.
            down(centre(pipe.first()))
            pipe.drop(1).forEach { moveTo(centre(it)) }
            up()
        }
    }

    @Test
    fun draggingDrawsPipesThatUndoAndRestartTakeBack() {
        openStarterLevel1()
        drag(STARTER_1[1])
        drag(STARTER_1[3])
        // The Moves box's children hold the count; two pipes of different colours make 2.
        rule.onNodeWithText("Moves").onParent().onChildren().filterToOne(hasText("2")).assertExists()
        assertEquals(mapOf(1 to STARTER_1[1], 3 to STARTER_1[3]), viewModel._uiState.value.gameState.paths)

        // Undo takes back the last pipe, pipe 3, and its move.
        rule.onNodeWithText("Undo").performClick()
        rule.onNodeWithText("Moves").onParent().onChildren().filterToOne(hasText("1")).assertExists()
        assertEquals(mapOf(1 to STARTER_1[1]), viewModel._uiState.value.gameState.paths)

        rule.onNodeWithText("Restart").performClick()
        // Undo is disabled once there is nothing left to take back.
        rule.onNodeWithText("Undo").assertIsNotEnabled()
        assertEquals(0, viewModel._uiState.value.moves)
        assertEquals(emptyMap<Int, List<CellPos>>(), viewModel._uiState.value.gameState.paths)
    }

    @Test
    fun levelPickerStepsToTheNextLevelAndStopsAtTheLastOfThePack() {
        openStarterLevel1()
        // Level 1 has no previous level.
        rule.onNodeWithContentDescription("Previous level").assertIsNotEnabled()
        // Eight presses from level 1 of 8: seven reach level 8, and since the eighth has no next
        // level the index stays at 7.
        repeat(8) { rule.onNodeWithContentDescription("Next level").performClick() }
        rule.onNodeWithText("8").assertExists()
        assertEquals(7, viewModel._uiState.value.levelIndex)
        assertEquals("square_8", viewModel.gameBoardState.value?.levelData?.id)

        // Back leaves the game for the grid: the Moves label is gone and level 8 is still listed.
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithText("Moves").assertDoesNotExist()
        rule.onNodeWithText("8").assertExists()
    }
}
