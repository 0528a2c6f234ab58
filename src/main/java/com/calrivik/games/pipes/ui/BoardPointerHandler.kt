package com.calrivik.games.pipes.ui

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.calrivik.games.pipes.data.CellPos

/**
 * Pointer input handler for the game board. While the level is not won it
 * runs the path-drawing gesture loop and reports the touched cells through
 * the callbacks.
 */
class BoardPointerHandler(
    private val isLevelWon: Boolean,
    private val onStartDraw: (CellPos) -> Unit,
    private val onExtendPath: (CellPos) -> Unit,
    private val onCommitDraw: () -> Unit,
    private val cellRects: LinkedHashMap<CellPos, Rect>,
    private val boardBounds: Rect,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // When the level is won, this returns without reading any events, so touches on the board
        // are ignored. A new handler instance is needed to react to a change in that flag.
        if (!isLevelWon) {
            awaitPointerEventScope {
                trackPathPointers(cellRects, boardBounds, onStartDraw, onExtendPath, onCommitDraw)
            }
        }
    }
}
