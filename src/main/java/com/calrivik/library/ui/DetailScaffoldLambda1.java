/*
 * Holds the arguments for one of two composable calls and replays them when invoked with a
 * composer: variant 0 renders IconsKt.DetailLazyColumn and variant 1 renders IconsKt.AlertDialog.
 * Each constructor fixes the variant and stores its arguments in shared Object fields, so a
 * field's runtime type depends on which constructor built the instance. invoke casts the fields
 * back in the same order. A constructor and its switch branch must therefore change together, or
 * the casts throw ClassCastException.
 */
package com.calrivik.library.ui;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DetailScaffoldLambda1 implements Function2 {
    /**
     * The DetailLazyColumn constructor sets this to 0 and the AlertDialog constructor sets it to
     * 1; any value other than 0 takes the AlertDialog branch.
     */
    public final byte variant;
    public final Object $sizing;
    public final Modifier $modifier;
    public final Object $maxSize;
    public final Object $minSize;
    public final ComposableLambdaImpl $elementFactory;
    public final Object $colors;
    public final Function2 $knownSize;
    public final Object $listState;

    /**
     * Builds a variant 0 instance. The changed argument is not stored, and the later call passes a
     * fixed flag value instead.
     */
    public DetailScaffoldLambda1(String sizing, Modifier modifier, AppBarAlignment appBarAlignment, AppBarSize appBarSize, ComposableLambdaImpl composableLambdaImpl, TopAppBarScrollBehavior topAppBarScrollBehavior, Function2 function2, Function1 function1, int changed) {
        this.variant = 0;
        this.$sizing = sizing;
        this.$modifier = modifier;
        this.$maxSize = appBarAlignment;
        this.$minSize = appBarSize;
        this.$elementFactory = composableLambdaImpl;
        this.$colors = topAppBarScrollBehavior;
        this.$knownSize = function2;
        this.$listState = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Fields are read into locals before the switch because both branches use them, each with
        // its own cast.
        Object colors = this.$colors;
        ComposableLambdaImpl composableLambdaImpl = this.$elementFactory;
        Object listState = this.$listState;
        Object minSize = this.$minSize;
        Object maxSize = this.$maxSize;
        Object sizing = this.$sizing;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Recovers the String, AppBarAlignment, AppBarSize, TopAppBarScrollBehavior and
                // Function1 from the fields filled by the first constructor.
                IconsKt.DetailLazyColumn((String) sizing, this.$modifier, (AppBarAlignment) maxSize, (AppBarSize) minSize, composableLambdaImpl, (TopAppBarScrollBehavior) colors, this.$knownSize, (Function1) listState, composer, Updater.updateChangedFlags(196609));
                return Unit.INSTANCE;
            default:
                Composer dialogComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Here the same fields hold a Function0, two Function2 slots, a Shape and
                // DialogProperties, all set by the second constructor.
                IconsKt.AlertDialog((Function0) sizing, composableLambdaImpl, this.$modifier, this.$knownSize, (Function2) maxSize, (Function2) minSize, (Shape) colors, (DialogProperties) listState, dialogComposer, Updater.updateChangedFlags(1772599));
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds a variant 1 instance. $modifier, $knownSize and $elementFactory keep their variant 0
     * types, while the other fields hold different kinds of values.
     */
    public DetailScaffoldLambda1(Function0 function0, ComposableLambdaImpl composableLambdaImpl, Modifier modifier, Function2 function2, Function2 maxSize, Function2 minSize, Shape shape, DialogProperties dialogProperties, int changed) {
        this.variant = 1;
        this.$sizing = function0;
        this.$elementFactory = composableLambdaImpl;
        this.$modifier = modifier;
        this.$knownSize = function2;
        this.$maxSize = maxSize;
        this.$minSize = minSize;
        this.$colors = shape;
        this.$listState = dialogProperties;
    }
}
