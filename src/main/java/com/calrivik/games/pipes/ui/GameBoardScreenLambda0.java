/*
 * Builds the Compose content for three screen pieces, selected by a one-byte id fixed at
 * construction: the game board surface (id 0), the level-selection grid (id 1) and an
 * orientation-aware frame around board, header and controls (any other id). Each instance carries
 * three captured values whose types depend on the id, and invoke receives the per-call layout
 * argument, the composer and a change-flags int. Every body first folds the layout argument's
 * change state into the flags and may skip itself entirely. Layout nodes are emitted with paired
 * start and end calls on the same GapComposer, so the order of those calls is part of the
 * contract.
 */
package com.calrivik.games.pipes.ui;

import androidx.arch.core.executor.TaskExecutor;
import androidx.compose.foundation.layout.Arrangement$$ExternalSyntheticLambda0;
import androidx.compose.foundation.layout.Arrangement$SpacedAligned;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt$plus$1;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.grid.GridCells$Adaptive;
import androidx.compose.material3.MaterialTheme$Values;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.AbsoluteAlignment;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.BiasAlignment$Horizontal;
import androidx.compose.ui.BiasAlignment$Vertical;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.ComposeUiNode$Companion$SetModifier$1;
import androidx.compose.ui.node.LayoutNode$Companion$Constructor$1;
import androidx.compose.ui.node.OwnerSnapshotObserver$onCommitAffectingLayout$1;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.datastore.core.SimpleActor$$ExternalSyntheticLambda0;
import androidx.work.OperationKt$$ExternalSyntheticLambda0;

import com.calrivik.games.pipes.data.LevelPack;
import com.calrivik.games.pipes.platform.GameBoardUiState;
import com.calrivik.games.pipes.platform.PipesActions;
import com.calrivik.library.ui.IconsKt;
import com.calrivik.library.util.NavBackStack;
import com.calrivik.library.util.NavigationKt$$ExternalSyntheticLambda9;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Three composable bodies behind one Function3, chosen by $classId. The three arguments are the
 * layout argument (PaddingValues or BoxWithConstraintsScopeImpl), the Composer and an Integer of
 * change flags.
 */
public final class GameBoardScreenLambda0 implements Function3 {
    /**
     * Selects the body in invoke: 0 is the board surface, 1 is the level grid, and any other value
     * falls to the default frame layout.
     */
    public final byte $classId;
    /**
     * The three captured values are cast in invoke according to $classId: GameBoardUiState,
     * Function1 and PipesActions for 0; NavBackStack and two State objects for 1; three
     * ComposableLambdaImpl for the rest.
     */
    public final Object arg$0;
    public final Object arg$1;
    public final Object arg$2;

    /**
     * Stores the captures unchanged; no check ties their types to b, so a mismatch only shows up
     * as a ClassCastException when invoke runs.
     */
    public GameBoardScreenLambda0(Object arg0, Object arg1, Object arg2, byte b) {
        this.$classId = b;
        this.arg$0 = arg0;
        this.arg$1 = arg1;
        this.arg$2 = arg2;
    }

    /**
     * Runs the body chosen by $classId and returns Unit.INSTANCE on every path, including the
     * skipped ones.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Alignment Center is read once here because both the loading box in case 1 and the board
        // box in the default case use it.
        byte b = this.$classId;
        BiasAlignment biasAlignment = Alignment$Companion.Center;
        Unit unit = Unit.INSTANCE;
        Object captured2 = this.arg$2;
        Object captured1 = this.arg$1;
        Object captured0 = this.arg$0;
        switch (b) {
            // Board screen: paints a full-size surface in the theme background colour and hands
            // the padding, UI state, callback and actions to an inner composable lambda.
            case 0:
                GameBoardUiState gameBoardUiState = (GameBoardUiState) captured0;
                Function1 callback = (Function1) captured1;
                PipesActions pipesActions = (PipesActions) captured2;
                PaddingValues paddingValues = (PaddingValues) p1;
                Composer composer = (Composer) p2;
                int intValue = (Integer) p3;
                // When bits 1–2 are zero the caller did not say whether the padding changed, so
                // the composer is asked: 4 marks it changed and 2 marks it the same.
                if ((intValue & 6) == 0) {
                    intValue |= ((GapComposer) composer).changed(paddingValues) ? 4 : 2;
                }
                GapComposer gapComposer = (GapComposer) composer;
                // Per the branch below, when this call returns false the group is skipped instead
                // of re-emitted. It gets the force bit (bit 0) and whether the bits masked by 0x13
                // differ from 18. For example, flags of 18 (2 for an unchanged padding plus 16)
                // with bit 0 clear pass false as the second argument.
                if (gapComposer.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
                    FillElement element = SizeKt.FillWholeMaxSize;
                    // The background colour is read from the MaterialTheme composition local at
                    // this point, so a theme change reaches the surface on the next composition.
                    // The inner lambda is remembered under a fixed key, so the same instance is
                    // reused across recompositions of this group.
                    IconsKt.Surface_T9BRK9s(element, null,
                            ((MaterialTheme$Values) gapComposer.consume(MaterialThemeKt._localMaterialTheme)).colorScheme.background,
                            0L,
                            Expect_jvmKt.rememberComposableLambda(-1029254515,
                                    new NavigationKt$$ExternalSyntheticLambda9(paddingValues, gameBoardUiState, callback, pipesActions),
                                    gapComposer),
                            gapComposer, 12582918, 122);
                    break;
                } else {
                    // Skipping keeps the slots recorded last time, so the surface and its content
                    // stay as previously composed.
                    gapComposer.skipToGroupEnd();
                    break;
                }
            // Level-selection screen: shows a spinner until a LevelPack with levels is available,
            // then a lazy grid of its levels.
            case 1:
                NavBackStack navBackStack = (NavBackStack) captured0;
                State state = (State) captured1;
                State state2 = (State) captured2;
                PaddingValues paddingValues2 = (PaddingValues) p1;
                Composer composer2 = (Composer) p2;
                int intValue2 = (Integer) p3;
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((GapComposer) composer2).changed(paddingValues2) ? 4 : 2;
                }
                GapComposer gapComposer2 = (GapComposer) composer2;
                if (gapComposer2.shouldExecute(intValue2 & 1, (intValue2 & 0x13) != 18)) {
                    // state2 holds the LevelPack. Reading getValue inside composition makes this
                    // group recompose when the pack changes.
                    LevelPack levelPack = (LevelPack) state2.getValue();
                    // list is null both when no pack is loaded and when the pack's levels field is
                    // null. A non-null empty list still takes the grid branch and yields a grid
                    // with no items.
                    ArrayList list = levelPack != null ? levelPack.levels : null;
                    if (list == null) {
                        // Level pack not loaded yet: centered progress indicator
                        gapComposer2.startReplaceGroup(-672041863);
                        Modifier$Companion companion = Modifier.Companion;
                        FillElement element = SizeKt.FillWholeMaxSize;
                        companion.then(element);
                        // The scaffold padding is applied to the full-size box, so the spinner is
                        // centred within the area left by the bars.
                        Modifier paddedModifier = SpacerKt.padding(element, paddingValues2);
                        // Center alignment with the boolean false, matching the board box in the
                        // default case.
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(biasAlignment, false);
                        // The composite key hash, current composition locals and materialized
                        // modifier are gathered before the node starts, because the Updater calls
                        // below write them into that node.
                        int compoundKeyHash = Long.hashCode(gapComposer2.compositeKeyHashCode);
                        PersistentCompositionLocalHashMap localMap = gapComposer2.currentCompositionLocalScope();
                        Modifier materializedModifier = AbsoluteAlignment.materializeModifier(gapComposer2, paddedModifier);
                        LayoutNode$Companion$Constructor$1 constructor = ComposeUiNode$Companion.Constructor;
                        // Reuses the existing layout node on recomposition and creates one only
                        // while the composer is inserting new content. The Updater setters then
                        // apply policy, locals, key hash and modifier to whichever node is
                        // current.
                        gapComposer2.startReusableNode();
                        if (gapComposer2.inserting) {
                            gapComposer2.createNode(constructor);
                        } else {
                            gapComposer2.useNode();
                        }
                        Updater.set_impl(gapComposer2, boxPolicy, ComposeUiNode$Companion.SetMeasurePolicy);
                        Updater.set_impl(gapComposer2, localMap, ComposeUiNode$Companion.SetResolvedCompositionLocals);
                        Updater.set_impl(gapComposer2, compoundKeyHash, ComposeUiNode$Companion.SetCompositeKeyHash);
                        Updater.reconcile_impl(gapComposer2, ComposeUiNode$Companion.ApplyOnDeactivatedNodeAssertion);
                        Updater.set_impl(gapComposer2, materializedModifier, ComposeUiNode$Companion.SetModifier);
                        // Progress indicator with all-default arguments, emitted as the box's only
                        // child.
                        IconsKt.CircularProgressIndicator_tAjK0ZQ(null, 0L, 0.0F, 0L, gapComposer2, 0);
                        // end(true) closes the box node opened by startReusableNode, and
                        // end(false) closes the replace group. Reversing or dropping either would
                        // unbalance the composer's group stack.
                        gapComposer2.end(true);
                        gapComposer2.end(false);
                    } else {
                        // The grid branch's replace group is opened and closed with nothing
                        // inside. It still marks which branch ran, while the grid itself is
                        // emitted after the group.
                        gapComposer2.startReplaceGroup(-671922699);
                        gapComposer2.end(false);
                        // Adaptive column count for the grid, built with the no-argument
                        // constructor.
                        GridCells$Adaptive adaptive = new GridCells$Adaptive();
                        Modifier$Companion companion = Modifier.Companion;
                        FillElement element = SizeKt.FillWholeMaxSize;
                        companion.then(element);
                        // Extra content padding of 16 dp at start, top and end and 0 at the
                        // bottom, in PaddingValuesImpl's start, top, end, bottom order.
                        PaddingValuesImpl paddingValuesImpl = new PaddingValuesImpl(16.0F, 16.0F, 16.0F, 0.0F);
                        // Combines the scaffold padding with the 16 dp padding above, so the first
                        // grid row starts 16 dp below the top bar's inset.
                        PaddingKt$plus$1 paddingKt$plus$1 = new PaddingKt$plus$1(paddingValues2, paddingValuesImpl);
                        // Rows and columns are both spaced 12 dp apart. Two separate instances are
                        // built, one for each axis.
                        Arrangement$SpacedAligned verticalSpacing = new Arrangement$SpacedAligned(12.0F,
                                new Arrangement$$ExternalSyntheticLambda0((byte) 0));
                        Arrangement$SpacedAligned horizontalSpacing = new Arrangement$SpacedAligned(12.0F,
                                new Arrangement$$ExternalSyntheticLambda0((byte) 0));
                        // The non-short-circuit | evaluates all three checks on every pass. Each
                        // check records its input in the slot table, so skipping one would
                        // misalign the slots read on the next composition.
                        boolean inputsChanged = gapComposer2.changedInstance(list) | gapComposer2.changedInstance(navBackStack)
                                | gapComposer2.changed(state);
                        // The grid content lambda is cached in the composer. It is rebuilt only
                        // when the list or back stack instance changes, when the State changes, or
                        // on first composition, when the slot holds Empty.
                        Object gridContent = gapComposer2.rememberedValue();
                        if (inputsChanged || gridContent == Composer$Companion.Empty) {
                            gridContent = new SimpleActor$$ExternalSyntheticLambda0(list, navBackStack, state, (byte) 18);
                            gapComposer2.updateRememberedValue(gridContent);
                        }
                        // The grid fills the whole size and draws its items from the remembered
                        // lambda, which captures the level list, the back stack and the State.
                        TaskExecutor.LazyVerticalGrid(adaptive, element, null, paddingKt$plus$1, verticalSpacing,
                                horizontalSpacing, null, false, null, (Function1) gridContent, gapComposer2, 1769520);
                    }
                    break;
                } else {
                    gapComposer2.skipToGroupEnd();
                    break;
                }
            // Frame layout, reached for any $classId other than 0 or 1. The available size chooses
            // between a side-by-side and a stacked arrangement of the three captured content
            // lambdas.
            default:
                ComposableLambdaImpl mainContent = (ComposableLambdaImpl) captured0;
                ComposableLambdaImpl headerContent = (ComposableLambdaImpl) captured1;
                ComposableLambdaImpl footerContent = (ComposableLambdaImpl) captured2;
                BoxWithConstraintsScopeImpl boxWithConstraintsScopeImpl = (BoxWithConstraintsScopeImpl) p1;
                Composer composer3 = (Composer) p2;
                int intValue3 = (Integer) p3;
                // constraints arrive in pixels and are converted to dp through the scope's density
                // before they are compared.
                long constraints = boxWithConstraintsScopeImpl.constraints;
                Density density = boxWithConstraintsScopeImpl.density;
                // Same change check as the other bodies, here applied to the BoxWithConstraints
                // scope, which carries the constraints.
                if ((intValue3 & 6) == 0) {
                    intValue3 |= ((GapComposer) composer3).changed(boxWithConstraintsScopeImpl) ? 4 : 2;
                }
                GapComposer gapComposer3 = (GapComposer) composer3;
                if (gapComposer3.shouldExecute(intValue3 & 1, (intValue3 & 0x13) != 18)) {
                    // An unbounded dimension counts as positive infinity, so an unbounded width
                    // against a bounded height chooses the side-by-side layout.
                    boolean hasBoundedWidth_impl = Constraints.getHasBoundedWidth_impl(constraints);
                    float maxHeight = Float.POSITIVE_INFINITY;
                    // Example: a bounded 1600 px width at density 2 becomes 800 dp, and with 400
                    // dp of height the row layout is chosen.
                    float maxWidth = hasBoundedWidth_impl
                            ? density.toDp_u2uoSUM(Constraints.getMaxWidth_impl(constraints))
                            : Float.POSITIVE_INFINITY;
                    if (Constraints.getHasBoundedHeight_impl(constraints)) {
                        maxHeight = density.toDp_u2uoSUM(Constraints.getMaxHeight_impl(constraints));
                    }
                    BiasAlignment$Horizontal horizontal = Alignment$Companion.CenterHorizontally;
                    BiasAlignment$Vertical vertical = Alignment$Companion.CenterVertically;
                    // Only a width strictly greater than the height takes the row layout. A square
                    // area, or both dimensions unbounded (infinity compared with infinity), falls
                    // to the column layout.
                    if (Dp.compareTo_0680j_4(maxWidth, maxHeight) > 0) {
                        // Wider than tall: board on the left, header and controls in a column on the right
                        gapComposer3.startReplaceGroup(-2004639963);
                        Modifier$Companion companion = Modifier.Companion;
                        FillElement element = SizeKt.FillWholeMaxSize;
                        companion.then(element);
                        Arrangement$SpacedAligned rowSpacing = new Arrangement$SpacedAligned(16.0F,
                                new Arrangement$$ExternalSyntheticLambda0((byte) 0));
                        // rowMeasurePolicy is computed from the spacing and alignment before the
                        // node is opened, and it is installed as the outer row's measure policy.
                        RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowSpacing, vertical, gapComposer3, 54);
                        int compoundKeyHash = Long.hashCode(gapComposer3.compositeKeyHashCode);
                        PersistentCompositionLocalHashMap localMap = gapComposer3.currentCompositionLocalScope();
                        Modifier rowModifier = AbsoluteAlignment.materializeModifier(gapComposer3, element);
                        LayoutNode$Companion$Constructor$1 constructor = ComposeUiNode$Companion.Constructor;
                        gapComposer3.startReusableNode();
                        if (gapComposer3.inserting) {
                            gapComposer3.createNode(constructor);
                        } else {
                            gapComposer3.useNode();
                        }
                        ComposeUiNode$Companion$SetModifier$1 setMeasurePolicy = ComposeUiNode$Companion.SetMeasurePolicy;
                        Updater.set_impl(gapComposer3, rowPolicy, setMeasurePolicy);
                        ComposeUiNode$Companion$SetModifier$1 setLocals = ComposeUiNode$Companion.SetResolvedCompositionLocals;
                        Updater.set_impl(gapComposer3, localMap, setLocals);
                        ComposeUiNode$Companion$SetModifier$1 setKeyHash = ComposeUiNode$Companion.SetCompositeKeyHash;
                        Updater.set_impl(gapComposer3, compoundKeyHash, setKeyHash);
                        OwnerSnapshotObserver$onCommitAffectingLayout$1 deactivatedAssertion = ComposeUiNode$Companion.ApplyOnDeactivatedNodeAssertion;
                        Updater.reconcile_impl(gapComposer3, deactivatedAssertion);
                        ComposeUiNode$Companion$SetModifier$1 setModifier = ComposeUiNode$Companion.SetModifier;
                        Updater.set_impl(gapComposer3, rowModifier, setModifier);
                        // The board box gets weight 1 with fill true plus full height, so it takes
                        // all width not claimed by the column of header and controls beside it.
                        Modifier then = new LayoutWeightElement(1.0F, true).then(SizeKt.FillWholeMaxHeight);
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(biasAlignment, false);
                        int compoundKeyHash2 = Long.hashCode(gapComposer3.compositeKeyHashCode);
                        PersistentCompositionLocalHashMap localMap2 = gapComposer3.currentCompositionLocalScope();
                        Modifier boxModifier = AbsoluteAlignment.materializeModifier(gapComposer3, then);
                        gapComposer3.startReusableNode();
                        if (gapComposer3.inserting) {
                            gapComposer3.createNode(constructor);
                        } else {
                            gapComposer3.useNode();
                        }
                        Updater.set_impl(gapComposer3, boxPolicy, setMeasurePolicy);
                        Updater.set_impl(gapComposer3, localMap2, setLocals);
                        // The same key-hash setter and deactivation assertion used on the outer
                        // row are passed here in one call, alongside the composer.
                        OperationKt$$ExternalSyntheticLambda0.m(compoundKeyHash2, gapComposer3, setKeyHash, gapComposer3, deactivatedAssertion);
                        Updater.set_impl(gapComposer3, boxModifier, setModifier);
                        // The board content is invoked inside the box with FillWholeMaxSize as its
                        // modifier, so it expands to the box's weighted area.
                        mainContent.invoke(element, gapComposer3, 54);
                        // Closes the board box before the side column opens, making the column a
                        // sibling of the box inside the row rather than a child of it.
                        gapComposer3.end(true);
                        // Side column: 16 dp gaps, children centred horizontally, using the plain
                        // Modifier so it is only as wide as its content.
                        ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(new Arrangement$SpacedAligned(16.0F,
                                new Arrangement$$ExternalSyntheticLambda0((byte) 0)), horizontal, gapComposer3, 54);
                        int compoundKeyHash3 = Long.hashCode(gapComposer3.compositeKeyHashCode);
                        PersistentCompositionLocalHashMap localMap3 = gapComposer3.currentCompositionLocalScope();
                        Modifier columnModifier = AbsoluteAlignment.materializeModifier(gapComposer3, companion);
                        gapComposer3.startReusableNode();
                        if (gapComposer3.inserting) {
                            gapComposer3.createNode(constructor);
                        } else {
                            gapComposer3.useNode();
                        }
                        Updater.set_impl(gapComposer3, columnPolicy, setMeasurePolicy);
                        Updater.set_impl(gapComposer3, localMap3, setLocals);
                        OperationKt$$ExternalSyntheticLambda0.m(compoundKeyHash3, gapComposer3, setKeyHash, gapComposer3, deactivatedAssertion);
                        Updater.set_impl(gapComposer3, columnModifier, setModifier);
                        // The header is emitted directly in the column, above the controls row.
                        headerContent.invoke(gapComposer3, 6);
                        // Controls row inside the column: 8 dp gaps, aligned to the top, with the
                        // footer lambda as its content.
                        RowMeasurePolicy controlsPolicy = RowKt.rowMeasurePolicy(new Arrangement$SpacedAligned(8.0F,
                                new Arrangement$$ExternalSyntheticLambda0((byte) 0)), Alignment$Companion.Top,
                                gapComposer3, 6);
                        int compoundKeyHash4 = Long.hashCode(gapComposer3.compositeKeyHashCode);
                        PersistentCompositionLocalHashMap localMap4 = gapComposer3.currentCompositionLocalScope();
                        Modifier controlsModifier = AbsoluteAlignment.materializeModifier(gapComposer3, companion);
                        gapComposer3.startReusableNode();
                        if (gapComposer3.inserting) {
                            gapComposer3.createNode(constructor);
                        } else {
                            gapComposer3.useNode();
                        }
                        Updater.set_impl(gapComposer3, controlsPolicy, setMeasurePolicy);
                        Updater.set_impl(gapComposer3, localMap4, setLocals);
                        OperationKt$$ExternalSyntheticLambda0.m(compoundKeyHash4, gapComposer3, setKeyHash, gapComposer3, deactivatedAssertion);
                        Updater.set_impl(gapComposer3, controlsModifier, setModifier);
                        // footerContent supplies the children of the controls row.
                        footerContent.invoke(gapComposer3, 6);
                        // Four closes in order: controls row, column, outer row, then the replace
                        // group opened for this branch.
                        gapComposer3.end(true);
                        gapComposer3.end(true);
                        gapComposer3.end(true);
                        gapComposer3.end(false);
                    } else {
                        // Taller than wide: header row, board, then controls row
                        gapComposer3.startReplaceGroup(-2004142599);
                        Modifier$Companion companion = Modifier.Companion;
                        FillElement element = SizeKt.FillWholeMaxSize;
                        companion.then(element);
                        ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(new Arrangement$SpacedAligned(16.0F,
                                new Arrangement$$ExternalSyntheticLambda0((byte) 0)), horizontal, gapComposer3, 54);
                        int compoundKeyHash = Long.hashCode(gapComposer3.compositeKeyHashCode);
                        PersistentCompositionLocalHashMap localMap = gapComposer3.currentCompositionLocalScope();
                        Modifier columnModifier = AbsoluteAlignment.materializeModifier(gapComposer3, element);
                        LayoutNode$Companion$Constructor$1 constructor = ComposeUiNode$Companion.Constructor;
                        gapComposer3.startReusableNode();
                        if (gapComposer3.inserting) {
                            gapComposer3.createNode(constructor);
                        } else {
                            gapComposer3.useNode();
                        }
                        ComposeUiNode$Companion$SetModifier$1 setMeasurePolicy = ComposeUiNode$Companion.SetMeasurePolicy;
                        Updater.set_impl(gapComposer3, columnPolicy, setMeasurePolicy);
                        ComposeUiNode$Companion$SetModifier$1 setLocals = ComposeUiNode$Companion.SetResolvedCompositionLocals;
                        Updater.set_impl(gapComposer3, localMap, setLocals);
                        ComposeUiNode$Companion$SetModifier$1 setKeyHash = ComposeUiNode$Companion.SetCompositeKeyHash;
                        Updater.set_impl(gapComposer3, compoundKeyHash, setKeyHash);
                        OwnerSnapshotObserver$onCommitAffectingLayout$1 deactivatedAssertion = ComposeUiNode$Companion.ApplyOnDeactivatedNodeAssertion;
                        Updater.reconcile_impl(gapComposer3, deactivatedAssertion);
                        ComposeUiNode$Companion$SetModifier$1 setModifier = ComposeUiNode$Companion.SetModifier;
                        Updater.set_impl(gapComposer3, columnModifier, setModifier);
                        FillElement fillMaxWidth = SizeKt.FillWholeMaxWidth;
                        // Header row spans the full width and distributes its children with
                        // SpaceAround, centred vertically.
                        RowMeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(SpacerKt.SpaceAround, vertical, gapComposer3,
                                54);
                        int compoundKeyHash2 = Long.hashCode(gapComposer3.compositeKeyHashCode);
                        PersistentCompositionLocalHashMap localMap2 = gapComposer3.currentCompositionLocalScope();
                        Modifier headerModifier = AbsoluteAlignment.materializeModifier(gapComposer3, fillMaxWidth);
                        gapComposer3.startReusableNode();
                        if (gapComposer3.inserting) {
                            gapComposer3.createNode(constructor);
                        } else {
                            gapComposer3.useNode();
                        }
                        Updater.set_impl(gapComposer3, headerPolicy, setMeasurePolicy);
                        Updater.set_impl(gapComposer3, localMap2, setLocals);
                        OperationKt$$ExternalSyntheticLambda0.m(compoundKeyHash2, gapComposer3, setKeyHash, gapComposer3, deactivatedAssertion);
                        Updater.set_impl(gapComposer3, headerModifier, setModifier);
                        headerContent.invoke(gapComposer3, 6);
                        gapComposer3.end(true);
                        // Weight 1 with full width makes the board box take all height left after
                        // the header and controls rows are measured.
                        Modifier then = new LayoutWeightElement(1.0F, true).then(fillMaxWidth);
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(biasAlignment, false);
                        int compoundKeyHash3 = Long.hashCode(gapComposer3.compositeKeyHashCode);
                        PersistentCompositionLocalHashMap localMap3 = gapComposer3.currentCompositionLocalScope();
                        Modifier boxModifier = AbsoluteAlignment.materializeModifier(gapComposer3, then);
                        gapComposer3.startReusableNode();
                        if (gapComposer3.inserting) {
                            gapComposer3.createNode(constructor);
                        } else {
                            gapComposer3.useNode();
                        }
                        Updater.set_impl(gapComposer3, boxPolicy, setMeasurePolicy);
                        Updater.set_impl(gapComposer3, localMap3, setLocals);
                        OperationKt$$ExternalSyntheticLambda0.m(compoundKeyHash3, gapComposer3, setKeyHash, gapComposer3, deactivatedAssertion);
                        Updater.set_impl(gapComposer3, boxModifier, setModifier);
                        // Same board invocation as the row layout, so the board lambda gets the
                        // same modifier in both orientations.
                        mainContent.invoke(element, gapComposer3, 54);
                        gapComposer3.end(true);
                        // Controls row spans the full width with SpaceEvenly, centred vertically,
                        // and holds the footer content below the board.
                        RowMeasurePolicy controlsPolicy = RowKt.rowMeasurePolicy(SpacerKt.SpaceEvenly, vertical, gapComposer3,
                                54);
                        int compoundKeyHash4 = Long.hashCode(gapComposer3.compositeKeyHashCode);
                        PersistentCompositionLocalHashMap localMap4 = gapComposer3.currentCompositionLocalScope();
                        Modifier controlsModifier = AbsoluteAlignment.materializeModifier(gapComposer3, fillMaxWidth);
                        gapComposer3.startReusableNode();
                        if (gapComposer3.inserting) {
                            gapComposer3.createNode(constructor);
                        } else {
                            gapComposer3.useNode();
                        }
                        Updater.set_impl(gapComposer3, controlsPolicy, setMeasurePolicy);
                        Updater.set_impl(gapComposer3, localMap4, setLocals);
                        OperationKt$$ExternalSyntheticLambda0.m(compoundKeyHash4, gapComposer3, setKeyHash, gapComposer3, deactivatedAssertion);
                        Updater.set_impl(gapComposer3, controlsModifier, setModifier);
                        footerContent.invoke(gapComposer3, 6);
                        // Closes the controls row, then the outer column, then this branch's
                        // replace group.
                        gapComposer3.end(true);
                        gapComposer3.end(true);
                        gapComposer3.end(false);
                    }
                    break;
                } else {
                    gapComposer3.skipToGroupEnd();
                    break;
                }
        }
        // Unit is the only return value, matching Function3's use as a composable body that
        // produces no result.
        return unit;
    }
}
