package com.calrivik.games.pipes.platform

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.calrivik.games.pipes.FreshStores
import com.calrivik.games.pipes.STARTER_1
import com.calrivik.games.pipes.draw
import com.calrivik.games.pipes.startViewModel
import com.calrivik.games.pipes.ui.syncLevelState
import com.calrivik.games.pipes.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class PlayLevelTest {
    @get:Rule
    val stores = FreshStores()

    @Test
    fun drawingEveryPipeWinsAndKeepsTheBestScore() {
        val viewModel = startViewModel()
        syncLevelState(viewModel, 0, 0)
        STARTER_1.forEach { viewModel.draw(it) }
        waitUntil { viewModel.gameBoardState.value?.isLevelWon == true }
        val board = viewModel.gameBoardState.value!!
        assertEquals(4, board.moves)
        assertTrue(board.isCompleted)
        assertEquals(4, viewModel.levelStats.value["square_1"]?.bestScore)
    }
}
