package androidx.compose.runtime;

import com.calrivik.games.pipes.NavigationEntryBuilder;
import com.calrivik.games.pipes.Route;
import com.calrivik.games.pipes.platform.PipesViewModel;
import com.calrivik.library.util.EntryProviderScope;
import com.calrivik.library.util.NavBackStack;

import kotlin.jvm.functions.Function1;

/**
 * The program's entry provider (its own code, kept under the minifier's name): maps a route to the
 * NavigationEntryBuilder that shows it.
 */
public final class Recomposer$$ExternalSyntheticLambda4 implements Function1 {
    public final byte $classId;
    public final NavBackStack f$0;
    public final PipesViewModel f$1;

    public Recomposer$$ExternalSyntheticLambda4(NavBackStack backStack, PipesViewModel viewModel, byte b) {
        this.$classId = b;
        this.f$0 = backStack;
        this.f$1 = viewModel;
    }

    @Override
    public final Object invoke(Object route) {
        EntryProviderScope scope = new EntryProviderScope(route);
        if (route instanceof Route.GameCenter) {
            return new NavigationEntryBuilder(scope, f$1, f$0);
        }
        byte entryId;
        if (route instanceof Route.PackSelector) {
            entryId = 0;
        } else if (route instanceof Route.LevelSelector) {
            entryId = 1;
        } else if (route instanceof Route.Game) {
            entryId = 2;
        } else if (route instanceof Route.DailySelector) {
            entryId = 3;
        } else if (route instanceof Route.DailyGame) {
            entryId = 4;
        } else {
            // Route.Settings
            entryId = 6;
        }
        return new NavigationEntryBuilder(scope, f$0, f$1, entryId);
    }
}
