/*
 * Captures the arguments of IconsKt.Scaffold_zOzJ79U and repeats that call when invoked with a
 * composer. The stored change flags are ORed with 1 before Updater.updateChangedFlags. Its nine
 * fields are passed in constructor order, although several names do not match what they hold.
 */
package com.calrivik.library.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MaterialComponentsLambda6 implements Function2 {
    public final ComposableLambdaImpl $content;
    /**
     * Holds the constructor's modifierSlot Function2, passed fourth; the Modifier itself lives in
     * $topBar and is passed first.
     */
    public final Function2 $modifier;
    public final Function2 $scrollBehavior;
    public final Function2 $snackbarHost;
    public final Modifier $topBar;
    /**
     * Int passed sixth, between the Function2 slots and the two longs.
     */
    public final int $topBarContent;
    public final long $minSize;
    public final long $textSize;
    public final ComposableLambdaImpl $windowInsets;
    public final int $$changed;

    public MaterialComponentsLambda6(Modifier modifier, ComposableLambdaImpl composableLambdaImpl, Function2 function2, Function2 modifierSlot, Function2 snackbarHost, int topBarContent, long minSize, long textSize, ComposableLambdaImpl content, int changed) {
        this.$topBar = modifier;
        this.$windowInsets = composableLambdaImpl;
        this.$scrollBehavior = function2;
        this.$modifier = modifierSlot;
        this.$snackbarHost = snackbarHost;
        this.$topBarContent = topBarContent;
        this.$minSize = minSize;
        this.$textSize = textSize;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The incoming flag argument is ignored; for example, stored flags of 0 become 1 here.
        IconsKt.Scaffold_zOzJ79U(this.$topBar, this.$windowInsets, this.$scrollBehavior, this.$modifier, this.$snackbarHost, this.$topBarContent, this.$minSize, this.$textSize, this.$content, composer, Updater.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
