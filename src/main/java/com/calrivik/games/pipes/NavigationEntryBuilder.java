/*
 * Renders one navigation destination per instance: Compose invokes it with a scope, a composer and
 * change flags, and the entry id picks which screen composable to emit. Each screen gets the
 * shared back stack and view model. Ids 1, 2 and 4 read their indexes from scope.route, while ids
 * 0 and 5 also pass a remembered NavigationAction as their callback. Each branch opens and closes
 * its own replace group, so the composer keeps the slots of different screens apart.
 */
package com.calrivik.games.pipes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;

import com.calrivik.games.pipes.platform.AppBackupAgent;
import com.calrivik.games.pipes.platform.PipesViewModel;
import com.calrivik.games.pipes.ui.GameBoardKt;
import com.calrivik.games.pipes.util.PipesAchievementsManager;
import com.calrivik.library.ui.IconsKt;
import com.calrivik.library.util.EntryProviderScope;
import com.calrivik.library.util.NavBackStack;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class NavigationEntryBuilder implements Function3 {
    public final byte entryId;
    public final EntryProviderScope scope;
    public final PipesViewModel viewModel;
    public final NavBackStack backStack;

    /**
     * The three-argument form always builds the id 5 entry, which is the game center screen.
     */
    public NavigationEntryBuilder(EntryProviderScope scope, PipesViewModel viewModel, NavBackStack backStack) {
        this.entryId = 5;
        this.scope = scope;
        this.viewModel = viewModel;
        this.backStack = backStack;
    }

    public NavigationEntryBuilder(EntryProviderScope scope, NavBackStack backStack, PipesViewModel viewModel,
            byte entryId) {
        this.entryId = entryId;
        this.scope = scope;
        this.backStack = backStack;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        GapComposer composer = (GapComposer) obj2;
        int changed = ((Number) obj3).intValue();
        // The change flags are checked against the composer; when both allow skipping, the body is
        // not run and the earlier output stays in place.
        if (!composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (entryId) {
            case 0: {
                composer.startReplaceGroup(-635902937);
                boolean changedInstance = composer.changedInstance(backStack);
                Object onGameCenter = composer.rememberedValue();
                // The callback is rebuilt only when a different back stack instance arrives or the
                // slot is still empty, so PackScreen receives the same object across
                // recompositions with one back stack.
                if (changedInstance || onGameCenter == Composer.Companion.getEmpty()) {
                    onGameCenter = new NavigationAction(backStack, (byte) 0);
                    composer.updateRememberedValue(onGameCenter);
                }
                GameBoardKt.PackScreen(backStack, viewModel, (Function0) onGameCenter, composer, 64);
                composer.endReplaceGroup();
                return Unit.INSTANCE;
            }
            case 1: {
                // For id 1, scope.route must be a Route.LevelSelector, otherwise the cast throws
                // ClassCastException.
                Route.LevelSelector route = (Route.LevelSelector) scope.route;
                composer.startReplaceGroup(784103036);
                int packIndex = route.packIndex;
                GameBoardKt.LevelScreen(backStack, viewModel, packIndex, composer, 64);
                composer.endReplaceGroup();
                return Unit.INSTANCE;
            }
            case 2: {
                // For id 2, scope.route must be a Route.Game carrying both the pack and the level
                // index.
                Route.Game route = (Route.Game) scope.route;
                composer.startReplaceGroup(-208215500);
                int packIndex = route.packIndex;
                int levelIndex = route.levelIndex;
                GameBoardKt.GameScreen(backStack, viewModel, packIndex, levelIndex, composer, 64);
                composer.endReplaceGroup();
                return Unit.INSTANCE;
            }
            case 3: {
                composer.startReplaceGroup(-1610948);
                GameBoardKt.DailyLevelScreen(backStack, viewModel, composer, 64);
                composer.endReplaceGroup();
                return Unit.INSTANCE;
            }
            case 4: {
                // As in cases 1 and 2, a route of any other type makes this cast throw
                // ClassCastException.
                Route.DailyGame route = (Route.DailyGame) scope.route;
                composer.startReplaceGroup(1900541286);
                int levelIndex = route.levelIndex;
                // Daily levels are opened with pack index -2
                GameBoardKt.GameScreen(backStack, viewModel, -2, levelIndex, composer, 448);
                composer.endReplaceGroup();
                return Unit.INSTANCE;
            }
            case 5: {
                composer.startReplaceGroup(982169330);
                // A new AppBackupAgent is built on each run of this branch, while the achievements
                // manager is taken from the view model.
                AppBackupAgent backupAgent = new AppBackupAgent();
                PipesAchievementsManager achievementsManager = viewModel.achievementsManager;
                boolean changedInstance = composer.changedInstance(backStack);
                Object onBack = composer.rememberedValue();
                if (changedInstance || onBack == Composer.Companion.getEmpty()) {
                    // Id 1 makes the action pop the back stack, so the game center's back callback
                    // returns to the previous screen.
                    onBack = new NavigationAction(backStack, (byte) 1);
                    composer.updateRememberedValue(onBack);
                }
                IconsKt.GameCenterScreen(backupAgent, achievementsManager, (Function0) onBack, composer, 72);
                composer.endReplaceGroup();
                return Unit.INSTANCE;
            }
            // Any id outside 0 to 5 shows the settings page.
            default: {
                composer.startReplaceGroup(-92823452);
                GameBoardKt.SettingsPage(backStack, viewModel, composer, 64);
                composer.endReplaceGroup();
                return Unit.INSTANCE;
            }
        }
    }
}
