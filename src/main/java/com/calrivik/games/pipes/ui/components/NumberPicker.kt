package com.calrivik.games.pipes.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.calrivik.games.pipes.R
import com.calrivik.games.pipes.data.LevelPack

/** Shows [number] between a button that asks for one less and one that asks for one more, from [min] up to, not including, [max]. */
@Composable
fun NumberPicker(number: Int, min: Int, max: Int, onChange: (Int) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        val previous = remember(onChange, number) { PuzzleInfoBoxAction(onChange, number, 0) }
        IconButton(onClick = { previous.invoke() }, enabled = number > min) {
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, stringResource(R.string.previous_level))
        }
        Text("$number", fontSize = 24.sp, fontWeight = FontWeight.Bold)
        val next = remember(onChange, number) { PuzzleInfoBoxAction(onChange, number, 1) }
        IconButton(onClick = { next.invoke() }, enabled = number < max - 1) {
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, stringResource(R.string.next_level))
        }
    }
}

/** Whether the pack named [packName] is loaded. */
fun isLevelUnlocked(packName: String): Boolean = LevelPack.PACKS.any { it.name == packName }

/** The pack named [packName]: [maxLevel] is its number of levels (0 when it is not loaded). */
class LevelInfo(packName: String) {
    val maxLevel: Int = LevelPack.PACKS.firstOrNull { it.name == packName }?.levels?.size ?: 0
}
