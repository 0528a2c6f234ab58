/*
 * Wraps the view model's achievement dismissal as a no-argument Kotlin function, so it can be
 * passed wherever a () -> Unit callback is taken.
 */
package com.calrivik.games.pipes;

import com.calrivik.games.pipes.platform.PipesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Dismisses the achievement banner. */
public final class DismissAchievementAction implements Function0 {
    public final PipesViewModel viewModel;

    public DismissAchievementAction(PipesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        viewModel.dismissAchievement();
        // Function0 returns an Object, so the Kotlin unit value stands in for "no result".
        return Unit.INSTANCE;
    }
}
