/*
 * Packs two unrelated three-argument callbacks into one Function3 instance, and the variant byte
 * fixed at construction chooses between them. Variant 0 is a composable body: it takes padding, a
 * composer and change flags, then renders IconsKt.DetailList with the captured function. Any other
 * variant is a pointer callback that passes the current pointer position to that same captured
 * function.
 */
package com.calrivik.library.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class DetailScaffoldLambda0 implements Function3 {
    /**
     * Chooses the branch in invoke: 0 picks the composable body, and every other value picks the
     * pointer branch.
     */
    public final byte variant;
    /**
     * Both branches use this function: variant 0 hands it to DetailList, and the other variant
     * calls it with an Offset.
     */
    public final Function1 $listElement;

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.variant) {
            case 0:
                PaddingValues paddingValues = (PaddingValues) first;
                Composer composer = (Composer) second;
                int intValue = ((Number) third).intValue();
                // getClass() throws NullPointerException when the padding is null, before any
                // composer work.
                paddingValues.getClass();
                // When the bits under mask 6 hold no answer yet, the composer is asked whether the
                // padding changed, and 4 or 2 is ORed in. For example, flags of 0 become 2 for an
                // unchanged value.
                if ((intValue & 6) == 0) {
                    intValue |= ((GapComposer) composer).changed(paddingValues) ? 4 : 2;
                }
                GapComposer gapComposer = (GapComposer) composer;
                // Flags of 2 give true as the second argument (2 & 19 = 2). Flags of 18 give false
                // (18 & 19 = 18) with bit 1 clear. When shouldExecute answers false, the whole
                // group is skipped.
                if (gapComposer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    OpaqueKey opaqueKey = ComposerKt.invocation;
                    // Only the bits under mask 14 (2, 4 and 8) are forwarded to DetailList.
                    IconsKt.DetailList(paddingValues, this.$listElement, gapComposer, intValue & 14);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Only the second argument is read; the first change and the Offset argument are
                // ignored.
                PointerInputChange pointerInputChange = (PointerInputChange) first;
                PointerInputChange currentChange = (PointerInputChange) second;
                Offset offset = (Offset) third;
                long position = currentChange.position;
                // Rewraps the change's packed position long in a new Offset before handing it to
                // the captured function.
                this.$listElement.invoke(new Offset(position));
                return Unit.INSTANCE;
        }
    }

    public DetailScaffoldLambda0(Function1 function1, byte variant) {
        this.variant = variant;
        this.$listElement = function1;
    }
}
