/*
 * Covers the app's navigation spine and its pack loading under a live MainActivity. It checks the
 * start screen: the daily card first, then each pack's name, shape and progress. It checks the
 * level data parsed for a square pack and for a shaped pack, and the solved markers on a pack's
 * level grid. Last, it checks that back arrows and the system back pop one screen at a time until
 * the activity finishes. Where the test uses R ids, the texts come from the activity's resources.
 */
package com.calrivik.games.pipes.ui

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.calrivik.games.pipes.FreshStores
import com.calrivik.games.pipes.MainActivity
import com.calrivik.games.pipes.R
import com.calrivik.games.pipes.data.CellPos
import com.calrivik.games.pipes.data.LevelPack
import com.calrivik.games.pipes.platform.DailyProgress
import com.calrivik.games.pipes.platform.PipesViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDate

/** Start, pack list, level grid and back. */
@RunWith(AndroidJUnit4::class)
class AppSpineTest {
    @get:Rule(order = 0)
    val stores = FreshStores()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int) = rule.activity.getString(id)

    @Test
    fun startParsesEveryPackAndListsItWithTheDailyCardFirst() {
        // One parsed pack for each listed pack file.
        assertEquals(LevelPack.PACK_FILES.size, LevelPack.PACKS.size)
        // The daily card's label for today with no solves, taken from DailyProgress itself so the
        // text need not be spelled out here.
        rule.onNodeWithText(DailyProgress(LocalDate.now().toEpochDay(), 0, 0).label).assertIsDisplayed()
        // On a fresh install each pack shows solved/total, so Starter holds 8 levels and Honeycomb
        // 5.
        for ((name, shape, progress) in listOf(Triple("Starter", "Square", "0/8"), Triple("Honeycomb", "Hexagon", "0/5"))) {
            rule.onNodeWithText(name).assertIsDisplayed()
            rule.onNodeWithText(shape).assertIsDisplayed()
            rule.onNodeWithText(progress).assertIsDisplayed()
        }
        // A square level gets its cells, neighbours and colours from the defaults...
        val square = LevelPack.PACKS[0].levels[0]
        assertEquals(25, square.cells.size)
        // The corner (0,0) has two neighbours, listed down first and then right.
        assertEquals(listOf(CellPos(1, 0), CellPos(0, 1)), square.adjacency[CellPos(0, 0)])
        assertNull(square.renderPositions)
        assertEquals(square.endpoints.indices.toList(), square.endpoints.map { it.colorIndex })
        // ...a shaped one reads them from its file.
        val shaped = LevelPack.PACKS[1].levels[0]
        // A shaped level has fewer cells than its rows×cols bounding grid, because some positions
        // are not part of the shape.
        assertTrue(shaped.cells.size < shaped.rows * shaped.cols)
        // On the first Honeycomb level, (3,3) lists (3,2) and (3,4) as its neighbours.
        assertEquals(listOf(CellPos(3, 2), CellPos(3, 4)), shaped.adjacency[CellPos(3, 3)])
        assertEquals(shaped.cells, shaped.renderPositions?.keys)
        // Starter level 8 (index 7) has a single bridge at (2,2), the cell that STARTER_BRIDGE
        // crosses.
        assertEquals(setOf(CellPos(2, 2)), LevelPack.PACKS[0].levels[7].bridges)
    }

    @Test
    fun aPackShowsItsNumberedLevelsWithAStarOrACheckWhenSolved() {
        val viewModel = ViewModelProvider(rule.activity)[PipesViewModel::class.java]
        // Saved straight through the repository: square_1 in 4 moves, its optimum, and square_2 in
        // 6. One level must show the star and the other the plain check.
        viewModel.repository.saveLevelScore("square_1", 4)
        viewModel.repository.saveLevelScore("square_2", 6)
        // Starter's progress on the start screen counts both saved levels.
        rule.onNodeWithText("2/8").assertIsDisplayed()
        rule.onNodeWithText("Starter").performClick()
        for (number in 1..4) rule.onNodeWithText("$number").assertIsDisplayed()
        rule.onNodeWithContentDescription(text(R.string.best_solved)).assertIsDisplayed()
        rule.onNodeWithContentDescription(text(R.string.solved)).assertIsDisplayed()
        rule.onNodeWithText("1").performClick()
        // Opening the solved level 1 shows it as completed.
        rule.onNodeWithText(text(R.string.completed)).assertIsDisplayed()
    }

    @Test
    fun backArrowsAndTheSystemBackPopOneScreen() {
        rule.onNodeWithText("Starter").performClick()
        rule.onNodeWithText("1").performClick()
        rule.onNodeWithText(text(R.string.moves)).assertIsDisplayed()
        rule.onNodeWithContentDescription(text(R.string.back)).performClick()
        // Back from the game returns to the grid, where level 8 is listed.
        rule.onNodeWithText("8").assertExists()
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.onNodeWithText("Honeycomb").assertIsDisplayed()
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        // Back on the start screen finishes the activity.
        assertTrue(rule.activity.isFinishing)
    }
}
