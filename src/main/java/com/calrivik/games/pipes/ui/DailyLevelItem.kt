package com.calrivik.games.pipes.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.calrivik.games.pipes.Route
import com.calrivik.games.pipes.data.LevelData
import androidx.compose.material3.Card
import com.calrivik.library.util.LevelStats
import com.calrivik.library.util.NavBackStack

// Grid cell for one daily level; tapping it opens that level.
@Composable
fun LazyGridItemScope.DailyLevelItem(items: List<LevelData>, backStack: NavBackStack, dailyStats: State<Map<String, LevelStats>>, index: Int) {
    // The index must lie within items, or this lookup throws before the card is drawn.
    val item = items[index]
    Card(
        Modifier.fillMaxWidth().clickable { backStack.add(Route.DailyGame(index)) },
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {
        // The same list index opens Route.DailyGame on tap and labels the content here, so the list
        // position identifies the daily level.
        LevelScreenCellContent(item, index, dailyStats)
    }
}
