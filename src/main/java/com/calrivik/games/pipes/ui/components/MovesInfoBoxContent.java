/*
 * Draws the moves info box as a Compose function object. Variant 0 emits a centered column that
 * holds the move count in 24sp bold and, below it, an 18sp line with the par (or a dash when par
 * is null) over the move limit. Variant 1 re-enters InfoBoxKt.MovesInfoBox with the same three
 * captured values so the whole box can recompose. Each constructor fixes the variant and invoke
 * dispatches on it, so one class serves as both the content lambda and the recomposition callback.
 */
package com.calrivik.games.pipes.ui.components;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.AbsoluteAlignment;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.LayoutNode$Companion$Constructor$1;
import androidx.compose.ui.text.font.FontWeight;
import androidx.core.os.BundleKt;

import com.calrivik.library.ui.IconsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Content of the moves info box (variant 0) and its recomposition callback (variant 1). */
public final class MovesInfoBoxContent implements Function2 {
    /**
     * Selects the branch in invoke: 0 draws the column, and any other value takes the default
     * branch that calls MovesInfoBox again.
     */
    public final byte variant;
    public final int moves;
    public final Integer par;
    /**
     * Printed after the slash on the second line; par 12 and maxMoves 20 give "12 / 20".
     */
    public final int maxMoves;

    public MovesInfoBoxContent(int moves, Integer par, int maxMoves) {
        variant = 0;
        this.moves = moves;
        this.par = par;
        this.maxMoves = maxMoves;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                {
                    int changed = (Integer) changedArg;
                    // The body is forced to run unless the low two bits are exactly 2; otherwise
                    // shouldExecute decides, with bit 0 as the skip flag. For example changed = 2
                    // gives mustRun false, while changed = 3 gives true.
                    boolean mustRun = (changed & 3) != 2;
                    int skipFlag = changed & 1;
                    GapComposer composer = (GapComposer) composerArg;
                    if (composer.shouldExecute(skipFlag, mustRun)) {
                        Modifier$Companion companion = Modifier.Companion_2;
                        ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(SpacerKt.Top,
                                Alignment$Companion.CenterHorizontally, composer, 48);
                        // Key hash, current locals and the materialized modifier are read before
                        // the node is started so the setters below can write them into it.
                        int keyHash = Long.hashCode(composer.compositeKeyHashCode);
                        PersistentCompositionLocalHashMap locals = composer.currentCompositionLocalScope();
                        Modifier modifier = AbsoluteAlignment.materializeModifier(composer, companion);
                        LayoutNode$Companion$Constructor$1 constructor = ComposeUiNode$Companion.Constructor;
                        // Opens the layout node group; a fresh node is created only while the
                        // composer is inserting, otherwise the existing node is reused.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // The setters write onto the node in this order: measure policy, locals,
                        // key hash, the deactivation check and finally the modifier.
                        Updater.set_impl(composer, columnPolicy, ComposeUiNode$Companion.SetMeasurePolicy);
                        Updater.set_impl(composer, locals, ComposeUiNode$Companion.SetResolvedCompositionLocals);
                        Updater.set_impl(composer, keyHash, ComposeUiNode$Companion.SetCompositeKeyHash);
                        Updater.reconcile_impl(composer, ComposeUiNode$Companion.ApplyOnDeactivatedNodeAssertion);
                        Updater.set_impl(composer, modifier, ComposeUiNode$Companion.SetModifier);
                        String movesText = String.valueOf(moves);
                        long movesSize = BundleKt.getSp(24);
                        FontWeight bold = FontWeight.Bold;
                        IconsKt.Text__4IGK_g(movesText, null, 0L, movesSize, bold, 0L, 0L, 0, false, 0, 0, null, composer,
                                199680, 131030);
                        // String.valueOf prints the boxed par's number, or "-" when par is null,
                        // so a missing par with maxMoves 20 reads "- / 20".
                        IconsKt.Text__4IGK_g(String.valueOf(par == null ? "-" : par) + " / " + maxMoves, null, 0L,
                                BundleKt.getSp(18), bold, 0L, 0L, 0, false, 0, 0, null, composer, 199680, 131030);
                        // Closes the group opened by startReusableNode; it has to follow both Text
                        // calls so they become children of the column.
                        composer.end(true);
                    } else {
                        // Nothing changed, so the group's earlier output is kept.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    // Rebuilds the changed mask with updateChangedFlags(1) and re-invokes the
                    // composable with the captured values.
                    InfoBoxKt.MovesInfoBox(moves, par, maxMoves, composer, Updater.updateChangedFlags(1));
                    return unit;
                }
        }
    }

    // The last argument only selects the recomposition-callback overload.
    public MovesInfoBoxContent(int moves, Integer par, int maxMoves, int ignored) {
        // Variant 1 sends invoke to its default branch.
        variant = 1;
        this.moves = moves;
        this.par = par;
        this.maxMoves = maxMoves;
    }
}
