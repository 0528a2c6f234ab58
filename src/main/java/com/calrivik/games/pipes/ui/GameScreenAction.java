/*
 * Id 0 calls onUndo and every other id calls onRestart on the same PipesActions, and each call
 * returns Unit, so Kotlin can pass an instance wherever a () -> Unit callback is expected.
 */
package com.calrivik.games.pipes.ui;

import com.calrivik.games.pipes.platform.PipesActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument callback bound to one PipesActions. actionId chooses which action it fires.
 */
public final class GameScreenAction implements Function0 {
    public final byte actionId;
    public final PipesActions actions;

    public GameScreenAction(PipesActions actions, byte actionId) {
        this.actionId = actionId;
        this.actions = actions;
    }

    @Override
    public final Object invoke() {
        // Only 0 is matched, so any other byte, not just 1, falls through to onRestart.
        switch (actionId) {
            case 0:
                actions.onUndo();
                return Unit.INSTANCE;
            default:
                actions.onRestart();
                return Unit.INSTANCE;
        }
    }
}
