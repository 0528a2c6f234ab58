package com.calrivik.games.pipes.ui;

import com.calrivik.games.pipes.platform.PipesActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument callback bound to one PipesActions. $classId chooses which action it fires.
 */
public final class GameBoardScreenLambda1 implements Function0 {
    public final byte $classId;
    public final PipesActions f$0;

    public GameBoardScreenLambda1(PipesActions pipesActions, byte b) {
        this.$classId = b;
        this.f$0 = pipesActions;
    }

    @Override
    public final Object invoke() {
        byte b = this.$classId;
        Unit unit = Unit.INSTANCE;
        PipesActions pipesActions = this.f$0;
        // Id 0 undoes a move. Every other id restarts the level.
        switch (b) {
            case 0:
                pipesActions.onUndo();
                return unit;
            default:
                pipesActions.onRestart();
                return unit;
        }
    }
}
