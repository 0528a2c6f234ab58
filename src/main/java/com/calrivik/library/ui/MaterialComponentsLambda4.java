/*
 * Captures an IconsKt.IconButton call's arguments and repeats that call when invoked with a
 * composer. The stored change flags are passed with their lowest bit set, and the default mask is
 * passed unchanged.
 */
package com.calrivik.library.ui;

import androidx.compose.material3.IconButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MaterialComponentsLambda4 implements Function2 {
    public final ComposableLambdaImpl $content;
    public final IconButtonColors $minSize;
    public final Modifier $modifier;
    /**
     * Despite its name, a boolean passed as IconButton's third argument; the Function0 in $size is
     * the first.
     */
    public final boolean $onClick;
    public final Function0 $size;
    public final int $$changed;
    public final int $$default;

    public MaterialComponentsLambda4(Function0 function0, Modifier modifier, boolean onClick, IconButtonColors iconButtonColors, ComposableLambdaImpl composableLambdaImpl, int changed, int defaults) {
        this.$size = function0;
        this.$modifier = modifier;
        this.$onClick = onClick;
        this.$minSize = iconButtonColors;
        this.$content = composableLambdaImpl;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Order is Function0, modifier, boolean, colors, content; the flags argument given to
        // invoke is unboxed and dropped.
        IconsKt.IconButton(this.$size, this.$modifier, this.$onClick, this.$minSize, this.$content, composer, Updater.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
