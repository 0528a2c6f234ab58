package com.calrivik.games.pipes.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity

import com.calrivik.games.pipes.data.CellPos
import com.calrivik.games.pipes.data.LevelData
import com.calrivik.games.pipes.platform.PipesGameState

@Composable
fun GameBoard(
    data: LevelData,
    state: PipesGameState,
    selectedNode: Int?,
    hintCells: List<CellPos>,
    onCellPress: (CellPos) -> Unit,
    onDragEnd: (CellPos) -> Unit,
    cancelGestureNavigation: () -> Unit,
    inputEnabled: Boolean,
    modifier: Modifier,
    flowWrapAroundBorders: Boolean
) {
    BoxWithConstraints(modifier = modifier) {
        val availableSize = minOf(maxWidth, maxHeight)
        val renderPositions = data.renderPositions
        val cells = data.cells
        val maxDim = maxOf(data.rows, data.cols)
        // Dividing the square side by the larger grid dimension makes every cell fit both ways.
        // For example, 300dp with 5 rows and 8 cols gives 37.5dp cells.
        val cellSize = with(LocalDensity.current) { (availableSize / maxDim).toPx() }
        // Centre the used cells on the square board unless explicit render positions are given
        val (colOffset, rowOffset) = if (renderPositions != null || cells.isEmpty()) {
            // The guard also keeps minOf/maxOf off an empty list, which would throw.
            0f to 0f
        } else {
            val minRow = cells.minOf { it.row }
            val maxRow = cells.maxOf { it.row }
            val minCol = cells.minOf { it.col }
            val maxCol = cells.maxOf { it.col }
            // Centring shifts by half the unused span minus the first used index. For example,
            // maxDim 8 with cols 2..5 used gives (8-4)/2-2 = 0, so there are two free columns on
            // each side.
            val usedRows = maxRow - minRow + 1
            val usedCols = maxCol - minCol + 1
            ((maxDim - usedCols) / 2f - minCol) to ((maxDim - usedRows) / 2f - minRow)
        }
        // Compute cell screen positions
        val cellRects = cells.associateWith { cell ->
            val renderPos = renderPositions?.get(cell)
            // A cell absent from renderPositions falls back to its grid slot, with no centring
            // offset.
            val (vx, vy) = if (renderPositions != null && renderPos != null) {
                renderPos.x to renderPos.y
            } else {
                cell.col + colOffset to cell.row + rowOffset
            }
            Rect(Offset(vx * cellSize, vy * cellSize), Size(cellSize, cellSize))
        }
        // minOf on an empty map would throw, so an empty board gets Rect.Zero.
        val boundingBox = if (cellRects.isEmpty()) Rect.Zero else {
            Rect(
                cellRects.values.minOf { it.left },
                cellRects.values.minOf { it.top },
                cellRects.values.maxOf { it.right },
                cellRects.values.maxOf { it.bottom }
            )
        }
        val boardSize = availableSize
        val gestureHandler = remember(
            inputEnabled,
            cellRects,
            onCellPress,
            boundingBox,
            onDragEnd,
            cancelGestureNavigation
        ) {
            GameBoardPointerHandler(
                enabled = inputEnabled,
                cellRects = cellRects,
                onCellPress = onCellPress,
                boundingBox = boundingBox,
                onDragEnd = onDragEnd,
                cancelGestureNavigation = cancelGestureNavigation
            )
        }
        // pointerInput is keyed on the handler, so gesture detection restarts with fresh cell
        // rects whenever the handler is rebuilt.
        Canvas(
            modifier = Modifier
                .size(boardSize)
                .pointerInput(data, inputEnabled, gestureHandler),
            onDraw = remember(
                data,
                cellRects,
                selectedNode,
                state,
                hintCells,
                flowWrapAroundBorders
            ) {
                GameBoardCanvasDraw(
                    data = data,
                    cellRects = cellRects,
                    selectedNode = selectedNode,
                    state = state,
                    hintCells = hintCells,
                    flowWrapAroundBorders = flowWrapAroundBorders
                )
            }
        )
    }
}
