/*
 * Draws the puzzle info box. A full-width row places a previous-level button, the 1-based level
 * number and a next-level button spaced apart, and after that row a 12sp "completed" label appears
 * in the theme's error color when the level is done. The arrow buttons run remembered
 * PuzzleInfoBoxAction objects that call onLevelChange with level - 1 or level + 1, and each is
 * enabled only while that result stays within 0 to levelCount - 1. Variant 1 re-invokes
 * InfoBoxKt.PuzzleInfoBox with the captured values for recomposition. The two constructors take
 * their arguments in different orders.
 */
package com.calrivik.games.pipes.ui.components;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.MaterialTheme$Values;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.AbsoluteAlignment;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.LayoutNode$Companion$Constructor$1;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.DpKt;
import androidx.core.os.BundleKt;

import com.calrivik.games.pipes.R;
import com.calrivik.library.ui.IconsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Content of the puzzle info box (variant 0) and its recomposition callback (variant 1). */
public final class PuzzleInfoBoxContent implements Function2 {
    /**
     * 0 draws the box; any other value takes the default branch that calls PuzzleInfoBox again.
     */
    public final byte variant;
    /**
     * Zero-based and shown as level + 1, so level 0 appears as "1".
     */
    public final int level;
    public final Function1 onLevelChange;
    public final boolean completed;
    /**
     * Bounds the next button: with levelCount 5 it is enabled for levels 0 to 3 and disabled at 4.
     */
    public final int levelCount;

    // The last argument only selects the recomposition-callback overload.
    public PuzzleInfoBoxContent(int level, Function1 onLevelChange, boolean completed, int levelCount, int ignored) {
        variant = 1;
        this.level = level;
        this.onLevelChange = onLevelChange;
        this.completed = completed;
        this.levelCount = levelCount;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                {
                    int changed = (Integer) changedArg;
                    // The body is forced unless the low two bits are exactly 2; otherwise
                    // shouldExecute decides, with bit 0 as the skip flag.
                    boolean mustRun = (changed & 3) != 2;
                    int skipFlag = changed & 1;
                    GapComposer composer = (GapComposer) composerArg;
                    if (composer.shouldExecute(skipFlag, mustRun)) {
                        BoxScopeInstance arrangement = SpacerKt.SpaceBetween;
                        Modifier$Companion companion = Modifier.Companion_2;
                        FillElement fillMaxWidth = SizeKt.FillWholeMaxWidth;
                        companion.then(fillMaxWidth);
                        RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement,
                                Alignment$Companion.CenterVertically, composer, 54);
                        int keyHash = Long.hashCode(composer.compositeKeyHashCode);
                        PersistentCompositionLocalHashMap locals = composer.currentCompositionLocalScope();
                        // The row's modifier is the max-width fill, so the space-between
                        // arrangement pushes the two buttons to the row's ends.
                        Modifier modifier = AbsoluteAlignment.materializeModifier(composer, fillMaxWidth);
                        LayoutNode$Companion$Constructor$1 constructor = ComposeUiNode$Companion.Constructor;
                        // A new node is created only while inserting; otherwise the existing row
                        // node is reused.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set_impl(composer, rowPolicy, ComposeUiNode$Companion.SetMeasurePolicy);
                        Updater.set_impl(composer, locals, ComposeUiNode$Companion.SetResolvedCompositionLocals);
                        Updater.set_impl(composer, keyHash, ComposeUiNode$Companion.SetCompositeKeyHash);
                        Updater.reconcile_impl(composer, ComposeUiNode$Companion.ApplyOnDeactivatedNodeAssertion);
                        Updater.set_impl(composer, modifier, ComposeUiNode$Companion.SetModifier);
                        Function1 onChange = onLevelChange;
                        int current = level;
                        // Composer.Empty is what rememberedValue returns for a slot that has never
                        // been written.
                        NeverEqualPolicy empty = Composer$Companion.Empty;

                        // remembered "previous level" action
                        boolean previousInvalid = composer.changed(onChange) | composer.changed(current);
                        Object previousAction = composer.rememberedValue();
                        // The action is rebuilt on first composition or when onChange or the level
                        // changed; otherwise the stored instance is reused. The non-short-circuit
                        // | on the line above makes both changed() calls run every time, keeping
                        // the slot sequence fixed.
                        if (previousInvalid || previousAction == empty) {
                            // Variant 0 of the action calls onChange(current - 1).
                            previousAction = new PuzzleInfoBoxAction(onChange, current, (byte) 0);
                            composer.updateRememberedValue(previousAction);
                        }
                        // Enabled only above the first level, so the previous action never asks
                        // for a negative level.
                        IconsKt.IconButton((Function0) previousAction, null, current > 0, null,
                                InfoBoxKt.lambda$320345229, composer, 24576, 10);
                        // Level 2 is shown as "3".
                        String levelText = String.valueOf(current + 1);
                        long levelSize = BundleKt.getSp(24);
                        FontWeight bold = FontWeight.Bold;
                        IconsKt.Text__4IGK_g(levelText, null, 0L, levelSize, bold, 0L, 0L, 0, false, 0, 0, null, composer,
                                199680, 131030);

                        // remembered "next level" action
                        boolean nextInvalid = composer.changed(onChange) | composer.changed(current);
                        Object nextAction = composer.rememberedValue();
                        if (nextInvalid || nextAction == empty) {
                            // Variant 1 calls onChange(current + 1). This second remembered slot
                            // has to stay after the first, since remembered values are read back
                            // in the order they were stored.
                            nextAction = new PuzzleInfoBoxAction(onChange, current, (byte) 1);
                            composer.updateRememberedValue(nextAction);
                        }
                        // Enabled while level < levelCount - 1; with levelCount 0 or 1 it is never
                        // enabled.
                        IconsKt.IconButton((Function0) nextAction, null, current < levelCount - 1, null,
                                InfoBoxKt._lambda$_2071119228, composer, 24576, 10);
                        // Closes the row node, so the completed label below is not a child of the
                        // row.
                        composer.end(true);
                        // Each branch opens a replace group with its own key, so toggling
                        // completed swaps the label's group instead of misreading slots; the
                        // shared end(false) below closes whichever group was opened.
                        if (completed) {
                            composer.startReplaceGroup(-992458071);
                            // The label text comes from the string resources and its color is the
                            // error color of the current MaterialTheme's color scheme.
                            IconsKt.Text__4IGK_g(DpKt.stringResource(R.string.completed, composer), null,
                                    ((MaterialTheme$Values) composer.consume(MaterialThemeKt._localMaterialTheme)).colorScheme.error,
                                    BundleKt.getSp(12), bold, 0L, 0L, 0, false, 0, 0, null, composer, 199680, 131026);
                        } else {
                            composer.startReplaceGroup(-992323531);
                        }
                        composer.end(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    // Rebuilds the changed mask with updateChangedFlags(1) before re-invoking the
                    // composable with the captured values.
                    int changedFlags = Updater.updateChangedFlags(1);
                    InfoBoxKt.PuzzleInfoBox(level, onLevelChange, completed, levelCount, composer, changedFlags);
                    return unit;
                }
        }
    }

    /**
     * Drawing constructor, taking completed first; the recomposition constructor above takes level
     * first and an extra ignored int.
     */
    public PuzzleInfoBoxContent(boolean completed, Function1 onLevelChange, int level, int levelCount) {
        variant = 0;
        this.completed = completed;
        this.onLevelChange = onLevelChange;
        this.level = level;
        this.levelCount = levelCount;
    }
}
