/*
 * Backs up the game's DataStore and its level and daily stats as a single zip entity through
 * Android key-value backup, and restores them from that entity. onBackup builds the zip in the
 * cache directory with BackupHelper and uploads it only when the zip's modification time is newer
 * than the timestamp held in the old state. readState and writeState share an eight-byte
 * big-endian timestamp format for that state.
 */
package com.calrivik.games.pipes.platform

import android.app.backup.BackupAgent
import android.app.backup.BackupDataInput
import android.app.backup.BackupDataOutput
import android.os.ParcelFileDescriptor
import com.calrivik.games.pipes.util.PipesRepository
import com.calrivik.library.util.BackupHelper
import com.calrivik.library.util.DataStoreUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.ByteBuffer
import kotlin.math.max

class AppBackupAgent : BackupAgent() {

    /**
     * Reads the whole state file and takes its first eight bytes as a big-endian long; a null
     * descriptor or fewer than eight bytes gives 0, so the next backup is sent.
     */
    private fun readState(state: ParcelFileDescriptor?): Long {
        if (state == null) return 0L
        return FileInputStream(state.fileDescriptor).use {
            val bytes = ByteArrayOutputStream(max(8192, it.available()))
            it.copyTo(bytes)
            bytes.toByteArray()
        }.let { if (it.size >= 8) ByteBuffer.wrap(it).long else 0L }
    }

    override fun onBackup(
        oldState: ParcelFileDescriptor?,
        output: BackupDataOutput?,
        newState: ParcelFileDescriptor?
    ) {
        // The zip is rebuilt on every call and removed at the end, whichever branch runs.
        val storage = File(cacheDir, "backup.zip")
        FileOutputStream(storage).use { output ->
            BackupHelper.performFullBackup(
                this,
                emptyList(),
                listOf(DataStoreUtils.NAME),
                listOf(PipesRepository.LEVEL_STATS, PipesRepository.DAILY_STATS),
                emptyList(),
                output
            )
        }
        // The timestamp of the just-written zip, in milliseconds, is compared against the stored
        // one.
        val storeLastModified = storage.lastModified()
        val stateTimestamp = readState(oldState)

        when {
            // only send data if the backup is newer than the last recorded state
            storeLastModified > stateTimestamp -> {
                // The whole zip goes out as one entity under FULL_BACKUP_KEY.
                val data = storage.readBytes()
                output?.writeEntityHeader(FULL_BACKUP_KEY, data.size)
                output?.writeEntityData(data, data.size)
                newState?.let { writeState(it, storeLastModified) }
            }
            // otherwise carry the previous state forward
            oldState != null && newState != null -> {
                // readState has consumed the old state, so its timestamp is written anew for the
                // next comparison.
                writeState(newState, stateTimestamp)
            }
        }
        storage.delete()
    }

    override fun onRestore(
        data: BackupDataInput?,
        appVersionCode: Int,
        newState: ParcelFileDescriptor?
    ) {
        // A null input ends the loop at once, and entities under any other key are skipped.
        while (data != null && data.readNextHeader()) {
            when (data.key) {
                FULL_BACKUP_KEY -> {
                    val size = data.dataSize
                    val buffer = ByteArray(size)
                    data.readEntityData(buffer, 0, size)
                    val cacheFile = File(cacheDir, "restore.zip")
                    // The bytes are staged in a cache file so performFullRestore can read them as
                    // a stream; the file is deleted afterwards.
                    FileOutputStream(cacheFile).use { it.write(buffer) }
                    val filesMap = mutableMapOf<String, ByteArray>()
                    FileInputStream(cacheFile).use { fis ->
                        BackupHelper.performFullRestore(
                            this,
                            emptyList(),
                            listOf(DataStoreUtils.NAME),
                            listOf(PipesRepository.LEVEL_STATS, PipesRepository.DAILY_STATS),
                            filesMap,
                            fis
                        )
                    }
                    cacheFile.delete()
                    // Records the restore time, so later onBackup calls compare against it.
                    newState?.let { writeState(it, System.currentTimeMillis()) }
                }
                else -> data.skipEntityData()
            }
        }
    }

    companion object {
        private const val FULL_BACKUP_KEY = "full_backup"

        /**
         * Writes the timestamp as eight big-endian bytes, the layout readState expects.
         */
        @JvmStatic
        fun writeState(state: ParcelFileDescriptor, timestamp: Long) {
            FileOutputStream(state.fileDescriptor).use {
                it.write(ByteBuffer.allocate(8).putLong(timestamp).array())
            }
        }
    }
}
