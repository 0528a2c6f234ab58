/*
 * Keeps the view model's UI state matched to the pack and level named by the route, and scrolls a
 * level grid to a chosen level.
 */
package com.calrivik.games.pipes.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import com.calrivik.games.pipes.data.LevelPack
import com.calrivik.games.pipes.platform.PipesGameState
import com.calrivik.games.pipes.platform.PipesUiState
import com.calrivik.games.pipes.platform.PipesViewModel

internal fun syncLevelState(model: PipesViewModel, packIndex: Int, levelIndex: Int) {
    val uiState = model._uiState.value
    // Rebuilds only when the pack, the level or the loaded data differ, so revisiting the same
    // route keeps the current game progress.
    if (uiState.packIndex != packIndex || uiState.levelIndex != levelIndex || uiState.levelData == null) {
        val levelsList = when (packIndex) {
            // -2 selects the daily pack
            -2 -> model._dailyPack.value?.levels
            in 0..<LevelPack.PACKS.size -> LevelPack.PACKS[packIndex].levels
            else -> null
        }
        // An out-of-range pack or level, or a daily pack not yet loaded, gives null and leaves the
        // UI state unchanged.
        val level = levelsList?.getOrNull(levelIndex)
        if (level != null) {
            // A fresh PipesGameState starts the level from scratch.
            model._uiState.value = PipesUiState(packIndex, levelIndex, level, PipesGameState())
        }
    }
}

internal suspend fun scrollToLevel(state: LazyGridState, levelIndex: Int) {
    state.scrollToItem(levelIndex)
}
