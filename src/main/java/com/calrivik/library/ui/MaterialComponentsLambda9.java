/*
 * Captures the arguments of IconsKt.TopAppBar_iHT_50w and repeats that call when invoked with a
 * composer. The constructor drops its changed argument, so every replay passes flags derived from
 * the constant 1.
 */
package com.calrivik.library.ui;

import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MaterialComponentsLambda9 implements Function2 {
    public final ComposableLambdaImpl $title;
    /**
     * Holds the TopAppBarColors, passed sixth; the Modifier is in $size and goes second.
     */
    public final TopAppBarColors $modifier;
    public final Modifier $size;
    public final Function3 $windowInsets;
    public final Function2 $minSize;
    /**
     * Float passed unchanged in the fifth position.
     */
    public final float $maxSize;
    public final TopAppBarScrollBehavior $scrollBehavior;

    public MaterialComponentsLambda9(ComposableLambdaImpl composableLambdaImpl, Modifier modifier, Function2 function2, Function3 function3, float maxSize, TopAppBarColors topAppBarColors, TopAppBarScrollBehavior topAppBarScrollBehavior, int changed) {
        this.$title = composableLambdaImpl;
        this.$size = modifier;
        this.$minSize = function2;
        this.$windowInsets = function3;
        this.$maxSize = maxSize;
        this.$modifier = topAppBarColors;
        this.$scrollBehavior = topAppBarScrollBehavior;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Order is content lambda, modifier, Function2, Function3, float, colors, scroll behavior;
        // the incoming flag argument is unboxed but unused.
        IconsKt.TopAppBar_iHT_50w(this.$title, this.$size, this.$minSize, this.$windowInsets, this.$maxSize, this.$modifier, this.$scrollBehavior, composer, Updater.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
