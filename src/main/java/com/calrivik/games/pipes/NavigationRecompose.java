/*
 * Re-runs Navigation when Compose restarts its scope, holding the view model and the caller's
 * changed bits from the first call.
 */
package com.calrivik.games.pipes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.calrivik.games.pipes.platform.PipesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Navigation's restart block: recomposes Navigation with the same view model and the caller's bits. */
public final class NavigationRecompose implements Function2 {
    public final PipesViewModel viewModel;
    public final int changed;

    public NavigationRecompose(PipesViewModel viewModel, int changed) {
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The flags passed to invoke are unused. The stored bits with bit 0 set go through
        // updateChangedFlags before Navigation runs again.
        NavigationKt.Navigation(viewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
