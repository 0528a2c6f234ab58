/*
 * Draws a single level cell: the level's one-based number in the centre and, at the right edge, a
 * 20dp badge. The badge shows a star when the recorded best score is at or below the level's
 * optimal move count, and a check when stats exist but the score is higher. It shows nothing when
 * the level has no stats. Reading the shared stats map through State.value makes the cell
 * recompose when that map is replaced.
 */
package com.calrivik.games.pipes.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calrivik.games.pipes.data.LevelData
import com.calrivik.library.ui.IconCheck
import com.calrivik.library.ui.IconStar
import com.calrivik.library.util.LevelStats

@Composable
fun ColumnScope.LevelScreenCellContent(levelData: LevelData, index: Int, levelStats: State<Map<String, LevelStats>>) {
    Box(
        modifier =
            Modifier.fillMaxSize().padding(8.dp),
        contentAlignment =
            Alignment.TopStart
    ) {
        Text(text = (index + 1).toString(), modifier = Modifier.align(Alignment.Center))
        // A level id that is absent from the map yields null, which leaves the badge box empty.
        val currentStats = levelStats.value[levelData.id]
        Box(
            modifier = Modifier.size(20.dp).align(Alignment.CenterEnd),
            contentAlignment = Alignment.Center
        ) {
            if (currentStats != null) {
                // For example, optimalMoves 12 with bestScore 12 or 10 gives a star, while
                // bestScore 13 gives a check.
                if (currentStats.bestScore <= levelData.optimalMoves) {
                    IconStar()
                } else {
                    IconCheck()
                }
            }
        }
    }
}
