/*
 * Compose screens for a pipe-drawing puzzle: the pack list, a pack's level grid, the daily levels,
 * the level being played and the settings page. Each screen reads StateFlows from PipesViewModel
 * through collectAsState and navigates by pushing Route objects onto a NavBackStack or popping it.
 * GameBoard turns a level's cells into pixel rectangles and hands the same map to a pointer
 * handler and a painter, so touch and drawing use one geometry. GameScreen first runs its setup
 * calls for the requested pack and level, then shows the board only once the view model's board
 * state holds that level.
 */
package com.calrivik.games.pipes.ui

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.plus
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calrivik.games.pipes.R
import com.calrivik.games.pipes.Route
import com.calrivik.games.pipes.data.CellPos
import com.calrivik.games.pipes.data.LevelData
import com.calrivik.games.pipes.data.LevelPack
import com.calrivik.games.pipes.platform.PipesGameState
import com.calrivik.games.pipes.platform.PipesViewModel
import com.calrivik.games.pipes.ui.components.DailyCard
import com.calrivik.games.pipes.ui.components.MovesInfoBox
import com.calrivik.games.pipes.ui.components.PuzzleInfoBox
import com.calrivik.library.ui.BackArrow
import com.calrivik.library.util.NavBackStack
import java.util.Locale

/**
 * Lays the level out on a square canvas whose side is the smaller constraint, with every cell a
 * square of equal size. Input is switched off by passing !inputEnabled to the handler as
 * isLevelWon.
 */
@Composable
fun GameBoard(
    data: LevelData,
    state: PipesGameState,
    drawingColor: Int?,
    drawingCells: List<CellPos>,
    onStartDraw: (CellPos) -> Unit,
    onExtendPath: (CellPos) -> Unit,
    onCommitDraw: () -> Unit,
    inputEnabled: Boolean,
    modifier: Modifier,
    showEndpointLabels: Boolean
) {
    BoxWithConstraints(modifier = modifier) {
        // The larger grid dimension sets the cell size. For example, a 5 by 7 level in a 350dp box
        // gets 50dp cells, and that size is then converted to pixels at the current density.
        val availableSize = minOf(maxWidth, maxHeight)
        val renderPositions = data.renderPositions
        val cells = data.cells
        val maxDim = maxOf(data.rows, data.cols)
        val cellSize = with(LocalDensity.current) { (availableSize / maxDim).toPx() }
        // Centre the used cells on the square board unless explicit render positions are given
        val (colOffset, rowOffset) = if (renderPositions != null || cells.isEmpty()) {
            // With explicit render positions no shift is applied. An empty cell list is also
            // handled here, because minOf and maxOf throw on an empty collection.
            0f to 0f
        } else {
            // Worked case: maxDim 7 with cells in cols 1..3 gives usedCols 3 and colOffset (7-3)/2
            // - 1 = 1. Those columns are drawn at 2..4, centred in 0..6. Offsets can be halves, so
            // positions may be fractional.
            val minRow = cells.minOf { it.row }
            val maxRow = cells.maxOf { it.row }
            val minCol = cells.minOf { it.col }
            val maxCol = cells.maxOf { it.col }
            val usedRows = maxRow - minRow + 1
            val usedCols = maxCol - minCol + 1
            ((maxDim - usedCols) / 2f - minCol) to ((maxDim - usedRows) / 2f - minRow)
        }
        // Compute cell screen positions
        val cellRects = cells.associateWith { cell ->
            val renderPos = renderPositions?.get(cell)
            // When render positions exist but this cell has none, it falls back to its raw col and
            // row, since both offsets are zero in that case. Render positions are in cell units
            // and scaled by cellSize below.
            val (vx, vy) = if (renderPositions != null && renderPos != null) {
                renderPos.x to renderPos.y
            } else {
                cell.col + colOffset to cell.row + rowOffset
            }
            Rect(Offset(vx * cellSize, vy * cellSize), Size(cellSize, cellSize))
        }
        // Union of all cell rectangles in pixels. An empty board gets Rect.Zero for the same
        // reason as above: minOf would throw.
        val boundingBox = if (cellRects.isEmpty()) Rect.Zero else {
            Rect(
                cellRects.values.minOf { it.left },
                cellRects.values.minOf { it.top },
                cellRects.values.maxOf { it.right },
                cellRects.values.maxOf { it.bottom }
            )
        }
        // Rebuilt whenever any key changes. cellRects is a fresh map on each recomposition, but
        // maps compare by content, so an unchanged layout keeps the same handler.
        val gestureHandler = remember(
            inputEnabled,
            cellRects,
            onStartDraw,
            boundingBox,
            onExtendPath,
            onCommitDraw
        ) {
            // The handler gets its own copy of the rectangles, in the same cell order as the level
            // data.
            BoardPointerHandler(
                isLevelWon = !inputEnabled,
                cellRects = LinkedHashMap(cellRects),
                onStartDraw = onStartDraw,
                boardBounds = boundingBox,
                onExtendPath = onExtendPath,
                onCommitDraw = onCommitDraw
            )
        }
        // The handler is passed as the pointer block, and the gesture is restarted when the level
        // data or the input flag changes.
        Canvas(
            modifier = Modifier
                .size(availableSize)
                .pointerInput(data, inputEnabled, gestureHandler),
            onDraw = remember(
                data,
                cellRects,
                drawingColor,
                state,
                drawingCells,
                showEndpointLabels
            ) {
                // A new painter is made when anything it draws changes. It serves as the Canvas
                // draw function and uses the same cellRects as the pointer handler.
                GameBoardPainter(
                    data = data,
                    cellRects = cellRects,
                    currentDrawingColor = drawingColor,
                    state = state,
                    drawingCells = drawingCells,
                    showEndpointLabels = showEndpointLabels
                )
            }
        )
    }
}

/** The top bar of a screen with a back arrow. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ScreenTopBar(title: String, backStack: NavBackStack) {
    // The back arrow pops one entry off the stack.
    TopAppBar(title = { Text(title) }, navigationIcon = { BackArrow { backStack.pop() } })
}

/** The pack list: the daily card, then every pack with its progress. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PackScreen(backStack: NavBackStack, viewModel: PipesViewModel, onGameCenter: () -> Unit) {
    // Keyed on the view model, so it runs once on entering the screen, not on every recomposition.
    LaunchedEffect(viewModel) { viewModel.refreshDaily() }
    val packs by viewModel.packProgress.collectAsState()
    val daily by viewModel.dailyProgress.collectAsState()
    // Remembered, so every pack row gets the same callback instance across recompositions. It
    // pushes the level selector for the given pack index.
    val onOpenPack = remember(backStack) { { packIndex: Int -> backStack.add(Route.LevelSelector(packIndex)) } }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.app_name)) },
                actions = {
                    IconButton(onClick = onGameCenter) { TopBarIcons.GameCenter(currentComposer) }
                    IconButton(onClick = { backStack.add(Route.Settings) }) {
                        TopBarIcons.Settings(currentComposer)
                    }
                },
            )
        },
    ) { padding ->
        LazyColumn(
            contentPadding = padding + PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The daily card always comes first; tapping it opens the daily selector.
            item { DailyCard(daily) { backStack.add(Route.DailySelector) } }
            itemsIndexed(packs) { index, pack ->
                val onClick = remember(onOpenPack, index) { PackListItemClick(onOpenPack, index, 0) }
                Card(
                    onClick = { onClick.invoke() },
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                ) {
                    Row(
                        Modifier.fillMaxWidth().padding(16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Column {
                            Text(pack.name, style = MaterialTheme.typography.headlineMedium)
                            // Locale.ROOT keeps the capitalisation independent of the device
                            // language.
                            Text(
                                pack.shape.replaceFirstChar { it.uppercase(Locale.ROOT) },
                                style = MaterialTheme.typography.bodyMedium,
                                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                            )
                        }
                        // Shows progress as completed over total, for example "3/20".
                        Text("${pack.completed}/${pack.total}", style = MaterialTheme.typography.titleMedium)
                    }
                }
            }
        }
    }
}

/** The levels of a pack, scrolled to the last level played in it. */
@Composable
fun LevelScreen(backStack: NavBackStack, viewModel: PipesViewModel, packIndex: Int) {
    // Indexes PACKS directly, so packIndex must be in range. GameScreen uses getOrNull instead.
    val pack = LevelPack.PACKS[packIndex]
    val levelStats = viewModel.levelStats.collectAsState()
    val gridState = rememberLazyGridState()
    // Reads the last played position once per pack. It scrolls only if that position was in this
    // pack and its level index is not negative.
    LaunchedEffect(packIndex) {
        val played = viewModel._uiState.value
        if (played.packIndex == packIndex && played.levelIndex >= 0) scrollToLevel(gridState, played.levelIndex)
    }
    Scaffold(topBar = { ScreenTopBar(pack.name, backStack) }) { padding ->
        LevelScreenGridContent(padding, pack, backStack, packIndex, levelStats, gridState)
    }
}

/** The five daily levels; a progress indicator until they are built. */
@Composable
fun DailyLevelScreen(backStack: NavBackStack, viewModel: PipesViewModel) {
    LaunchedEffect(viewModel) { viewModel.refreshDaily() }
    // Stays null until the daily pack is built, and the spinner shows while it is null.
    val dailyPack by viewModel._dailyPack.collectAsState()
    val dailyStats = viewModel.dailyStats.collectAsState()
    Scaffold(topBar = { ScreenTopBar(stringResource(R.string.daily), backStack) }) { padding ->
        val levels = dailyPack?.levels
        if (levels == null) {
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        } else {
            LazyVerticalGrid(
                columns = GridCells.Adaptive(120.dp),
                contentPadding = padding + PaddingValues(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Each grid cell receives the whole level list plus its own index.
                items(levels.size) { index -> DailyLevelItem(levels, backStack, dailyStats, index) }
            }
        }
    }
}

/** A level being played; pack index -2 is the daily pack. */
@Composable
fun GameScreen(backStack: NavBackStack, viewModel: PipesViewModel, packIndex: Int, levelIndex: Int) {
    val isDaily = packIndex == PipesViewModel.DAILY_PACK
    val context = LocalContext.current
    // The three calls run in this order each time the pack or level changes.
    LaunchedEffect(packIndex, levelIndex) {
        refreshDailyIfEnabled(isDaily, viewModel)
        setRescheduleEnabled(context, isDaily)
        syncLevelState(viewModel, packIndex, levelIndex)
    }
    val dailyPack by viewModel._dailyPack.collectAsState()
    val board by viewModel.gameBoardState.collectAsState()
    val daily by viewModel.dailyProgress.collectAsState()
    // A daily pack still being built, or an out-of-range pack index, gives a null pack. The level
    // list is then empty.
    val pack = if (isDaily) dailyPack else LevelPack.PACKS.getOrNull(packIndex)
    val levels = pack?.levels.orEmpty()
    val onLevelSelected = remember(levels, backStack, isDaily, packIndex) {
        GameScreenLevelSelected(levels, backStack, isDaily, packIndex)
    }
    // Both buttons use GameScreenAction, told apart only by the number passed. Both are remembered
    // per view model.
    val undo = remember(viewModel) { GameScreenAction(viewModel, 0) }
    val restart = remember(viewModel) { GameScreenAction(viewModel, 1) }
    Scaffold(topBar = { ScreenTopBar(pack?.name.orEmpty(), backStack) }) { padding ->
        val state = board?.takeIf { it.levelData.id == levels.getOrNull(levelIndex)?.id }
        if (state == null) {
            Box(Modifier.fillMaxSize().padding(padding))
            return@Scaffold
        }
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceAround) {
                MovesInfoBox(state.moves, state.bestScore, state.levelData.optimalMoves)
                // The info box shows a 1-based level number, and its callback turns the chosen
                // number back into a 0-based index.
                PuzzleInfoBox(levelIndex + 1, { onLevelSelected(it - 1) }, isDaily, daily.streak.toInt())
            }
            if (state.isCompleted) {
                Text(stringResource(R.string.completed), color = MaterialTheme.colorScheme.tertiary)
            }
            // Drawing is routed to the view model's startDraw, extendPath and commitDraw. The
            // active colour and path come from the board state.
            GameBoard(
                data = state.levelData,
                state = state.gameState,
                drawingColor = state.activeColor,
                drawingCells = state.activePath,
                onStartDraw = viewModel::startDraw,
                onExtendPath = viewModel::extendPath,
                onCommitDraw = viewModel::commitDraw,
                inputEnabled = !state.isLevelWon,
                modifier = Modifier.weight(1f).aspectRatio(1f, matchHeightConstraintsFirst = true),
                showEndpointLabels = state.colorblind,
            )
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // Undo is enabled only while the state reports something to undo. Restart is
                // always enabled.
                Button(onClick = { undo.invoke() }, enabled = state.canUndo) { Text(stringResource(R.string.undo)) }
                Button(onClick = { restart.invoke() }) { Text(stringResource(R.string.restart)) }
            }
        }
    }
}

/** Colour-blind mode and the daily reminder. */
@Composable
fun SettingsPage(backStack: NavBackStack, viewModel: PipesViewModel) {
    val settings by viewModel.settings.collectAsState()
    // The permission result is ignored; the launcher exists only so the request can be started.
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
    // Bundles the view model with a lambda that asks for the notification permission. Both
    // switches share this one target.
    val toggleTarget = remember(viewModel, permission) {
        Pair(viewModel) { permission.launch(Manifest.permission.POST_NOTIFICATIONS) }
    }
    // Number 1 is wired to the colour-blind switch and 0 to the reminder switch.
    val onColorblind = remember(toggleTarget) { SettingsToggle(toggleTarget, 1) }
    val onReminder = remember(toggleTarget) { SettingsToggle(toggleTarget, 0) }
    Scaffold(topBar = { ScreenTopBar(stringResource(R.string.settings), backStack) }) { padding ->
        Column(Modifier.padding(padding)) {
            ListItem(
                headlineContent = { Text(stringResource(R.string.colorblind_mode)) },
                supportingContent = { Text(stringResource(R.string.colorblind_mode_summary)) },
                trailingContent = { Switch(checked = settings.colorblind, onCheckedChange = onColorblind) },
            )
            ListItem(
                headlineContent = { Text(stringResource(R.string.daily_reminder)) },
                supportingContent = {
                    Text(stringResource(R.string.daily_reminder_time, settings.reminderHour, settings.reminderMinute))
                },
                trailingContent = { Switch(checked = settings.reminderEnabled, onCheckedChange = onReminder) },
            )
        }
    }
}
