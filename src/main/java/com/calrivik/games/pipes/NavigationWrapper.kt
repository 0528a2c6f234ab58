package com.calrivik.games.pipes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.viewModel
import com.calrivik.games.pipes.platform.PipesViewModel
import com.calrivik.games.pipes.ui.PipesTheme

/** The app's content: the view model and the navigation in the app's theme. */
@Composable
fun NavigationWrapper() {
    val viewModel: PipesViewModel = viewModel()
    PipesTheme {
        NavigationKt.Navigation(viewModel, currentComposer, 0)
    }
}
