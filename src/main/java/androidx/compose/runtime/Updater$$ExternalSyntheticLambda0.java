package androidx.compose.runtime;

import com.calrivik.games.pipes.NavigationKt;
import com.calrivik.games.pipes.platform.PipesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Navigation's restart block (the program's own code, kept under the minifier's name): recomposes
 * Navigation with the same view model and the caller's bits.
 */
public final class Updater$$ExternalSyntheticLambda0 implements Function2 {
    public final byte $classId;
    public final PipesViewModel f$0;
    public final int f$1;

    public Updater$$ExternalSyntheticLambda0(PipesViewModel viewModel, int changed, byte b) {
        this.$classId = b;
        this.f$0 = viewModel;
        this.f$1 = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        NavigationKt.Navigation(f$0, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(f$1 | 1));
        return Unit.INSTANCE;
    }
}
