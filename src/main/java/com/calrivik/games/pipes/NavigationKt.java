package com.calrivik.games.pipes;

import androidx.compose.animation.TransformScopeImpl;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Recomposer$$ExternalSyntheticLambda4;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.Updater$$ExternalSyntheticLambda0;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.AbsoluteAlignment;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.LayoutNode$Companion$Constructor$1;
import androidx.datastore.core.DataStoreImpl$$ExternalSyntheticLambda3;
import androidx.work.Worker$$ExternalSyntheticLambda0;

import com.calrivik.games.pipes.platform.PipesViewModel;
import com.calrivik.library.ui.IconsKt;
import com.calrivik.library.util.Achievement;
import com.calrivik.library.util.BackupHelper;
import com.calrivik.library.util.NavBackStack;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.ReadonlyStateFlow;

public abstract class NavigationKt {
    public static final ComposableLambdaImpl lambda$1108972510;
    public static final ComposableLambdaImpl lambda$769313039;

    static {
        DataStoreImpl$$ExternalSyntheticLambda3 content = new DataStoreImpl$$ExternalSyntheticLambda3((byte) 5);
        lambda$1108972510 = new ComposableLambdaImpl(1108972510, false, content);
        DataStoreImpl$$ExternalSyntheticLambda3 content1 = new DataStoreImpl$$ExternalSyntheticLambda3((byte) 6);
        lambda$769313039 = new ComposableLambdaImpl(769313039, false, content1);
    }

    public static final void Navigation(PipesViewModel viewModel, Composer composer, int changed) {
        TransformScopeImpl achievementsManager = viewModel.achievementsManager;
        GapComposer gapComposer = (GapComposer) composer;
        // Restart group lets this function be recomposed on its own. It is closed by
        // endRestartGroup on both the run and the skip paths.
        gapComposer.startRestartGroup(-793144416);
        // Bit value 4 marks the view model as a different instance than last time, and 2 as the
        // same one. These are ORed onto the caller's bits.
        int dirty = (gapComposer.changedInstance(viewModel) ? 4 : 2) | changed;
        // The body is skipped only when the low bits report no change and the composer allows
        // skipping.
        if (gapComposer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Route[] routes = new Route[]{Route$PackSelector.INSTANCE};
            Object remembered = gapComposer.rememberedValue();
            NeverEqualPolicy empty = Composer$Companion.Empty;
            // The back stack is created once, starting at the pack selector, and then kept across
            // recompositions.
            if (remembered == empty) {
                remembered = new NavBackStack(routes);
                gapComposer.updateRememberedValue(remembered);
            }
            NavBackStack backStack = (NavBackStack) remembered;
            BackupHelper.openSettingsIfRequested(backStack, Route$Settings.INSTANCE, gapComposer, 48);
            // Reading this state makes this function recompose whenever the achievement flow
            // emits.
            State achievementState = Updater.collectAsState((ReadonlyStateFlow) achievementsManager._veil, gapComposer);
            BackupHelper.GameHubComposeHook(achievementsManager, gapComposer, 70);

            // Full-size box hosting the navigation and the achievement overlay
            FillElement fillModifier = SizeKt.FillWholeMaxSize;
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment$Companion.TopStart, false);
            int compositeKeyHash = Long.hashCode(gapComposer.compositeKeyHashCode);
            PersistentCompositionLocalHashMap localMap = gapComposer.currentCompositionLocalScope();
            Modifier modifier = AbsoluteAlignment.materializeModifier(gapComposer, fillModifier);
            LayoutNode$Companion$Constructor$1 factory = ComposeUiNode$Companion.Constructor;
            // On first composition a new layout node is created. Later passes reuse the existing
            // node and only reapply the properties set below.
            gapComposer.startReusableNode();
            if (gapComposer.inserting) {
                gapComposer.createNode(factory);
            } else {
                gapComposer.useNode();
            }
            Updater.set_impl(gapComposer, measurePolicy, ComposeUiNode$Companion.SetMeasurePolicy);
            Updater.set_impl(gapComposer, localMap, ComposeUiNode$Companion.SetResolvedCompositionLocals);
            Updater.set_impl(gapComposer, compositeKeyHash, ComposeUiNode$Companion.SetCompositeKeyHash);
            Updater.reconcile_impl(gapComposer, ComposeUiNode$Companion.ApplyOnDeactivatedNodeAssertion);
            Updater.set_impl(gapComposer, modifier, ComposeUiNode$Companion.SetModifier);

            boolean backStackChanged = gapComposer.changedInstance(backStack);
            int viewModelBits = dirty & 0xe;
            // The entry provider captures both the back stack and the view model, so it is rebuilt
            // when either instance changes. viewModelBits == 4 means the caller already reported a
            // change.
            boolean invalidEntries = backStackChanged | (viewModelBits == 4 || gapComposer.changedInstance(viewModel));
            Object entryProvider = gapComposer.rememberedValue();
            if (invalidEntries || entryProvider == empty) {
                entryProvider = new Recomposer$$ExternalSyntheticLambda4(backStack, viewModel, (byte) 12);
                gapComposer.updateRememberedValue(entryProvider);
            }
            com.calrivik.library.util.NavigationKt.MainNavigation_cf5BqRc(backStack, null, 0L,
                    (Function1) entryProvider, gapComposer, 0);

            Achievement achievement = (Achievement) achievementState.getValue();
            // The two branches use distinct group keys, so the notification's remembered slots
            // never collide with the empty branch.
            if (achievement == null) {
                gapComposer.startReplaceGroup(1489607017);
            } else {
                gapComposer.startReplaceGroup(1489607018);
                boolean invalidDismiss = viewModelBits == 4 || gapComposer.changedInstance(viewModel);
                Object onDismiss = gapComposer.rememberedValue();
                // The dismiss callback is remembered and rebuilt only when the view model changes.
                if (invalidDismiss || onDismiss == empty) {
                    onDismiss = new Worker$$ExternalSyntheticLambda0(viewModel, (byte) 12);
                    gapComposer.updateRememberedValue(onDismiss);
                }
                IconsKt.AchievementNotification(achievement, (Function0) onDismiss, gapComposer, 0);
            }
            // Closes the replace group first, then the Box node. Swapping the order would
            // unbalance the groups.
            gapComposer.end(false);
            gapComposer.end(true);
        } else {
            gapComposer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = gapComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // Recomposition reruns Navigation with the same view model and the original caller
            // bits.
            endRestartGroup.block = new Updater$$ExternalSyntheticLambda0(viewModel, changed, (byte) 23);
        }
    }
}
