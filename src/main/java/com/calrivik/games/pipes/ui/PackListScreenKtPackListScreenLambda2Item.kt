/*
 * Composes one pack row of the lazy list. It reads the PackProgress at the given index and
 * remembers a PackListItemClick that calls onOpenPack with that index. It then shows a clickable
 * Card in the theme's surface color, whose content is branch 0 of the pack card body.
 */
package com.calrivik.games.pipes.ui

import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.material3.CardKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.OpaqueKey
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import com.calrivik.games.pipes.platform.PackProgress
import com.calrivik.library.ui.IconsKt

class `PackListScreenKt$PackListScreen$lambda$2$0$$inlined$itemsIndexed$default$3` : Function4<Any?, Any?, Any?, Any?, Any?> {
    @JvmField val `$items`: ArrayList<*>
    @JvmField val `$onOpenPack$inlined`: Function1<*, *>

    constructor(items: ArrayList<*>, onOpenPack: Function1<*, *>) {
        `$items` = items
        `$onOpenPack$inlined` = onOpenPack
    }

    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val itemScope = scopeArg as LazyItemScopeImpl
        val index = (indexArg as Number).toInt()
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        var dirty: Int
        // Dirty flags: when the caller gave no info on the scope, 4 marks it changed and 2
        // unchanged. The index uses 32 and 16 the same way.
        if ((changed and 6) == 0) {
            dirty = (if ((composer as GapComposer).changed(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as GapComposer).changed(index)) 32 else 16)
        }
        // Example: dirty 146 masks to 146, so shouldRun is false; dirty 18 masks to 18 and runs.
        val shouldRun = (dirty and 0x93) != 146
        val skipBit = dirty and 1
        val gapComposer = composer as GapComposer
        if (gapComposer.shouldExecute(skipBit, shouldRun)) {
            val invocation: OpaqueKey = ComposerKt.invocation
            val progress = `$items`[index] as PackProgress
            gapComposer.startReplaceGroup(864357727)
            val companion: Modifier.Companion = Modifier.Companion_2
            val onOpenPack = `$onOpenPack$inlined`
            // Recreate the click handler when the callback or the index changed.
            val invalid = gapComposer.changed(onOpenPack) or
                    // A new handler is needed when onOpenPack differs from the stored one, or when
                    // the index flags or a fresh comparison show the index changed.
                    !(((((dirty and 0x70) xor 0x30) <= 32 || !gapComposer.changed(index)) && (dirty and 0x30) != 32))
            var onClick: Any? = gapComposer.rememberedValue()
            // Otherwise the remembered handler is reused, so recomposition keeps the same click
            // handler object.
            if (invalid || onClick === Composer.Companion.Empty) {
                onClick = PackListItemClick(onOpenPack, index, 0.toByte())
                gapComposer.updateRememberedValue(onClick)
            }
            IconsKt.Card(ScrollKt.`clickable_oSLSa3U$default`(companion, false, null, onClick as Function0<*>, 15), null,
                    CardKt.cardColors_ro_MJ88((gapComposer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.surface,
                    0L, gapComposer, 14), null,
                    Expect_jvmKt.rememberComposableLambda(-1907154365,
                    `PackListScreenKt$PackListScreen$3$1$2$2`(progress, 0.toByte()), gapComposer), gapComposer, 196608)
            // Closes the replace group opened before the card.
            gapComposer.end(false)
        } else {
            gapComposer.skipToGroupEnd()
        }
        return Unit
    }
}
