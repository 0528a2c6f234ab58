/*
 * Captures the arguments of a flexible top app bar call and replays them with a composer. Variant
 * 0 calls IconsKt.LargeFlexibleTopAppBar and any other variant calls
 * IconsKt.MediumFlexibleTopAppBar. Both branches pass the same eight captured values in the same
 * order, so a new field must be added to both calls. The stored change flags get their lowest bit
 * set before going through Updater.updateChangedFlags, and the flags given to invoke are ignored.
 */
package com.calrivik.library.ui;

import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MaterialComponentsLambda11 implements Function2 {
    /**
     * Only 0 is tested; every other byte falls through to the medium bar.
     */
    public final byte variant;
    public final ComposableLambdaImpl $windowInsets;
    public final Modifier $title;
    public final Function2 $scrollBehavior;
    public final Function2 $navigationIcon;
    public final Function3 $actions;
    /**
     * Holds the BiasAlignment.Horizontal passed in, despite the field name.
     */
    public final BiasAlignment.Horizontal $containerColor;
    public final TopAppBarColors $colors;
    public final TopAppBarScrollBehavior $topAppBarScrollBehavior;
    /**
     * Change flags captured at construction; these, not invoke's second argument, feed the call.
     */
    public final int $$changed;

    public MaterialComponentsLambda11(ComposableLambdaImpl composableLambdaImpl, Modifier modifier, Function2 function2, Function2 navigationIcon, Function3 function3, BiasAlignment.Horizontal horizontal, TopAppBarColors topAppBarColors, TopAppBarScrollBehavior topAppBarScrollBehavior, int changed, byte variant) {
        this.variant = variant;
        this.$windowInsets = composableLambdaImpl;
        this.$title = modifier;
        this.$scrollBehavior = function2;
        this.$navigationIcon = navigationIcon;
        this.$actions = function3;
        this.$containerColor = horizontal;
        this.$colors = topAppBarColors;
        this.$topAppBarScrollBehavior = topAppBarScrollBehavior;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // ORing in 1 sets the lowest bit, so stored flags of 6 become 7, and odd flags stay as
        // they are.
        int changed = this.$$changed;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                IconsKt.LargeFlexibleTopAppBar(this.$windowInsets, this.$title, this.$scrollBehavior, this.$navigationIcon, this.$actions, this.$containerColor, this.$colors, this.$topAppBarScrollBehavior, composer, Updater.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                Composer mediumComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Same argument list as the large bar, so the two variants remain interchangeable.
                IconsKt.MediumFlexibleTopAppBar(this.$windowInsets, this.$title, this.$scrollBehavior, this.$navigationIcon, this.$actions, this.$containerColor, this.$colors, this.$topAppBarScrollBehavior, mediumComposer, Updater.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
