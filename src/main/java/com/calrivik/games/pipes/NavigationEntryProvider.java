/*
 * Turns a navigation route into the NavigationEntryBuilder that shows it. Every builder gets the
 * same EntryProviderScope wrapping the route, along with the back stack and view model. GameCenter
 * uses the builder's id-less constructor. Each other route gets a byte id picked by its type.
 */
package com.calrivik.games.pipes;

import com.calrivik.games.pipes.platform.PipesViewModel;
import com.calrivik.library.util.EntryProviderScope;
import com.calrivik.library.util.NavBackStack;

import kotlin.jvm.functions.Function1;

/** The program's entry provider: maps a route to the NavigationEntryBuilder that shows it. */
public final class NavigationEntryProvider implements Function1 {
    public final NavBackStack backStack;
    public final PipesViewModel viewModel;

    public NavigationEntryProvider(NavBackStack backStack, PipesViewModel viewModel) {
        this.backStack = backStack;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object route) {
        // The scope is built before the GameCenter check so both builder forms receive it.
        EntryProviderScope scope = new EntryProviderScope(route);
        if (route instanceof Route.GameCenter) {
            // This constructor takes the view model before the back stack and no id.
            return new NavigationEntryBuilder(scope, viewModel, backStack);
        }
        // Ids run 0 to 4 in check order. Any route that matches none of the checks gets 6, not
        // only Settings.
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
        return new NavigationEntryBuilder(scope, backStack, viewModel, entryId);
    }
}
