package com.calrivik.games.pipes.platform

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.calrivik.games.pipes.FreshStores
import com.calrivik.games.pipes.STARTER_BRIDGE
import com.calrivik.games.pipes.data.CellPos
import com.calrivik.games.pipes.draw
import com.calrivik.games.pipes.startViewModel
import com.calrivik.games.pipes.ui.syncLevelState
import com.calrivik.games.pipes.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The drawing rules as the board's gestures reach them: press, moves, release. */
@RunWith(AndroidJUnit4::class)
class PipesRulesTest {
    @get:Rule
    val stores = FreshStores()

    private fun cells(vararg rc: Int) = rc.toList().chunked(2) { CellPos(it[0], it[1]) }

    private fun PipesViewModel.paths() = _uiState.value.gameState.paths

    @Test
    fun drawingBacksUpCutsAnotherPipeAndSkipsCellsItCannotEnter() {
        val viewModel = startViewModel()
        syncLevelState(viewModel, 0, 0)
        viewModel.draw(cells(2, 1, 2, 2, 3, 2, 3, 1, 3, 0))
        // From (4,0): back up over (4,2), cut pipe 1 at (3,1), skip a non-neighbour and pipe 1's endpoint.
        viewModel.draw(cells(4, 0, 4, 1, 4, 2, 4, 1, 1, 1, 3, 1, 3, 0))
        assertEquals(cells(4, 0, 4, 1, 3, 1), viewModel.paths()[0])
        assertEquals(cells(2, 1, 2, 2, 3, 2), viewModel.paths()[1])
        assertEquals(0, viewModel._uiState.value.gameState.cellOwner[CellPos(3, 1)])
        // Reaching the other endpoint ends the pipe: a further move adds nothing.
        viewModel.draw(cells(0, 4, 1, 4, 1, 3, 1, 2))
        assertEquals(cells(0, 4, 1, 4, 1, 3), viewModel.paths()[3])
    }

    @Test
    fun onlyAChangeOfColourCountsAMoveAndUndoAndRestartRewind() {
        val viewModel = startViewModel()
        syncLevelState(viewModel, 0, 0)
        viewModel.draw(cells(3, 0, 3, 1))
        // Pressing on the pipe's own cell carries it on: same colour, no new move.
        viewModel.draw(cells(3, 1, 3, 2, 2, 2, 2, 1))
        assertEquals(1, viewModel._uiState.value.moves)
        viewModel.draw(cells(4, 0, 4, 1))
        viewModel.draw(cells(2, 1, 2, 2, 3, 2, 3, 1, 3, 0))
        assertEquals(3, viewModel._uiState.value.moves)

        viewModel.onUndo()
        assertEquals(2, viewModel._uiState.value.moves)
        assertEquals(cells(3, 0, 3, 1, 3, 2, 2, 2, 2, 1), viewModel.paths()[1])
        assertEquals(cells(4, 0, 4, 1), viewModel.paths()[0])
        // Undo brings back colour 0 as the last one: drawing it again counts no move.
        viewModel.draw(cells(4, 0, 4, 1, 4, 2))
        assertEquals(2, viewModel._uiState.value.moves)

        viewModel.onRestart()
        waitUntil { viewModel.gameBoardState.value?.moves == 0 }
        assertFalse(viewModel.gameBoardState.value!!.canUndo)
        assertEquals(emptyMap<Int, List<CellPos>>(), viewModel.paths())
    }

    @Test
    fun aBridgeIsCrossedStraightByTwoPipesAndCutsOnlyTheSameWay() {
        val viewModel = startViewModel()
        syncLevelState(viewModel, 0, 7)
        viewModel.draw(STARTER_BRIDGE[0])
        viewModel.draw(cells(0, 2, 1, 2, 2, 2))
        // Pipe 5 enters the bridge upwards like pipe 1 (cut there), crosses pipe 0, and cannot turn on it.
        viewModel.draw(cells(3, 3, 3, 2, 2, 2, 2, 1))
        assertEquals(STARTER_BRIDGE[0], viewModel.paths()[0])
        assertEquals(cells(0, 2, 1, 2), viewModel.paths()[1])
        assertEquals(cells(3, 3, 3, 2, 2, 2), viewModel.paths()[5])

        STARTER_BRIDGE.forEach { viewModel.draw(it) }
        assertEquals(STARTER_BRIDGE.withIndex().associate { it.index to it.value }, viewModel.paths())
        waitUntil { viewModel.gameBoardState.value?.isLevelWon == true }
    }
}
