package com.calrivik.games.pipes

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.calrivik.games.pipes.data.CellPos
import com.calrivik.games.pipes.platform.PipesViewModel
import com.calrivik.library.util.DataStoreUtils
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Closes the DataStore the app keeps open, so that each test's app reads its own files; also drops
 * the AndroidViewModelFactory that lifecycle keeps in a static, which would otherwise hand the first
 * test's Application (and so its files) to the view models of every later test in the JVM.
 */
class FreshStores : TestWatcher() {
    override fun starting(description: Description) {
        DataStoreUtils.release()
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
    }
    override fun finished(description: Description) = DataStoreUtils.release()
}

private fun pipe(vararg cells: Int) = cells.toList().chunked(2) { CellPos(it[0], it[1]) }

/** The pipes that solve Starter level 1 (5×5, 4 pipes), each from one endpoint to the other. */
val STARTER_1 = listOf(
    pipe(3, 3, 3, 4, 4, 4, 4, 3, 4, 2, 4, 1, 4, 0),
    pipe(3, 0, 3, 1, 3, 2, 2, 2, 2, 1),
    pipe(2, 0, 1, 0, 0, 0, 0, 1, 1, 1, 1, 2, 0, 2, 0, 3),
    pipe(0, 4, 1, 4, 2, 4, 2, 3, 1, 3),
)

/** The pipes that solve Starter level 8 (5×5, a bridge at 2,2 crossed by pipes 0 and 1). */
val STARTER_BRIDGE = listOf(
    pipe(2, 0, 2, 1, 2, 2, 2, 3, 2, 4),
    pipe(0, 2, 1, 2, 2, 2, 3, 2, 4, 2),
    pipe(0, 1, 0, 0, 1, 0, 1, 1),
    pipe(0, 3, 0, 4, 1, 4, 1, 3),
    pipe(3, 1, 3, 0, 4, 0, 4, 1),
    pipe(3, 3, 3, 4, 4, 4, 4, 3),
)

/** The pipes that solve Honeycomb level 1. */
val HONEYCOMB_1 = listOf(
    pipe(0, 3, 0, 4, 1, 4),
    pipe(1, 5, 2, 5, 2, 4, 3, 4, 3, 3),
    pipe(3, 2, 3, 1, 2, 1, 2, 0, 1, 0, 1, 1),
    pipe(0, 1, 0, 2, 1, 2, 1, 3, 2, 3, 2, 2),
)

/** Starts MainActivity as Android does and returns the view model its screens use. */
fun startViewModel(): PipesViewModel {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    return ViewModelProvider(activity)[PipesViewModel::class.java]
}

/** Draws [pipe] as the board's gesture does: press on its first cell, move over the rest, release. */
fun PipesViewModel.draw(pipe: List<CellPos>) {
    startDraw(pipe.first())
    pipe.drop(1).forEach { extendPath(it) }
    commitDraw()
}

/** Runs the main looper until [condition] holds (the stores write on other threads). */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
