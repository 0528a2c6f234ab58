package androidx.work;

import com.calrivik.games.pipes.platform.PipesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Dismisses the achievement banner (the program's own code, kept under the minifier's name).
 */
public final class Worker$$ExternalSyntheticLambda0 implements Function0 {
    public final byte $classId;
    public final PipesViewModel f$0;

    public Worker$$ExternalSyntheticLambda0(PipesViewModel viewModel, byte b) {
        this.$classId = b;
        this.f$0 = viewModel;
    }

    @Override
    public final Object invoke() {
        f$0.dismissAchievement();
        return Unit.INSTANCE;
    }
}
