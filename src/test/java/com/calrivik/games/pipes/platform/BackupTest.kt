/*
 * Exercises AppBackupAgent end to end under Robolectric. One test solves a level and turns on
 * colour-blind mode, then backs up, wipes the app's data directory and restores into a running
 * app. The other shows that the agent sends nothing when the previous state file holds a later
 * timestamp. Each state file holds one 8-byte long, written and read through ByteBuffer, and that
 * is how the tests see the timestamp the agent records.
 */
package com.calrivik.games.pipes.platform

import android.app.Application
import android.os.ParcelFileDescriptor
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.calrivik.games.pipes.FreshStores
import com.calrivik.games.pipes.STARTER_1
import com.calrivik.games.pipes.draw
import com.calrivik.games.pipes.startViewModel
import com.calrivik.games.pipes.ui.syncLevelState
import com.calrivik.games.pipes.waitUntil
import com.calrivik.library.util.DataStoreUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.BackupDataInputBuilder
import org.robolectric.shadows.BackupDataOutputFactory
import java.io.File
import java.nio.ByteBuffer

@RunWith(AndroidJUnit4::class)
class BackupTest {
    @get:Rule
    val stores = FreshStores()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** A state file of the backup manager's, outside the app's data; [timestamp] null leaves it empty. */
    private fun stateFile(timestamp: Long? = null) = File.createTempFile("state", null).apply {
        deleteOnExit()
        // ByteBuffer writes the long big-endian, which matches the read in timestampOf.
        if (timestamp != null) writeBytes(ByteBuffer.allocate(8).putLong(timestamp).array())
    }

    private fun read(file: File) = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)

    /**
     * Read-write, created and truncated, so the agent's new state replaces whatever the temp file
     * held.
     */
    private fun write(file: File) = ParcelFileDescriptor.open(
        file, ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_TRUNCATE
    )

    /**
     * Reads the first eight bytes as a long; an empty file throws BufferUnderflowException, so
     * call it only on files that hold a timestamp.
     */
    private fun timestampOf(file: File) = ByteBuffer.wrap(file.readBytes()).long

    @Test
    fun aSolvedLevelAndColourBlindModeSurviveABackupAWipeAndARestore() {
        val viewModel = startViewModel()
        syncLevelState(viewModel, 0, 0)
        STARTER_1.forEach { viewModel.draw(it) }
        viewModel.setColorblind(true)
        // Both values are saved on other threads, so the backup must wait for them or it would
        // archive the old state.
        waitUntil { viewModel.settings.value.colorblind && "square_1" in viewModel.levelStats.value }

        val agent = Robolectric.setupBackupAgent(AppBackupAgent::class.java)
        val output = BackupDataOutputFactory.newInstance()
        val backedUp = stateFile()
        // The old state is an empty file, so there is no earlier timestamp to compare with, and
        // the agent must send the archive.
        agent.onBackup(read(stateFile()), output, write(backedUp))
        // single() fails unless the agent wrote exactly one entity; that same entity is replayed
        // into the restore below.
        val archive = shadowOf(output).entities.single()
        assertTrue(timestampOf(backedUp) > 0)

        // Closes the stores first, as FreshStores does, so the next start reads the wiped
        // directory and not an open store.
        DataStoreUtils.release()
        app.dataDir.listFiles()!!.forEach { it.deleteRecursively() }
        // The app runs again on the wiped data, and keeps its DataStore open through the restore.
        assertTrue(startViewModel().levelStats.value.isEmpty())
        // Colour-blind mode reads false on the wiped data, so the true seen later can only come
        // from the restore.
        assertFalse(runBlocking { DataStoreUtils.getInstance(app).booleanFlow("colorblind").first() })
        val restoredState = stateFile()
        // The 1 is the app version code that onRestore receives; the restore writes its own state
        // into restoredState.
        agent.onRestore(BackupDataInputBuilder.newBuilder().addEntity(archive).build(), 1, write(restoredState))
        // The restored state must not be older than the one the backup wrote.
        assertTrue(timestampOf(restoredState) >= timestampOf(backedUp))

        val restarted = startViewModel()
        // A freshly started view model must read the restored stats; 4 is the number of pipes in
        // STARTER_1, drawn one stroke each.
        assertEquals(4, restarted.levelStats.value["square_1"]?.bestScore)
        waitUntil { restarted.settings.value.colorblind }
    }

    @Test
    fun anArchiveNotNewerThanTheOldStateIsNotSentAndTheStateIsCarriedForward() {
        val agent = Robolectric.setupBackupAgent(AppBackupAgent::class.java)
        val output = BackupDataOutputFactory.newInstance()
        // One day ahead in milliseconds, so the old state is later than any time the app can stamp
        // now.
        val future = System.currentTimeMillis() + 86_400_000
        val newState = stateFile()
        agent.onBackup(read(stateFile(future)), output, write(newState))
        assertTrue(shadowOf(output).entities.isEmpty())
        // The agent copies the old timestamp into the new state instead of writing the current
        // time.
        assertEquals(future, timestampOf(newState))
    }
}
