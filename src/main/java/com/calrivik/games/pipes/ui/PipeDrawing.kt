package com.calrivik.games.pipes.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.calrivik.games.pipes.data.CellPos

/** One colour per pipe, by colour index. */
val PIPE_COLORS = listOf(
    Color(0xFFE53935), // red
    Color(0xFF1E88E5), // blue
    Color(0xFF43A047), // green
    Color(0xFFFDD835), // yellow
    Color(0xFFFB8C00), // orange
    Color(0xFF00ACC1), // cyan
    Color(0xFF8E24AA), // purple
    Color(0xFFF06292), // pink
    Color(0xFF8D6E63), // brown
    Color(0xFFC0CA33), // lime
    Color(0xFF3949AB), // indigo
    Color(0xFFEEEEEE), // white
    Color(0xFF00897B), // teal
    Color(0xFFFFB74D), // peach
    Color(0xFF7CB342), // olive
    Color(0xFF90A4AE), // grey
)

/** The side of [cell] that [neighbour] lies on, from their grid positions; null when they do not touch. */
fun directionBetween(cell: CellPos, neighbour: CellPos): Direction? = when {
    neighbour.col == cell.col && neighbour.row == cell.row - 1 -> Direction.UP
    neighbour.col == cell.col && neighbour.row == cell.row + 1 -> Direction.DOWN
    neighbour.row == cell.row && neighbour.col == cell.col - 1 -> Direction.LEFT
    neighbour.row == cell.row && neighbour.col == cell.col + 1 -> Direction.RIGHT
    else -> null
}

/** Draws a pipe arm [width] wide from the centre of [rect] to its edge on the side [direction]. */
fun drawArm(scope: DrawScope, rect: Rect, direction: Direction, color: Color, width: Float) {
    val center = rect.center
    val half = width / 2f
    val (topLeft, size) = when (direction) {
        Direction.UP -> Offset(center.x - half, rect.top) to Size(width, center.y - rect.top)
        Direction.DOWN -> Offset(center.x - half, center.y) to Size(width, rect.bottom - center.y)
        Direction.LEFT -> Offset(rect.left, center.y - half) to Size(center.x - rect.left, width)
        Direction.RIGHT -> Offset(center.x, center.y - half) to Size(rect.right - center.x, width)
    }
    scope.drawRect(color, topLeft, size)
}
