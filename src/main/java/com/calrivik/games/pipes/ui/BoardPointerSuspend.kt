package com.calrivik.games.pipes.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import com.calrivik.games.pipes.data.CellPos

/**
 * Tracks pointer presses, moves and releases across the board: a new press
 * starts drawing at the hit cell, a held pointer extends the path and a
 * release commits it. All changes of a handled event are consumed.
 */
suspend fun AwaitPointerEventScope.trackPathPointers(
    cellRects: LinkedHashMap<CellPos, Rect>,
    boardBounds: Rect,
    onStartDraw: (CellPos) -> Unit,
    onExtendPath: (CellPos) -> Unit,
    onCommitDraw: () -> Unit,
) {
    // Cells are checked in the map's insertion order, so the first matching rect wins if rects
    // overlap. A point in no rect gives null.
    val hitTest: (Offset) -> CellPos? = { pos ->
        cellRects.entries.firstOrNull { (_, rect) ->
            rect.contains(pos)
        }?.key
    }

    // This loop has no exit. It ends only when the surrounding pointer-input coroutine is
    // cancelled.
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Main)
        val changes = event.changes
        // The `pressed`/`previousPressed` flags distinguish a new press,
        // a held pointer and a release.
        val change = changes.firstOrNull() ?: continue
        val position = change.position

        // Only one branch runs per event. A new press beats a held pointer, which beats a release.
        when {
            // New DOWN
            changes.any { it.pressed && !it.previousPressed } -> {
                val down = changes.firstOrNull { it.pressed && !it.previousPressed }
                down?.let { hitTest(it.position)?.let { pos -> onStartDraw(pos) } }
            }
            // Pointer held: extend path; outside the board the nearest cell is used
            changes.any { it.pressed } -> {
                // Inside the board but between cells, the result is null and the path is not
                // extended. Outside, the cell with the nearest center by squared distance wins.
                // Vertical distance breaks ties. For example, a pointer at (80, 90) is 30² + 40² =
                // 2500 from a center at (50, 50).
                val pos = hitTest(position) ?: if (cellRects.isNotEmpty() && !boardBounds.contains(position)) {
                    cellRects.entries.minWithOrNull(
                        compareBy<Map.Entry<CellPos, Rect>>(
                            { (it.value.center.x - position.x).let { d -> d * d } + (it.value.center.y - position.y).let { d -> d * d } },
                            { (it.value.center.y - position.y).let { d -> d * d } },
                        )
                    )?.key
                } else null
                pos?.let { onExtendPath(it) }
            }
            // UP
            changes.any { it.previousPressed && !it.pressed } -> onCommitDraw()
        }

        // Consume all changes of this event
        for (c in changes) { c.consume() }
    }
}
