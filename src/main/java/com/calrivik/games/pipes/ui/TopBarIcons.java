package com.calrivik.games.pipes.ui;

import androidx.compose.runtime.Composer;

import com.calrivik.games.pipes.NavigationKt;

/**
 * The pack list's top bar icons: the composable lambdas NavigationKt keeps, called from Java
 * because Kotlin cannot name their internal type.
 */
public final class TopBarIcons {
    private TopBarIcons() {
    }

    public static void GameCenter(Composer composer) {
        NavigationKt.gameCenterIcon.invoke(composer, 0);
    }

    public static void Settings(Composer composer) {
        NavigationKt.settingsIcon.invoke(composer, 0);
    }
}
