/*
 * Stores the full argument list of IconsKt.Text__4IGK_g, including its change and default masks,
 * and repeats that call when invoked with a composer. The four long fields and the int and boolean
 * fields are kept as primitives and passed through untouched.
 */
package com.calrivik.library.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MaterialComponentsLambda3 implements Function2 {
    public final long $color;
    public final int $defaultFlags;
    /**
     * Holds the TextStyle, which is passed as the twelfth value of the call.
     */
    public final TextStyle $minSize;
    public final Modifier $modifier;
    public final long $size;
    public final int $textAlign;
    public final FontWeight $textDecoration;
    public final long $textIndent;
    public final long $textSize;
    public final String $text;
    /**
     * An ordinary int argument passed in the tenth position, separate from the $$changed flags.
     */
    public final int $updateChangedFlags;
    public final boolean $user;
    public final int $$changed;
    /**
     * Default mask passed on exactly as the constructor received it.
     */
    public final int $$default;

    public MaterialComponentsLambda3(String text, Modifier modifier, long color, long size, FontWeight fontWeight, long textIndent, long textSize, int textAlign, boolean user, int updateChangedFlags, int defaultFlags, TextStyle textStyle, int changed, int defaults) {
        this.$text = text;
        this.$modifier = modifier;
        this.$color = color;
        this.$size = size;
        this.$textDecoration = fontWeight;
        this.$textIndent = textIndent;
        this.$textSize = textSize;
        this.$textAlign = textAlign;
        this.$user = user;
        this.$updateChangedFlags = updateChangedFlags;
        this.$defaultFlags = defaultFlags;
        this.$minSize = textStyle;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only $$changed is altered: bit 1 is ORed in before Updater.updateChangedFlags, and
        // $$default goes through as stored. For example, stored flags of 0 become 1. The incoming
        // flag argument is ignored.
        IconsKt.Text__4IGK_g(this.$text, this.$modifier, this.$color, this.$size, this.$textDecoration, this.$textIndent, this.$textSize, this.$textAlign, this.$user, this.$updateChangedFlags, this.$defaultFlags, this.$minSize, composer, Updater.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
