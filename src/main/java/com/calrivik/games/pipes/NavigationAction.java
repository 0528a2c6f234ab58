/*
 * Kotlin no-argument callback that edits a shared NavBackStack: action id 0 pushes the game center
 * route onto its backend list, and any other id pops the top entry.
 */
package com.calrivik.games.pipes;

import com.calrivik.library.util.NavBackStack;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {
    public final byte actionId;
    public final NavBackStack backStack;

    public NavigationAction(NavBackStack backStack, byte actionId) {
        this.actionId = actionId;
        this.backStack = backStack;
    }

    @Override
    public final Object invoke() {
        switch (actionId) {
            case 0:
                // Open the game center screen
                backStack.backend.add(Route.GameCenter.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Every id other than 0 ends here, including id 1, which the game center entry
                // uses as its back callback.
                backStack.pop();
                return Unit.INSTANCE;
        }
    }
}
