/*
 * Builds the app's root composable. Navigation remembers one back stack that starts at the pack
 * selector and wires up the settings and achievement hooks. It then hosts a full-size box that
 * lays out the navigation host, with an achievement popup drawn over it. Screens for each route
 * come from a remembered NavigationEntryProvider, which is rebuilt when the back stack or view
 * model instance changes. The box node is emitted by hand through the composer, and setImpl writes
 * each node property only when it is new.
 */
package com.calrivik.games.pipes;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.calrivik.games.pipes.platform.PipesViewModel;
import com.calrivik.games.pipes.util.PipesAchievementsManager;
import com.calrivik.library.ui.IconsKt;
import com.calrivik.library.util.Achievement;
import com.calrivik.library.util.BackupHelper;
import com.calrivik.library.util.NavBackStack;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;

public abstract class NavigationKt {
    /**
     * Static composable lambdas for the top bar's game center and settings buttons, each wrapping
     * a TopBarIcon with its own id.
     */
    public static final ComposableLambdaImpl gameCenterIcon;
    public static final ComposableLambdaImpl settingsIcon;

    static {
        gameCenterIcon = new ComposableLambdaImpl(1108972510, false, new TopBarIcon((byte) 5));
        settingsIcon = new ComposableLambdaImpl(769313039, false, new TopBarIcon((byte) 6));
    }

    public static final void Navigation(PipesViewModel viewModel, Composer composer, int changed) {
        PipesAchievementsManager achievementsManager = viewModel.achievementsManager;
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.startRestartGroup(-793144416);
        // Bit 4 marks the view model as a different instance from the last run, and bit 2 marks it
        // as the same one; the caller's flags are OR'd in, so changed 0 with a new view model
        // gives dirty 4.
        int dirty = (gapComposer.changedInstance(viewModel) ? 4 : 2) | changed;
        if (gapComposer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Route[] routes = new Route[]{Route.PackSelector.INSTANCE};
            Object remembered = gapComposer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The back stack is built only when the slot is empty, so it survives recompositions
            // and keeps the route history.
            if (remembered == empty) {
                remembered = new NavBackStack(routes);
                gapComposer.updateRememberedValue(remembered);
            }
            NavBackStack backStack = (NavBackStack) remembered;
            BackupHelper.openSettingsIfRequested(backStack, Route.Settings.INSTANCE, gapComposer, 48);
            State achievementState = SnapshotStateKt.collectAsState(achievementsManager.getNewAchievement(), EmptyCoroutineContext.INSTANCE,
                    SnapshotStateKt.structuralEqualityPolicy(), gapComposer, 0, 0);
            BackupHelper.GameHubComposeHook(achievementsManager, gapComposer, 70);

            // Full-size box hosting the navigation and the achievement overlay
            Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1f);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = Long.hashCode(gapComposer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = gapComposer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(gapComposer, fillModifier);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            gapComposer.startReusableNode();
            // On first composition the layout node is created from the factory; later runs reuse
            // the node already in the tree.
            if (gapComposer.getInserting()) {
                gapComposer.createNode(factory);
            } else {
                gapComposer.useNode();
            }
            // Each setImpl call uses one remembered slot, so these calls must run in the same
            // order every time for the slots to line up.
            setImpl(gapComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            setImpl(gapComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            setImpl(gapComposer, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            Function1 assertion = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            gapComposer.<Unit, Object>apply(Unit.INSTANCE, (node, unit) -> {
                assertion.invoke(node);
                return Unit.INSTANCE;
            });
            setImpl(gapComposer, modifier, ComposeUiNode.Companion.getSetModifier());

            boolean backStackChanged = gapComposer.changedInstance(backStack);
            // When viewModelBits is 4, the view model is known to be new and the composer is not
            // asked; for any other value, changedInstance decides.
            int viewModelBits = dirty & 0xe;
            boolean invalidEntries = backStackChanged | (viewModelBits == 4 || gapComposer.changedInstance(viewModel));
            Object entryProvider = gapComposer.rememberedValue();
            if (invalidEntries || entryProvider == empty) {
                entryProvider = new NavigationEntryProvider(backStack, viewModel);
                gapComposer.updateRememberedValue(entryProvider);
            }
            com.calrivik.library.util.NavigationKt.MainNavigation(backStack, null, 0L,
                    (Function1) entryProvider, gapComposer, 0);

            Achievement achievement = (Achievement) achievementState.getValue();
            // The two branches use separate group keys, so switching between no achievement and a
            // shown one replaces the group's slots instead of reusing them.
            if (achievement == null) {
                gapComposer.startReplaceGroup(1489607017);
            } else {
                gapComposer.startReplaceGroup(1489607018);
                boolean invalidDismiss = viewModelBits == 4 || gapComposer.changedInstance(viewModel);
                Object onDismiss = gapComposer.rememberedValue();
                if (invalidDismiss || onDismiss == empty) {
                    // The dismiss callback is rebuilt only for a new view model instance or an
                    // empty slot.
                    onDismiss = new DismissAchievementAction(viewModel);
                    gapComposer.updateRememberedValue(onDismiss);
                }
                IconsKt.AchievementNotification(achievement, (Function0) onDismiss, gapComposer, 0);
            }
            gapComposer.endReplaceGroup();
            gapComposer.endNode();
        } else {
            gapComposer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = gapComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // The caller's original changed flags are stored rather than dirty, so the rerun works
            // out the view model bit again itself.
            endRestartGroup.updateScope(new NavigationRecompose(viewModel, changed));
        }
    }

    /** What Updater's set-impl does, through members Java can reach. */
    private static void setImpl(Composer composer, Object value, Function2 block) {
        // The value is written and applied to the node on first insertion, or later only when it
        // differs from the value last remembered in this slot; an equal value costs only the
        // comparison.
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
