package com.calrivik.games.pipes.util

import android.app.Application
import java.lang.ref.WeakReference
import com.calrivik.library.util.Achievement
import com.calrivik.library.util.DataStoreUtils
import com.calrivik.library.util.achievementsJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.ListSerializer

class PipesAchievementsManager(
    application: Application,
    achievementsJsonString: String,
    private val repository: WeakReference<PipesRepository>
) {
    private val dataStore = DataStoreUtils.getInstance(application)
    private val achievements: List<Achievement> = achievementsJson.decodeFromString(
        ListSerializer(Achievement.serializer()), achievementsJsonString)

    /**
     * Builds a new flow on each read. Progress entries come back in the order of achievements, so
     * zipping by index pairs each achievement with its own key. A missing unlocked set reads as
     * empty.
     */
    val achievementStatuses
        get() = combine(
            dataStore.stringSetFlow(PREF_ACHIEVEMENTS),
            combine(achievements.map { dataStore.longFlow("${PREF_ACHIEVEMENT_PROGRESS}${it.id}") }) { it }
        ) { unlocked, progress ->
            Pair(
                achievements.zip(List(achievements.size) { progress[it] }).toMap(),
                unlocked ?: setOf()
            )
        }

    /**
     * SupervisorJob keeps one failed save from cancelling the other launched coroutines.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val _newAchievement = MutableStateFlow<Achievement?>(null)
    val newAchievement = _newAchievement.asStateFlow()
    private val progressLock = Mutex()

    fun onAchievementUnlocked(id: String) {
        // Unknown ids are ignored.
        val achievement = achievements.find { it.id == id } ?: return

        scope.launch {
            // Save to unlocked set
            dataStore.editStringSet(PREF_ACHIEVEMENTS) { current ->
                current.add(id)
            }
            // Show notification
            _newAchievement.update { achievement }
            // Clear notification after delay
            kotlinx.coroutines.delay(1500)
            // Clears whatever is shown at that moment, including an achievement unlocked within
            // the last 1500 ms.
            _newAchievement.update { null }
        }
    }

    fun onProgressUpdated(id: String, progress: Int) {
        val achievement = achievements.find { it.id == id } ?: return

        // One report at a time reads and writes the stored progress, so a smaller one cannot
        // overwrite a larger one, nor can two reports both unlock.
        scope.launch { progressLock.withLock {
            // Get current progress
            val currentProgress = dataStore.longFlow("${PREF_ACHIEVEMENT_PROGRESS}${id}").first()

            // Stored progress only ever rises. With goal 10 and stored 8, a report of 12 stores 12
            // and unlocks. With stored 10, a report of 12 stores 12 but does not unlock again.
            if (progress > currentProgress) {
                dataStore.putLong("${PREF_ACHIEVEMENT_PROGRESS}${id}", progress.toLong())

                // Check if newly unlocked
                if (currentProgress < achievement.goal && progress >= achievement.goal) {
                    onAchievementUnlocked(id)
                }
            }
        } }
    }

    /** Hides the banner before its time is up. */
    fun dismissNewAchievement() {
        _newAchievement.update { null }
    }

    /**
     * Reports each achievement's progress from the stored stats: ids starting with "solve" count
     * the solved levels, "perfect" the pack levels solved in their optimal moves, "streak" the
     * daily streak.
     */
    fun syncProgress() {
        val stats = repository.get() ?: return
        val counts = mapOf(
            "solve" to stats.solvedCount(),
            "perfect" to stats.perfectCount(),
            "streak" to stats.dailyStreak().toInt(),
        )
        for (achievement in achievements) {
            counts[achievement.id.substringBefore('_')]?.let { onProgressUpdated(achievement.id, it) }
        }
    }

    companion object {
        private const val PREF_ACHIEVEMENTS = "achievements"
        private const val PREF_ACHIEVEMENT_PROGRESS = "achievement_progress_"
    }
}
