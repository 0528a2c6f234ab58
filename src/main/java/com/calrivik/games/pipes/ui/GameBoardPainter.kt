/*
 * Paints a pipes puzzle board onto a Compose DrawScope in three passes: cell backgrounds with
 * outlines, pipe pieces for each path, then endpoint discs with optional letter labels. Every
 * position is looked up in cellRects, so a cell without a rectangle is skipped in each pass. Paths
 * come from state.paths plus, while a stroke is in progress, drawingCells under
 * currentDrawingColor. Each path cell's shape is chosen from the directions to its previous and
 * next cells in the list, so list order decides what is drawn. Endpoints are painted last so they
 * sit above any pipe.
 */
package com.calrivik.games.pipes.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import com.calrivik.games.pipes.data.CellPos
import com.calrivik.games.pipes.data.LevelData
import com.calrivik.games.pipes.platform.PipesGameState

/**
 * Implements the function type (DrawScope) -> Unit, so an instance can be handed over as a draw
 * callback; all inputs are fixed at construction, so new board state needs a new painter.
 */
class GameBoardPainter(
    private val data: LevelData,
    private val cellRects: Map<CellPos, Rect>,
    private val currentDrawingColor: Int?,
    private val state: PipesGameState,
    private val drawingCells: List<CellPos>,
    private val showEndpointLabels: Boolean
) : (DrawScope) -> Unit {
    /**
     * Pass order matters: later draws cover earlier ones, so backgrounds go first and endpoints
     * last.
     */
    override fun invoke(scope: DrawScope) {
        with(scope) {
            // Draw grid cells (background)
            for (cell in data.cells) {
                // The fill and the 1.5px outline share the same rectangle, so the outline sits on
                // the cell edge.
                val rect = cellRects[cell] ?: continue
                drawRect(
                    color = Color(0xFF2D2D2D),
                    topLeft = rect.topLeft,
                    size = rect.size
                )
                drawRect(
                    color = Color(0xFF6B6B6B),
                    topLeft = rect.topLeft,
                    size = rect.size,
                    style = Stroke(width = 1.5f)
                )
            }

            // Draw all paths (completed + in-progress)
            val allPaths = if (currentDrawingColor != null) {
                // Adds the in-progress stroke under the current color so it is painted with the
                // stored paths; when no color is being drawn, only stored paths appear.
                state.paths + (currentDrawingColor to drawingCells)
            } else {
                state.paths
            }

            for ((colorIndex, path) in allPaths) {
                if (path.isEmpty()) continue
                // The modulo wraps color indices past the palette size back to its start.
                val color = PIPE_COLORS[colorIndex % PIPE_COLORS.size]

                for (i in path.indices) {
                    val cell = path[i]
                    val rect = cellRects[cell] ?: continue
                    val center = rect.center

                    // Determine which neighbors this cell connects to
                    val connections = mutableSetOf<Direction>()
                    // The first cell has no predecessor and the last has no successor, so a path's
                    // ends get one connection and inner cells get two; a null direction adds
                    // nothing.
                    if (i > 0) {
                        val dir = directionBetween(cell, path[i - 1])
                        if (dir != null) connections.add(dir)
                    }
                    if (i < path.size - 1) {
                        val dir = directionBetween(cell, path[i + 1])
                        if (dir != null) connections.add(dir)
                    }

                    // A single-cell path, or one whose neighbours yield no direction, draws no
                    // pipe, leaving only the endpoint disc.
                    if (connections.isEmpty()) continue

                    // Half the cell width: straight pieces span from 0.25 to 0.75 of the cell
                    // across, which the arcs and caps below match.
                    val pipeWidth = rect.width * 0.5f

                    // Draw pipe pieces based on connections
                    when (connections.size) {
                        // A set collapses equal directions, so a cell whose previous and next
                        // neighbour lie the same way is also drawn as an end.
                        1 -> {
                            // End cap - draw from center to edge
                            val dir = connections.first()
                            // The circle of radius pipeWidth/2 after this arm rounds off the end
                            // at the cell centre.
                            drawArm(this, rect, dir, color, pipeWidth)
                            // Rounded end cap
                            drawCircle(color, radius = pipeWidth / 2f, center = center)
                        }

                        2 -> {
                            // mutableSetOf keeps insertion order, so dirs[0] is toward the
                            // previous cell and dirs[1] toward the next; both orders are checked
                            // below.
                            val dirs = connections.toList()
                            if ((dirs[0] == Direction.UP && dirs[1] == Direction.DOWN) ||
                                (dirs[0] == Direction.DOWN && dirs[1] == Direction.UP)) {
                                // Vertical pipe
                                drawRect(
                                    color,
                                    topLeft = Offset(center.x - pipeWidth / 2f, rect.top),
                                    size = Size(pipeWidth, rect.height)
                                )
                            } else if ((dirs[0] == Direction.LEFT && dirs[1] == Direction.RIGHT) ||
                                (dirs[0] == Direction.RIGHT && dirs[1] == Direction.LEFT)) {
                                // Horizontal pipe
                                drawRect(
                                    color,
                                    topLeft = Offset(rect.left, center.y - pipeWidth / 2f),
                                    size = Size(rect.width, pipeWidth)
                                )
                            } else {
                                // L-shaped pipe - draw a quarter arc around the shared cell corner
                                val cornerRadius = rect.width / 2f
                                // Picks the cell corner between the two open sides and the angle
                                // to start from; angles run clockwise from the positive x axis
                                // with y pointing down.
                                val (x1, y1, startAngle) = when {
                                    // Example for a 100px cell at 0..100: corner (100,0), radius
                                    // 50, start 90° gives point (100,50) on the right edge,
                                    // sweeping to 180° ends at (50,0) on the top edge.
                                    dirs.contains(Direction.UP) && dirs.contains(Direction.RIGHT) ->
                                        Triple(rect.right, rect.top, 90f)
                                    dirs.contains(Direction.UP) && dirs.contains(Direction.LEFT) ->
                                        Triple(rect.left, rect.top, 0f)
                                    dirs.contains(Direction.DOWN) && dirs.contains(Direction.RIGHT) ->
                                        Triple(rect.right, rect.bottom, 180f)
                                    dirs.contains(Direction.DOWN) && dirs.contains(Direction.LEFT) ->
                                        Triple(rect.left, rect.bottom, 270f)
                                    else -> continue
                                }
                                // A square of half-width cornerRadius centred on the corner; the
                                // stroke of width pipeWidth covers 25 to 75 from the corner,
                                // lining up with the straight pieces.
                                val arcRect = Rect(
                                    left = x1 - cornerRadius,
                                    top = y1 - cornerRadius,
                                    right = x1 + cornerRadius,
                                    bottom = y1 + cornerRadius
                                )
                                // useCenter false with a Stroke draws only the curved band, not a
                                // pie wedge.
                                drawArc(
                                    color = color,
                                    startAngle = startAngle,
                                    sweepAngle = 90f,
                                    useCenter = false,
                                    topLeft = arcRect.topLeft,
                                    size = arcRect.size,
                                    style = Stroke(width = pipeWidth)
                                )
                            }
                        }

                        else -> {
                            // Junction - draw arms from center to each connected edge
                            for (dir in connections) {
                                drawArm(this, rect, dir, color, pipeWidth)
                            }
                            // Draw center hub
                            drawRect(
                                color,
                                topLeft = Offset(center.x - pipeWidth / 2f, center.y - pipeWidth / 2f),
                                size = Size(pipeWidth, pipeWidth)
                            )
                        }
                    }
                }
            }

            // Draw endpoints (always on top)
            for (ep in data.endpoints) {
                // Every cell of an endpoint gets the same color disc and label.
                val ecolor = PIPE_COLORS[ep.colorIndex % PIPE_COLORS.size]
                for (cell in ep.cells) {
                    val rect = cellRects[cell] ?: continue
                    val center = rect.center
                    val cellSize = rect.width
                    // Radius 0.35 of the cell is wider than the pipe's 0.25 half-width, so the
                    // disc covers the pipe end beneath it.
                    drawCircle(ecolor, radius = cellSize * 0.35f, center = center)

                    // Draw letter label for accessibility.
                    if (showEndpointLabels) {
                        // 65 is the code of 'A', so index 0 gives "A", 1 gives "B", and 26 wraps
                        // back to "A".
                        val label = (65 + ep.colorIndex % 26).toChar().toString()
                        // Text color: white or black depending on background luminance.
                        val luminance = 0.299f * ecolor.red +
                            0.587f * ecolor.green +
                            0.114f * ecolor.blue
                        // Uses 0.299/0.587/0.114 luminance weights on 0..1 channels: yellow
                        // (1,1,0) scores 0.886 and gets black text, blue (0,0,1) scores 0.114 and
                        // gets white.
                        val textArgb = if (luminance > 0.6f)
                            android.graphics.Color.BLACK else android.graphics.Color.WHITE

                        drawContext.canvas.nativeCanvas.apply {
                            val paint = android.graphics.Paint().apply {
                                isAntiAlias = true
                                color = textArgb
                                textAlign = android.graphics.Paint.Align.CENTER
                                // Sized to fit within the endpoint circle.
                                textSize = cellSize * 0.5f
                                typeface = android.graphics.Typeface.DEFAULT_BOLD
                            }
                            // Vertical baseline centering.
                            val baseline = center.y - (paint.descent() + paint.ascent()) / 2f
                            drawText(label, center.x, baseline, paint)
                        }
                    }
                }
            }
        }
    }
}
