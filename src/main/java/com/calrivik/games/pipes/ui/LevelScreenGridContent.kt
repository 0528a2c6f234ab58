/*
 * Lays out every level of a pack as an adaptive grid of clickable cards, each at least 120dp wide.
 * Tapping a card pushes a Game route carrying the pack index and the level's zero-based position,
 * so the order of pack.levels decides which level each route names. Each card shows the level
 * number and a star or check badge, built the same way as LevelScreenCellContent, and may also
 * show a small thumbnail at the left. Scroll position lives in the caller's LazyGridState, so it
 * lasts as long as the caller keeps that state.
 */
package com.calrivik.games.pipes.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.plus
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calrivik.games.pipes.Route
import com.calrivik.games.pipes.data.LevelPack
import com.calrivik.games.pipes.ui.components.LevelThumbnail
import com.calrivik.library.ui.IconCheck
import com.calrivik.library.ui.IconStar
import com.calrivik.library.util.LevelStats
import com.calrivik.library.util.NavBackStack

@Composable
fun LevelScreenGridContent(paddingValues: PaddingValues, pack: LevelPack, backStack: NavBackStack, packIndex: Int, levelStats: State<Map<String, LevelStats>>, state: LazyGridState) {
    // Adaptive columns count the 12dp spacing, so columns = floor((width + 12) / 132). For a 400dp
    // screen with no caller padding, 368dp of width gives floor(380 / 132) = 2 columns.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(120.dp),
        modifier = Modifier.fillMaxSize(),
        state = state,
        contentPadding = paddingValues + PaddingValues(16.dp, 16.dp, 16.dp, 0.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // No key is given, so cards are identified by their position in pack.levels.
        itemsIndexed(pack.levels) { index, levelData ->
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { backStack.backend.add(Route.Game(packIndex, index)) },
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            ) {
                Box(modifier = Modifier.fillMaxSize().padding(8.dp)) {
                    // The thumbnail is only drawn while the level has fewer cells than its grid holds
                    if (levelData.cells.size < levelData.rows * levelData.cols) {
                        LevelThumbnail(levelData, Modifier.size(24.dp).align(Alignment.CenterStart))
                    }
                    Text(text = (index + 1).toString(), modifier = Modifier.align(Alignment.Center))
                    // A missing id gives null, so the 20dp badge box still takes up its space but
                    // stays empty.
                    val currentStats = levelStats.value[levelData.id]
                    Box(
                        modifier = Modifier.size(20.dp).align(Alignment.CenterEnd),
                        contentAlignment = Alignment.Center
                    ) {
                        if (currentStats != null) {
                            // The comparison uses <=, so a best score equal to optimalMoves earns
                            // the star; any higher score shows the check.
                            if (currentStats.bestScore <= levelData.optimalMoves) {
                                IconStar()
                            } else {
                                IconCheck()
                            }
                        }
                    }
                }
            }
        }
    }
}
