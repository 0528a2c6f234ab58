/*
 * Captures the arguments of IconsKt.Surface_T9BRK9s and repeats that call with a composer, using
 * the stored change flags with bit 1 set and the stored default mask.
 */
package com.calrivik.library.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MaterialComponentsLambda5 implements Function2 {
    /**
     * The two long fields are handed on as raw longs without being inspected.
     */
    public final long $color;
    public final ComposableLambdaImpl $content;
    public final long $contentColor;
    public final Modifier $modifier;
    /**
     * Holds the Shape, the second argument of the call.
     */
    public final Shape $size;
    public final int $$changed;
    public final int $$default;

    public MaterialComponentsLambda5(Modifier modifier, Shape shape, long color, long contentColor, ComposableLambdaImpl composableLambdaImpl, int changed, int defaults) {
        this.$modifier = modifier;
        this.$size = shape;
        this.$color = color;
        this.$contentColor = contentColor;
        this.$content = composableLambdaImpl;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // invoke's own flag argument is unboxed but not used; only the captured flags reach the
        // call.
        IconsKt.Surface_T9BRK9s(this.$modifier, this.$size, this.$color, this.$contentColor, this.$content, composer, Updater.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
