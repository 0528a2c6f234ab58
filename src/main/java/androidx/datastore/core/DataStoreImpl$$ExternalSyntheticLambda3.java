package androidx.datastore.core;

import androidx.compose.runtime.Composer;

import com.calrivik.library.ui.IconsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The two composable lambdas Navigation keeps (the program's own code, kept under the minifier's
 * name): id 5 is the game center icon, any other id the settings icon.
 */
public final class DataStoreImpl$$ExternalSyntheticLambda3 implements Function2 {
    public final byte $classId;

    public DataStoreImpl$$ExternalSyntheticLambda3(byte b) {
        this.$classId = b;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch ($classId) {
            case 5:
                IconsKt.IconGameCenter((Composer) composer, 0);
                return Unit.INSTANCE;
            default:
                IconsKt.IconSettings((Composer) composer, 0);
                return Unit.INSTANCE;
        }
    }
}
