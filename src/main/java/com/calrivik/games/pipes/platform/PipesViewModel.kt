/*
 * Holds the open level in _uiState and turns the player's actions into new states through
 * PipesRules. startDraw opens a drawing, extendPath grows or shrinks it, and commitDraw folds it
 * into the board, counts a move, pushes the prior board for onUndo and, on a win, saves the score
 * and syncs achievements. Settings, pack progress, daily progress and the board screen's state are
 * StateFlows derived eagerly from _uiState, the data store and the repository's stats. Daily
 * levels live in _dailyPack, built by refreshDaily for the repository's current day and chosen by
 * the DAILY_PACK pack index.
 */
package com.calrivik.games.pipes.platform

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.calrivik.games.pipes.data.CellPos
import com.calrivik.games.pipes.data.LevelData
import com.calrivik.games.pipes.data.LevelPack
import com.calrivik.games.pipes.domain.DailyLevels
import com.calrivik.games.pipes.domain.PipesRules
import com.calrivik.games.pipes.domain.generateDailyLevels
import com.calrivik.games.pipes.util.PipesAchievementsManager
import com.calrivik.games.pipes.util.PipesRepository
import com.calrivik.library.util.DataStoreUtils
import com.calrivik.library.util.LevelStats
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/** The committed board of a level, for undo. */
data class PipesTurn(val gameState: PipesGameState, val moves: Int, val lastColor: Int?)

/** The open level: its board, the pipe being drawn, the move count and the undo history. */
data class PipesUiState(
    val packIndex: Int = -1,
    val levelIndex: Int = -1,
    val levelData: LevelData? = null,
    val gameState: PipesGameState = PipesGameState(),
    val drawingColor: Int? = null,
    val drawingCells: List<CellPos> = emptyList(),
    val moves: Int = 0,
    val lastColor: Int? = null,
    val history: List<PipesTurn> = emptyList(),
)

class PipesViewModel(application: Application) : AndroidViewModel(application), PipesActions {
    val repository = PipesRepository(application)

    @JvmField
    val achievementsManager = PipesAchievementsManager(
        application,
        application.assets.open("achievements.json").bufferedReader().use { it.readText() },
        WeakReference(repository),
    )

    private val dataStore = DataStoreUtils.getInstance(application)

    val _uiState = MutableStateFlow(PipesUiState())
    val _dailyPack = MutableStateFlow<LevelPack?>(null)
    /**
     * Starts at the repository's day; only refreshDaily moves it on.
     */
    private val dailyDay = MutableStateFlow(repository.today())

    val levelStats: StateFlow<Map<String, LevelStats>> = repository.levelStats
    val dailyStats: StateFlow<Map<String, LevelStats>> = repository.dailyStats

    /**
     * Eager sharing lets setNotificationsEnabled read settings.value at once. The initial value
     * repeats the stored defaults: off, off, 19:00.
     */
    val settings: StateFlow<SettingsUiState> = combine(
        dataStore.booleanFlow(COLORBLIND),
        dataStore.booleanFlow(REMINDER_ENABLED),
        dataStore.longFlow(REMINDER_HOUR, DEFAULT_REMINDER_HOUR),
        dataStore.longFlow(REMINDER_MINUTE, 0L),
    ) { colorblind, reminder, hour, minute -> SettingsUiState(colorblind, reminder, hour.toInt(), minute.toInt()) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, SettingsUiState(false, false, DEFAULT_REMINDER_HOUR.toInt(), 0))

    /**
     * LevelPack.PACKS is read on each recomputation. If it is still empty here, the list stays
     * empty until levelStats emits again.
     */
    val packProgress: StateFlow<List<PackProgress>> = levelStats.map(::packProgressOf)
        .stateIn(viewModelScope, SharingStarted.Eagerly, packProgressOf(levelStats.value))

    /**
     * The dailyDays value is ignored. It only triggers recomputation, so the repository's streak
     * is read again when the solved days change.
     */
    val dailyProgress: StateFlow<DailyProgress> =
        combine(dailyDay, dailyStats, repository.dailyDays) { day, stats, _ -> dailyProgressOf(day, stats) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, dailyProgressOf(dailyDay.value, dailyStats.value))

    /** The board screen's state of the open level; null while none is open. */
    val gameBoardState: StateFlow<GameBoardUiState?> =
        combine(_uiState, settings, levelStats, dailyStats, _dailyPack) { ui, settings, stats, daily, _ ->
            boardStateOf(ui, settings, if (ui.packIndex == DAILY_PACK) daily else stats)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private fun packProgressOf(stats: Map<String, LevelStats>) = LevelPack.PACKS.map { pack ->
        PackProgress(pack.levels.count { it.id in stats }, pack.levels.size, pack.name, pack.shape)
    }

    private fun dailyProgressOf(day: Long, stats: Map<String, LevelStats>) = DailyProgress(
        day,
        repository.dailyStreak(),
        (0 until DailyLevels.RAMP.size).count { DailyLevels.levelId(it, day) in stats },
    )

    private fun levelsOf(packIndex: Int): List<LevelData>? =
        if (packIndex == DAILY_PACK) _dailyPack.value?.levels else LevelPack.PACKS.getOrNull(packIndex)?.levels

    private fun boardStateOf(ui: PipesUiState, settings: SettingsUiState, stats: Map<String, LevelStats>): GameBoardUiState? {
        val level = ui.levelData ?: return null
        val color = ui.drawingColor
        return GameBoardUiState(
            levelData = level,
            levelIndex = ui.levelIndex,
            maxLevelIndex = (levelsOf(ui.packIndex)?.size ?: 1) - 1,
            gameState = if (color == null) ui.gameState else PipesRules.commit(level, ui.gameState, color, ui.drawingCells),
            activeColor = color,
            activePath = ui.drawingCells,
            isLevelWon = PipesRules.isWon(level, ui.gameState),
            isCompleted = level.id in stats,
            colorblind = settings.colorblind,
            moves = ui.moves,
            bestScore = stats[level.id]?.bestScore,
            canUndo = ui.history.isNotEmpty(),
        )
    }

    /** Builds the day's five daily levels when the day changed or none are built yet. */
    fun refreshDaily() {
        val today = repository.today()
        // Also builds on the first call, when no pack exists yet.
        if (today != dailyDay.value || _dailyPack.value == null) {
            _dailyPack.value = LevelPack(DAILY_PACK_NAME, "square", generateDailyLevels(today))
            dailyDay.value = today
            // An open daily level is one of the old pack's: the game screen must load the new one.
            if (_uiState.value.packIndex == DAILY_PACK) _uiState.value = PipesUiState()
        }
    }

    override fun startDraw(cell: CellPos) {
        val ui = _uiState.value
        val level = ui.levelData ?: return
        // Nothing starts on an empty cell, since PipesRules.startDraw returns null there.
        val (color, cells) = PipesRules.startDraw(level, ui.gameState, cell) ?: return
        _uiState.value = ui.copy(drawingColor = color, drawingCells = cells)
    }

    override fun extendPath(cell: CellPos) {
        val ui = _uiState.value
        val level = ui.levelData ?: return
        // Ignored unless startDraw opened a drawing.
        val color = ui.drawingColor ?: return
        _uiState.value = ui.copy(drawingCells = PipesRules.extend(level, color, ui.drawingCells, cell))
    }

    /** Commits the drawn pipe; a colour other than the last committed one counts a move. */
    override fun commitDraw() {
        val ui = _uiState.value
        val level = ui.levelData ?: return
        val color = ui.drawingColor ?: return
        val committed = PipesRules.commit(level, ui.gameState, color, ui.drawingCells)
        // A commit that leaves the board equal to the current one just ends the drawing: no move,
        // no history entry.
        if (committed == ui.gameState) {
            _uiState.value = ui.copy(drawingColor = null, drawingCells = emptyList())
            return
        }
        // E.g. drawing red twice in a row keeps moves at 1, and a blue draw after that makes 2.
        val moves = if (color == ui.lastColor) ui.moves else ui.moves + 1
        _uiState.value = ui.copy(
            gameState = committed,
            drawingColor = null,
            drawingCells = emptyList(),
            moves = moves,
            lastColor = color,
            history = ui.history + PipesTurn(ui.gameState, ui.moves, ui.lastColor),
        )
        // Each commit that leaves the board won saves again, with its move count.
        if (PipesRules.isWon(level, committed)) {
            if (ui.packIndex == DAILY_PACK) {
                // Daily scores are stored under dailyDay, the day the pack was built for.
                repository.saveDailyScore(level.id, dailyDay.value, moves)
            } else {
                repository.saveLevelScore(level.id, moves)
            }
            achievementsManager.syncProgress()
        }
    }

    override fun onUndo() {
        val ui = _uiState.value
        // Does nothing when the history is empty.
        val turn = ui.history.lastOrNull() ?: return
        _uiState.value = ui.copy(
            gameState = turn.gameState,
            drawingColor = null,
            drawingCells = emptyList(),
            moves = turn.moves,
            lastColor = turn.lastColor,
            history = ui.history.dropLast(1),
        )
    }

    override fun onRestart() {
        val ui = _uiState.value
        // Keeps pack, level index and level data. Every other field returns to its default,
        // including the history, so a restart cannot be undone.
        _uiState.value = PipesUiState(ui.packIndex, ui.levelIndex, ui.levelData)
    }

    fun setColorblind(enabled: Boolean) {
        // The write runs asynchronously; settings updates when the data store emits the new value.
        viewModelScope.launch { dataStore.putBoolean(COLORBLIND, enabled) }
    }

    /** Stores the reminder setting and schedules or cancels the daily reminder. */
    fun setNotificationsEnabled(enabled: Boolean) {
        val app = getApplication<Application>()
        // The reminder is scheduled with the stored time before the enabled flag is written.
        val time = settings.value
        if (enabled) {
            ReminderWorker.schedule(app, time.reminderHour, time.reminderMinute)
        } else {
            ReminderWorker.cancel(app)
        }
        viewModelScope.launch { dataStore.putBoolean(REMINDER_ENABLED, enabled) }
    }

    fun dismissAchievement() {
        achievementsManager.dismissNewAchievement()
    }

    companion object {
        /** The pack index of the daily levels. */
        const val DAILY_PACK = -2
        const val DAILY_PACK_NAME = "Daily"
        private const val COLORBLIND = "colorblind"
        private const val REMINDER_ENABLED = "reminder_enabled"
        private const val REMINDER_HOUR = "reminder_hour"
        private const val REMINDER_MINUTE = "reminder_minute"
        /**
         * A Long because the data store reads the hour through longFlow.
         */
        private const val DEFAULT_REMINDER_HOUR = 19L
    }
}
