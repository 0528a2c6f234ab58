package com.calrivik.library.util

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Shows the top entry of [backStack], built by [entryProvider] for its route as a composable
 * `(route, Composer, changed)` function; the system back pops one entry while more than one is open.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("MainNavigation")
@Composable
fun MainNavigation(
    backStack: NavBackStack,
    modifier: Modifier?,
    containerColor: Color,
    entryProvider: (Any) -> Any,
) {
    BackHandler(enabled = backStack.backend.size > 1) { backStack.pop() }
    val depth = backStack.backend.size
    val route = backStack.backend[depth - 1]
    Box((modifier ?: Modifier).fillMaxSize().background(containerColor)) {
        key(depth, route) {
            val entry = entryProvider(route) as (Any, Any, Any) -> Any?
            entry(route, currentComposer, 0)
        }
    }
}
