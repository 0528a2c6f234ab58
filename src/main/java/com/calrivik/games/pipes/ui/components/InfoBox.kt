/*
 * Compose building blocks for a pipes puzzle screen, each drawn only from the values passed in.
 * InfoBox is the shared frame: a fixed-size rounded surface with a label above content that the
 * caller supplies. The moves box and the level box fill that frame; a level change goes back out
 * through the onLevelChange callback. A canvas thumbnail draws a level's occupied cells, and a
 * clickable card summarises daily progress.
 */
package com.calrivik.games.pipes.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.Canvas
import com.calrivik.games.pipes.R
import com.calrivik.games.pipes.data.LevelData
import com.calrivik.games.pipes.platform.DailyProgress

/**
 * The box is fixed at 150 by 120 dp, so content taller than that is not given more room;
 * SpaceAround spreads the label and content evenly over the height.
 */
@Composable
fun InfoBox(label: String, content: @Composable () -> Unit) {
    Surface(
        modifier = Modifier.size(150.dp, 120.dp),
        shape = RoundedCornerShape(12.dp),
    ) {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(label, fontSize = 16.sp)
            content()
        }
    }
}

@Composable
fun MovesInfoBox(moves: Int, minMoves: Int?, maxMoves: Int) {
    InfoBox(stringResource(R.string.moves)) {
        Text(
            "$moves",
            fontSize = 40.sp,
        )
        // With minMoves 3 and maxMoves 12 this reads "min 3, max 12"; with a null minimum only
        // "max 12" is shown.
        Text(
            buildString {
                if (minMoves != null) { append("min $minMoves") }
                if (minMoves != null) { append(", ") }
                append("max $maxMoves")
            }, textAlign = TextAlign.Center
        )
    }
}

@Composable
fun PuzzleInfoBox(level: Int, onLevelChange: (Int) -> Unit, isDaily: Boolean, dailyStreak: Int) {
    InfoBox(stringResource(R.string.level)) {
        NumberPicker(
            number = level,
            min = 1,
            max = (if (isLevelUnlocked("BlueHexagon")) LevelInfo("BlueHexagon").maxLevel else 10)+1,
            onChange = onLevelChange,
        )
        // The escaped symbol and the streak count appear only for daily puzzles.
        if(isDaily) {
            Text(
                text = "\uD83D\uDD25 $dailyStreak",
            )
        }
    }
}

@Composable
fun LevelThumbnail(data: LevelData, modifier: Modifier) {
    // The colour is read here in composable scope, because the draw lambda runs in DrawScope,
    // where MaterialTheme cannot be read.
    val primary = MaterialTheme.colorScheme.primary
    val draw = { scope: DrawScope ->
                val maxDim = maxOf(data.rows, data.cols)
                if (maxDim != 0 && data.cells.isNotEmpty()) {
                    // The cell size is based on the larger grid dimension so the grid fits the
                    // shorter canvas side: for a 200 by 100 canvas and 5 by 10 grid, cs is 100/10
                    // = 10.
                    val cs = scope.size.minDimension / maxDim
                    val minR = data.cells.minOf { it.row }
                    val minC = data.cells.minOf { it.col }
                    val maxR = data.cells.maxOf { it.row }
                    val maxC = data.cells.maxOf { it.col }
                    val dataRows = maxR - minR + 1
                    val dataCols = maxC - minC + 1
                    // Center the bounding box of the occupied cells in the canvas
                    val xOff = (scope.size.width - dataCols * cs) / 2f - minC * cs
                    val yOff = (scope.size.height - dataRows * cs) / 2f - minR * cs
                    // Each square is 85% of a cell, leaving a gap to its right and below.
                    data.cells.forEach { p ->
                        scope.drawRect(
                            color = primary,
                            topLeft = Offset(xOff + p.col * cs, yOff + p.row * cs),
                            size = Size(cs * 0.85f, cs * 0.85f)
                        )
                    }
                }
            }
    Canvas(modifier = modifier, onDraw = draw)
}

/**
 * The whole card triggers onClick, and the streak line and completed label appear only when
 * progress.playedToday is true.
 */
@Composable
fun DailyCard(progress: DailyProgress, onClick: () -> Unit) {
    Card(
        modifier = Modifier.clickable { onClick() },
        colors = CardDefaults
            .cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
    ) {
        Column(
            Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null content description marks the icon as decorative for accessibility
                // services.
                Icon(Icons.Default.PlayArrow, null)
                Spacer(Modifier.width(6.dp))
                Column {
                    Text(progress.label)
                    if (progress.playedToday) {
                        Spacer(Modifier.height(2.dp))
                        Text(
                            stringResource(R.string.streak_format, progress.streak),
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }
            if (progress.playedToday)
                Text(
                    stringResource(R.string.completed),
                    style = MaterialTheme.typography.labelSmall
                )
        }
    }
}
