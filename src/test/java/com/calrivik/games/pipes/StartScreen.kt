/*
 * Launches the main activity through a Compose test rule and waits for it to settle. It then
 * prints the text and content descriptions of every semantics node to standard output, and finally
 * writes a PNG of the root view.
 */
package com.calrivik.games.pipes

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the program: MainActivity under Robolectric. Prints the text the first screen shows and
 * saves a screenshot to target/start-screen.png. Not part of the default test run (see README).
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreen {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        // This lets composition and pending effects finish, so the tree read next is the one on
        // screen.
        rule.waitForIdle()
        // The matcher accepts every node, and the unmerged tree lists the text of child nodes one
        // by one instead of folded into their parents.
        rule.onAllNodes(SemanticsMatcher("shown") { true }, useUnmergedTree = true).fetchSemanticsNodes().forEach { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { println(it.text) }
            // Brackets set content descriptions apart from visible text in the printed output.
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { println("[$it]") }
        }
        val file = File("target/start-screen.png")
        // PNG is lossless, so the quality argument of 100 has no effect on the image.
        file.outputStream().use { rule.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
