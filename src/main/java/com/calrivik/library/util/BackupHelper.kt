package com.calrivik.library.util

import android.content.Context
import android.app.Notification
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.datastore.preferences.preferencesDataStoreFile
import com.calrivik.games.pipes.util.PipesAchievementsManager
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

/** The app's data as one zip archive, and the hooks the navigation composes. */
object BackupHelper {
    private const val SHARED_PREFS = "shared_prefs/"
    private const val DATASTORE = "datastore/"
    private const val DATABASES = "databases/"
    private const val FILES = "files/"
    private val DATABASE_SUFFIXES = listOf("", "-journal", "-wal", "-shm")

    private fun sharedPrefsFile(context: Context, name: String) = File(context.dataDir, "shared_prefs/$name.xml")

    /**
     * Writes one zip archive to [output] holding the named shared preferences, DataStore files,
     * SQLite databases (with their journal files) and files; names with nothing on disk are skipped.
     */
    @JvmStatic
    fun performFullBackup(
        context: Context,
        sharedPreferences: List<String>,
        dataStores: List<String>,
        databases: List<String>,
        files: List<String>,
        output: OutputStream,
    ) {
        val entries = sharedPreferences.map { SHARED_PREFS + it to sharedPrefsFile(context, it) } +
            dataStores.map { DATASTORE + it to context.preferencesDataStoreFile(it) } +
            databases.flatMap { name ->
                DATABASE_SUFFIXES.map { DATABASES + name + it to File(context.getDatabasePath(name).path + it) }
            } +
            files.map { FILES + it to File(context.filesDir, it) }
        val zip = ZipOutputStream(output)
        for ((entryName, file) in entries) {
            if (!file.isFile) continue
            zip.putNextEntry(ZipEntry(entryName))
            file.inputStream().use { it.copyTo(zip) }
            zip.closeEntry()
        }
        zip.finish()
    }

    /**
     * Reads an archive written by [performFullBackup] and puts each entry of the named shared
     * preferences, DataStores and databases back in its place; file entries go into [filesMap].
     */
    @JvmStatic
    fun performFullRestore(
        context: Context,
        sharedPreferences: List<String>,
        dataStores: List<String>,
        databases: List<String>,
        filesMap: MutableMap<String, ByteArray>,
        input: InputStream,
    ) {
        // The open DataStore keeps its data in memory: close it, so the restored file is read.
        if (dataStores.isNotEmpty()) DataStoreUtils.release()
        val cleared = mutableSetOf<String>()
        val zip = ZipInputStream(input)
        while (true) {
            val entry = zip.nextEntry ?: break
            val name = entry.name
            val target = when {
                name.startsWith(SHARED_PREFS) && name.removePrefix(SHARED_PREFS) in sharedPreferences ->
                    sharedPrefsFile(context, name.removePrefix(SHARED_PREFS))
                name.startsWith(DATASTORE) && name.removePrefix(DATASTORE) in dataStores ->
                    context.preferencesDataStoreFile(name.removePrefix(DATASTORE))
                name.startsWith(DATABASES) -> {
                    val file = name.removePrefix(DATABASES)
                    val database = databases.firstOrNull { db -> DATABASE_SUFFIXES.any { db + it == file } }
                    database?.let { db ->
                        // Journal files of the current database would be applied to the restored one.
                        if (cleared.add(db)) DATABASE_SUFFIXES.forEach { File(context.getDatabasePath(db).path + it).delete() }
                        File(context.getDatabasePath(db).path + file.removePrefix(db))
                    }
                }
                name.startsWith(FILES) -> {
                    filesMap[name.removePrefix(FILES)] = zip.readBytes()
                    null
                }
                else -> null
            } ?: continue
            target.parentFile?.mkdirs()
            target.outputStream().use { zip.copyTo(it) }
        }
    }

    /** Opens [settingsRoute] once when the activity was started from the system's notification settings. */
    @JvmStatic
    @Composable
    fun openSettingsIfRequested(backStack: NavBackStack, settingsRoute: Any) {
        val intent = LocalActivity.current?.intent
        LaunchedEffect(backStack) {
            if (intent?.hasCategory(Notification.INTENT_CATEGORY_NOTIFICATION_PREFERENCES) == true) backStack.add(settingsRoute)
        }
    }

    /** Brings the achievements' progress up to date with the stored stats once the app is shown. */
    @JvmStatic
    @Composable
    fun GameHubComposeHook(achievementsManager: PipesAchievementsManager) {
        LaunchedEffect(achievementsManager) { achievementsManager.syncProgress() }
    }
}
