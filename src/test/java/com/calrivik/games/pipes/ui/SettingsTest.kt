/*
 * Tests the settings screen, the daily reminder and colour-blind drawing. It uses ActivityScenario
 * with an empty compose rule, which attaches to whichever activity is launched. Before each test,
 * WorkManager is set up with a synchronous executor, so scheduled work can be inspected and driven
 * at once. The first test turns both switches on and checks the permission request, the reminder's
 * schedule and its notification. It then restarts the app, checks that both switches stayed on,
 * and checks that turning the reminder off cancels it. The other two tests open settings from the
 * system's notification-preferences intent and read the letters the board draws in colour-blind
 * mode.
 */
package com.calrivik.games.pipes.ui

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.semantics.SemanticsInfo
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.calrivik.games.pipes.FreshStores
import com.calrivik.games.pipes.MainActivity
import com.calrivik.games.pipes.platform.PipesViewModel
import com.calrivik.games.pipes.platform.ReminderWorker
import com.calrivik.games.pipes.waitUntil
import com.calrivik.library.util.DataStoreUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDateTime

@RunWith(AndroidJUnit4::class)
class SettingsTest {
    @get:Rule(order = 0)
    val stores = FreshStores()

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * JUnit runs this inside the rules and before each test, so WorkManager.getInstance returns
     * the test instance.
     */
    @Before
    fun workManager() = WorkManagerTestInitHelper.initializeTestWorkManager(
        app, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
    )

    /**
     * single() requires exactly one entry under the reminder's unique work name.
     */
    private fun reminder() = WorkManager.getInstance(app).getWorkInfosForUniqueWork(ReminderWorker.WORK_NAME).get().single()

    /** Waits in real time, running the main dispatcher the compose rule replaces, while the stores write. */
    private fun settle(condition: () -> Boolean) = waitUntil { rule.waitForIdle(); condition() }

    private fun viewModelOf(scenario: ActivityScenario<MainActivity>): PipesViewModel {
        lateinit var viewModel: PipesViewModel
        // onActivity runs the block on the main thread before it returns, so viewModel is set by
        // the time it is read.
        scenario.onActivity { viewModel = ViewModelProvider(it)[PipesViewModel::class.java] }
        return viewModel
    }

    @Test
    fun bothSwitchesStayOnAfterARestartAndTheReminderFiresAtItsTime() {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.onNodeWithContentDescription("Settings").performClick()
        rule.onNodeWithText("Every day at 19:00").assertExists()
        // Toggles are taken in screen order: index 0 is colour-blind mode, and index 1 is the
        // reminder, which the later cancel shows.
        rule.onAllNodes(isToggleable())[0].performClick()
        rule.onAllNodes(isToggleable())[1].performClick()
        scenario.onActivity {
            // The permission asked for must be POST_NOTIFICATIONS and no other.
            assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(it).lastRequestedPermission.requestedPermissions.single())
        }
        val settings = viewModelOf(scenario).settings
        settle { settings.value.colorblind && settings.value.reminderEnabled }

        val work = reminder()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // The reminder repeats once a day.
        assertEquals(Duration.ofDays(1).toMillis(), work.periodicityInfo?.repeatIntervalMillis)
        val firesAt = LocalDateTime.now().plus(Duration.ofMillis(work.initialDelayMillis))
        // The first run must fall within a minute of 19:00 on its own day. At 18:00, for example,
        // the delay is about one hour.
        assertTrue(Duration.between(firesAt.toLocalDate().atTime(19, 0), firesAt).abs() < Duration.ofMinutes(1))
        // Marks the initial delay as met, so the synchronous executor runs the worker now and it
        // posts the notification.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(work.id)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Your daily puzzles are ready", posted.extras.getString(Notification.EXTRA_TITLE))
        // Tapping the notification opens MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component?.className)

        // The app restarts: a new process opens the stored settings anew.
        scenario.close()
        // The relaunch then opens the DataStore from disk instead of reusing the open instance.
        DataStoreUtils.release()
        ActivityScenario.launch(MainActivity::class.java)
        rule.onNodeWithContentDescription("Settings").performClick()
        // Both toggles are on after the relaunch, which shows that both settings were stored.
        settle { rule.onAllNodes(isOn()).fetchSemanticsNodes().size == 2 }
        rule.onAllNodes(isToggleable())[1].performClick()
        // Turning the reminder off cancels its unique work.
        assertEquals(WorkInfo.State.CANCELLED, reminder().state)
    }

    @Test
    fun theSystemsNotificationSettingsOpenSettingsOnce() {
        // The intent the system sends for an app's notification settings. The activity the
        // manifest declares for it is resolved and launched by explicit class name.
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Notification.INTENT_CATEGORY_NOTIFICATION_PREFERENCES)
            .setPackage(app.packageName)
        val declared = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        ActivityScenario.launch<MainActivity>(intent.setClassName(declared.packageName, declared.name))
        rule.onNodeWithText("Colour-blind mode").assertExists()
        // One back leads from settings to the start screen, not to a second settings screen.
        Espresso.pressBack()
        rule.onNodeWithText("Starter").assertExists()
        rule.onNodeWithText("Colour-blind mode").assertDoesNotExist()
    }

    /** The draw blocks of the board canvases under [node], as its Canvas composable holds them. */
    private fun boardDrawings(node: SemanticsInfo): List<GameBoardPainter> = node.getModifierInfo()
        .flatMap { (it.modifier as? InspectableValue)?.inspectableElements?.map { element -> element.value }.orEmpty() }
        .filterIsInstance<GameBoardPainter>() + node.childrenInfo.flatMap(::boardDrawings)

    @Test
    fun colourBlindModeLettersTheEndpointsOfAGame() {
        val viewModel = viewModelOf(ActivityScenario.launch(MainActivity::class.java))
        // Set before the level opens; settle then waits until the board state reports it.
        viewModel.setColorblind(true)
        rule.onNodeWithText("Starter").performClick()
        rule.onNodeWithText("1").performClick()
        settle { viewModel.gameBoardState.value?.colorblind == true }
        val canvas = android.graphics.Canvas()
        // single() requires exactly one board painter in the semantics tree.
        val board = boardDrawings(rule.onRoot().fetchSemanticsNode().layoutInfo as SemanticsInfo).single()
        // Runs the painter on a 500×500 area at density 1 over a plain Android Canvas, whose
        // shadow records each drawText call.
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, androidx.compose.ui.graphics.Canvas(canvas), Size(500f, 500f)) {
            board(this)
        }
        val shadow = shadowOf(canvas)
        val letters = (0 until shadow.textHistoryCount).map { shadow.getDrawnTextEvent(it).text }
        // Starter level 1 has four pipes, and each letter is drawn twice, once on each of its
        // pipe's two endpoints, in colour order.
        assertEquals(listOf("A", "A", "B", "B", "C", "C", "D", "D"), letters)
    }
}
