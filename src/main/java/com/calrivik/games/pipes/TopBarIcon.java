package com.calrivik.games.pipes;

import androidx.compose.runtime.Composer;

import com.calrivik.library.ui.IconsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The two composable lambdas Navigation keeps: icon id 5 is the game center icon, any other id the settings icon. */
public final class TopBarIcon implements Function2 {
    public final byte iconId;

    public TopBarIcon(byte iconId) {
        this.iconId = iconId;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (iconId) {
            case 5:
                IconsKt.IconGameCenter((Composer) composer, 0);
                return Unit.INSTANCE;
            default:
                IconsKt.IconSettings((Composer) composer, 0);
                return Unit.INSTANCE;
        }
    }
}
