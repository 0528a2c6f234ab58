/*
 * Shared Compose pieces for the pipes screens: tinted icons for solved and best-solved levels,
 * labelled top-bar icons, a back button, the achievements screen and an unlock banner.
 * GameCenterScreen collects the manager's achievementStatuses as state, starting from null, and
 * its body stays empty until the first pair of a progress map and an unlocked-id collection
 * arrives. Each achievement row shows its progress capped at its goal. The Back up button only
 * asks Android's BackupManager for a backup, and the system decides when that runs. Every icon
 * that carries meaning takes its description from a string resource, so accessibility services can
 * announce it.
 */
package com.calrivik.library.ui

import android.app.backup.BackupAgent
import android.app.backup.BackupManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calrivik.games.pipes.R
import com.calrivik.games.pipes.util.PipesAchievementsManager
import com.calrivik.library.util.Achievement

/**
 * Shared by IconStar, the unlocked marker in achievement rows and the banner's star, so all three
 * look alike.
 */
private val Gold = Color(0xFFFFC107)
/**
 * Used only by IconCheck, which keeps plain solved levels apart from gold best solves.
 */
private val Green = Color(0xFF66BB6A)

/** Marks a level solved in at most its optimal moves. */
@Composable
fun IconStar() {
    // The description comes from resources so it follows the device language.
    Icon(Icons.Filled.Star, stringResource(R.string.best_solved), tint = Gold)
}

/** Marks a solved level. */
@Composable
fun IconCheck() {
    Icon(Icons.Filled.Check, stringResource(R.string.solved), tint = Green)
}

/**
 * Game center entry point, drawn with the same Star image as the solved marks but untinted, so it
 * takes the surrounding content colour.
 */
@Composable
fun IconGameCenter() {
    Icon(Icons.Filled.Star, stringResource(R.string.game_center))
}

/**
 * Settings entry point, drawn as a gear with a spoken label.
 */
@Composable
fun IconSettings() {
    Icon(Icons.Filled.Settings, stringResource(R.string.settings))
}

/** The back arrow of a screen's top bar. */
@Composable
fun BackArrow(onBack: () -> Unit) {
    IconButton(onClick = onBack) {
        // The auto-mirrored arrow flips in right-to-left layouts, so it still points toward the
        // previous screen.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back))
    }
}

/** Every achievement with its description, its progress against its goal and whether it is unlocked. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GameCenterScreen(backupAgent: BackupAgent, achievementsManager: PipesAchievementsManager, onBack: () -> Unit) {
    // Keying remember on the manager fetches the flow once per manager rather than on every
    // recomposition; collectAsState(null) yields null until the first emission.
    val statuses by remember(achievementsManager) { achievementsManager.achievementStatuses }.collectAsState(null)
    val context = LocalContext.current
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.game_center)) },
                navigationIcon = { BackArrow(onBack) },
                actions = {
                    // Android then runs the app's backup agent (the one this screen is given).
                    TextButton(onClick = { BackupManager(context).dataChanged() }) {
                        Text(stringResource(R.string.back_up))
                    }
                },
            )
        },
    ) { padding ->
        val (progress, unlocked) = statuses ?: return@Scaffold
        // Passing the scaffold padding keeps the first rows clear of the top bar.
        LazyColumn(contentPadding = padding) {
            // There is one row for each entry of the progress map, in the map's own iteration
            // order; items needs a list, so the entries are copied into one.
            items(progress.entries.toList()) { (achievement, value) ->
                ListItem(
                    headlineContent = { Text(achievement.title) },
                    supportingContent = { Text(achievement.description) },
                    trailingContent = {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Progress is a Long, so the goal is widened before the cap: progress
                            // 7 against goal 5 shows 5/5, and progress 3 shows 3/5.
                            Text("${minOf(value, achievement.goal.toLong())}/${achievement.goal}")
                            // The star depends only on the unlocked ids, not on the numbers, so a
                            // row shown at its goal has no star until its id appears in unlocked.
                            if (achievement.id in unlocked) Icon(Icons.Filled.Star, stringResource(R.string.achievement_unlocked), tint = Gold)
                        }
                    },
                )
            }
        }
    }
}

/** A banner over the screen naming a newly unlocked achievement; tapping it dismisses it. */
@Composable
fun AchievementNotification(achievement: Achievement, onDismiss: () -> Unit) {
    // statusBarsPadding keeps the banner below the status bar, and TopCenter pins it to the top at
    // full width.
    Box(Modifier.fillMaxWidth().statusBarsPadding().padding(16.dp), contentAlignment = Alignment.TopCenter) {
        // The whole card is the tap target, and any tap calls onDismiss.
        Card(
            onClick = onDismiss,
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.tertiary),
        ) {
            Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                // This icon has no description because the text beside it already announces the
                // unlock.
                Icon(Icons.Filled.Star, null, tint = Gold)
                Column {
                    Text(stringResource(R.string.achievement_unlocked), style = MaterialTheme.typography.labelMedium)
                    Text(achievement.title, style = MaterialTheme.typography.titleMedium)
                }
            }
        }
    }
}
