/*
 * Captures the nine arguments of IconsKt.DetailScaffold and, when called with a composer, calls
 * DetailScaffold again with the same values. The flag word comes from the constant 1. The incoming
 * flag argument is unboxed but ignored, so repeated calls always pass identical flags.
 */
package com.calrivik.library.ui;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DetailScaffoldLambda3 implements Function2 {
    public final TopAppBarScrollBehavior $colors;
    public final ComposableLambdaImpl $content;
    public final Function3 $elementFactory;
    public final Function2 $knownSize;
    /**
     * Holds the AppBarAlignment, not a size; the call passes fields in DetailScaffold's parameter
     * order, not by name.
     */
    public final AppBarAlignment $maxSize;
    public final Modifier $modifier;
    public final Function0 $navigateBack;
    public final AppBarSize $size;
    public final String $sizing;

    /**
     * The changed argument is accepted but not stored.
     */
    public DetailScaffoldLambda3(String sizing, Modifier modifier, Function0 function0, AppBarAlignment appBarAlignment, AppBarSize appBarSize, Function3 function3, TopAppBarScrollBehavior topAppBarScrollBehavior, Function2 function2, ComposableLambdaImpl composableLambdaImpl, int changed) {
        this.$sizing = sizing;
        this.$modifier = modifier;
        this.$navigateBack = function0;
        this.$maxSize = appBarAlignment;
        this.$size = appBarSize;
        this.$elementFactory = function3;
        this.$colors = topAppBarScrollBehavior;
        this.$knownSize = function2;
        this.$content = composableLambdaImpl;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Argument order must match DetailScaffold: the String, modifier, Function0, alignment,
        // size, Function3, scroll behavior, Function2, then the content lambda.
        IconsKt.DetailScaffold(this.$sizing, this.$modifier, this.$navigateBack, this.$maxSize, this.$size, this.$elementFactory, this.$colors, this.$knownSize, this.$content, composer, Updater.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
