package com.calrivik.games.pipes.util

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.calrivik.games.pipes.data.LevelPack
import com.calrivik.games.pipes.domain.dailyStreak
import com.calrivik.library.util.LevelStats
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.time.Clock
import java.time.LocalDate

/**
 * The player's stats: the best score of each solved level in the SQLite database [LEVEL_STATS],
 * and of each solved daily level, with its day, in [DAILY_STATS]. A database is opened for each
 * read or write and closed after it, so a restored file is what the next one reads.
 */
class PipesRepository(context: Context) {
    private val app = context.applicationContext

    /** The clock that tells the day of the daily puzzles. */
    var clock: Clock = Clock.systemDefaultZone()

    private val _levelStats = MutableStateFlow(readStats(LEVEL_STATS))
    val levelStats: StateFlow<Map<String, LevelStats>> = _levelStats.asStateFlow()

    private val _dailyStats = MutableStateFlow(readStats(DAILY_STATS))
    val dailyStats: StateFlow<Map<String, LevelStats>> = _dailyStats.asStateFlow()

    private val _dailyDays = MutableStateFlow(readDays())
    /** The days on which at least one daily level was solved. */
    val dailyDays: StateFlow<Set<Long>> = _dailyDays.asStateFlow()

    /** Today as an epoch day in the device's zone. */
    fun today(): Long = LocalDate.now(clock).toEpochDay()

    /** Stores [moves] for the level [id] when it beats the stored best. */
    fun saveLevelScore(id: String, moves: Int) {
        save(LEVEL_STATS, id, moves, 0L)
        _levelStats.value = readStats(LEVEL_STATS)
    }

    /** Stores [moves] for the daily level [id] of [day] when it beats the stored best. */
    fun saveDailyScore(id: String, day: Long, moves: Int) {
        save(DAILY_STATS, id, moves, day)
        _dailyStats.value = readStats(DAILY_STATS)
        _dailyDays.value = readDays()
    }

    fun solvedCount(): Int = _levelStats.value.size + _dailyStats.value.size

    fun perfectCount(): Int = LevelPack.PACKS.sumOf { pack ->
        pack.levels.count { level -> _levelStats.value[level.id]?.let { it.bestScore <= level.optimalMoves } == true }
    }

    fun dailyStreak(): Long = dailyStreak(_dailyDays.value, today())

    private fun <T> database(name: String, block: (SQLiteDatabase) -> T): T {
        val file = app.getDatabasePath(name)
        file.parentFile?.mkdirs()
        return SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE IF NOT EXISTS stats (id TEXT PRIMARY KEY, best_score INTEGER NOT NULL, day INTEGER NOT NULL)")
            block(db)
        }
    }

    private fun save(name: String, id: String, moves: Int, day: Long) = database(name) { db ->
        val best = db.rawQuery("SELECT best_score FROM stats WHERE id = ?", arrayOf(id)).use {
            if (it.moveToFirst()) it.getInt(0) else null
        }
        if (best == null || moves < best) {
            db.execSQL("INSERT OR REPLACE INTO stats (id, best_score, day) VALUES (?, ?, ?)", arrayOf<Any>(id, moves, day))
        }
    }

    private fun readStats(name: String): Map<String, LevelStats> = database(name) { db ->
        db.rawQuery("SELECT id, best_score FROM stats", null).use { cursor ->
            buildMap { while (cursor.moveToNext()) put(cursor.getString(0), LevelStats(cursor.getInt(1))) }
        }
    }

    private fun readDays(): Set<Long> = database(DAILY_STATS) { db ->
        db.rawQuery("SELECT DISTINCT day FROM stats", null).use { cursor ->
            buildSet { while (cursor.moveToNext()) add(cursor.getLong(0)) }
        }
    }

    companion object {
        const val LEVEL_STATS = "level_stats"
        const val DAILY_STATS = "daily_stats"
    }
}
