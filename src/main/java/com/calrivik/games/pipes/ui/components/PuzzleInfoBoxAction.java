package com.calrivik.games.pipes.ui.components;

import androidx.compose.ui.text.TextLayoutResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Variant 0 / 1: step the level down / up; any other variant: line lookup for an offset. */
public final class PuzzleInfoBoxAction implements Function0 {
    public final byte variant;
    public final Object target;
    public final int value;

    /**
     * The value field holds the level for variants 0 and 1 and a text offset otherwise. The target
     * object must fit the cast its variant applies.
     */
    public PuzzleInfoBoxAction(Object target, int value, byte variant) {
        this.variant = variant;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    Function1 onLevelChange = (Function1) target;
                    // No bounds check happens here. The previous button's enabled state keeps the
                    // level sent at 0 or above.
                    onLevelChange.invoke(value - 1);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Function1 onLevelChange = (Function1) target;
                    onLevelChange.invoke(value + 1);
                    return Unit.INSTANCE;
                }
            default:
                // This returns the line index instead of Unit, and it needs a TextLayoutResult.
                return ((TextLayoutResult) target).getMultiParagraph().getLineForOffset(value);
        }
    }
}
