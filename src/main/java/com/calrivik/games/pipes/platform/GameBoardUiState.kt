/*
 * Holds in one immutable value the level, its indices, the path state, the path being drawn, the
 * win flags, the colorblind setting, move counts and undo availability.
 */
package com.calrivik.games.pipes.platform

import com.calrivik.games.pipes.data.LevelData
import com.calrivik.games.pipes.data.Position

data class GameBoardUiState(
    val levelData: LevelData,
    val levelIndex: Int,
    val maxLevelIndex: Int,
    val gameState: PipesGameState,
    val activeColor: Int?,
    val activePath: List<Position>,
    val isLevelWon: Boolean,
    val isCompleted: Boolean,
    val colorblind: Boolean,
    val moves: Int,
    val bestScore: Int?,
    val canUndo: Boolean
)
