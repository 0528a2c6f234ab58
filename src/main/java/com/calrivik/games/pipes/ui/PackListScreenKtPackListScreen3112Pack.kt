/*
 * Composes two kinds of small bodies chosen by classId; the single slot holds a PackProgress for
 * branch 0 and a TextContextMenuItem otherwise. Branch 0 draws the inside of a pack card: a
 * full-width row padded by 16, with space between its children. The row holds a column of the pack
 * name and its capitalized shape on the left, and a completed/total count on the right. It builds
 * each layout node by hand, setting measure policy, composition locals, key hash and modifier.
 * Each node must be closed with end, innermost first. The other branch draws a context menu item's
 * leading icon in the color it receives.
 */
package com.calrivik.games.pipes.ui

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.OpaqueKey
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.`ComposeUiNode$Companion$SetModifier$1`
import androidx.compose.ui.node.`LayoutNode$Companion$Constructor$1`
import androidx.compose.ui.node.`OwnerSnapshotObserver$onCommitAffectingLayout$1`
import androidx.compose.ui.text.TextStyle
import androidx.work.`OperationKt$$ExternalSyntheticLambda0`
import com.calrivik.games.pipes.platform.PackProgress
import com.calrivik.library.ui.IconsKt
import java.util.Locale

class `PackListScreenKt$PackListScreen$3$1$2$2` : Function3<Any?, Any?, Any?, Any?> {
    @JvmField val `$r8$classId`: Byte
    /**
     * A slot value of the wrong type for the chosen branch fails at its cast.
     */
    @JvmField val `$pack`: Any?

    constructor(pack: Any?, classId: Byte) {
        `$r8$classId` = classId
        `$pack` = pack
    }

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val classId = `$r8$classId`
        val unit = Unit
        val pack = `$pack`
        return when (classId.toInt()) {
            0 -> {
                // Card content: pack name and shape on the left, completed/total on the right.
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Skip test: with changed 16, 16 and 0x11 is 16, so shouldRun is false; with 17 or
                // 0 it is true.
                val shouldRun = (changed and 0x11) != 16
                val skipBit = changed and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(skipBit, shouldRun)) {
                    val invocation: OpaqueKey = ComposerKt.invocation
                    val companion: Modifier.Companion = Modifier.Companion_2
                    val element: FillElement = SizeKt.FillWholeMaxWidth
                    companion.then(element)
                    // Padding of 16 on every side is applied to the full-width element.
                    val paddedModifier = SpacerKt.padding_3ABfNKs(element, 16.0f)
                    val spaceBetween: BoxScopeInstance = SpacerKt.SpaceBetween
                    val progress = pack as PackProgress
                    // Space-between with vertical centering puts the name column at the start of
                    // the row and the count at the end, both centered vertically.
                    val rowPolicy: RowMeasurePolicy = RowKt.rowMeasurePolicy(spaceBetween,
                            Alignment.Companion.CenterVertically, gapComposer, 54)
                    val rowKeyHash = gapComposer.compositeKeyHashCode.hashCode()
                    val rowLocals: PersistentCompositionLocalHashMap = gapComposer.currentCompositionLocalScope()
                    val rowModifier: Modifier = AbsoluteAlignment.materializeModifier(gapComposer, paddedModifier)
                    val constructor: `LayoutNode$Companion$Constructor$1` = ComposeUiNode.Companion.Constructor
                    // Opens the row node: a new node is created while inserting, and the existing
                    // one is reused otherwise. Its properties are then set in a fixed sequence.
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(constructor)
                    } else {
                        gapComposer.useNode()
                    }
                    val setMeasurePolicy: `ComposeUiNode$Companion$SetModifier$1` = ComposeUiNode.Companion.SetMeasurePolicy
                    Updater.set_impl(gapComposer, rowPolicy, setMeasurePolicy)
                    val setLocals: `ComposeUiNode$Companion$SetModifier$1` = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(gapComposer, rowLocals, setLocals)
                    val setKeyHash: `ComposeUiNode$Companion$SetModifier$1` = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.set_impl(gapComposer, rowKeyHash, setKeyHash)
                    val applyOnDeactivated: `OwnerSnapshotObserver$onCommitAffectingLayout$1` =
                            ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    // Runs after the measure policy, locals and key hash are set, and before the
                    // modifier.
                    Updater.reconcile_impl(gapComposer, applyOnDeactivated)
                    val setModifier: `ComposeUiNode$Companion$SetModifier$1` = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(gapComposer, rowModifier, setModifier)
                    // The column stacks the name above the shape, aligned to top and start.
                    val columnPolicy: ColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(SpacerKt.Top,
                            Alignment.Companion.Start, gapComposer, 0)
                    val columnKeyHash = gapComposer.compositeKeyHashCode.hashCode()
                    val columnLocals: PersistentCompositionLocalHashMap = gapComposer.currentCompositionLocalScope()
                    val columnModifier: Modifier = AbsoluteAlignment.materializeModifier(gapComposer, companion)
                    // The column node opens inside the still-open row, so it becomes the row's
                    // first child.
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(constructor)
                    } else {
                        gapComposer.useNode()
                    }
                    Updater.set_impl(gapComposer, columnPolicy, setMeasurePolicy)
                    Updater.set_impl(gapComposer, columnLocals, setLocals)
                    `OperationKt$$ExternalSyntheticLambda0`.m(columnKeyHash, gapComposer, setKeyHash, gapComposer,
                            applyOnDeactivated)
                    Updater.set_impl(gapComposer, columnModifier, setModifier)
                    val name = progress.name
                    val local = MaterialThemeKt._localMaterialTheme
                    // Pack name in the theme's headlineMedium style.
                    IconsKt.Text__4IGK_g(name, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0,
                            (gapComposer.consume(local) as MaterialTheme.Values).typography.headlineMedium, gapComposer,
                            0, 65534)
                    // Shape label with its first letter in upper case.
                    var shape = progress.shape
                    // An empty shape stays empty, which keeps shape[0] from throwing; "elbow"
                    // becomes "Elbow".
                    if (shape.length > 0) {
                        val firstLetter = shape[0].toString()
                        // Locale.ROOT makes the capital letter the same whatever the device
                        // locale.
                        val upperFirstLetter = firstLetter.uppercase(Locale.ROOT)
                        shape = upperFirstLetter + shape.substring(1)
                    }
                    val bodyMedium: TextStyle = (gapComposer.consume(local) as MaterialTheme.Values).typography.bodyMedium
                    // Shape text uses bodyMedium, colored onSurface with alpha 0.6.
                    IconsKt.Text__4IGK_g(shape, null,
                            Color.`copy_wmQWz5c$default`(0.6f,
                            (gapComposer.consume(local) as MaterialTheme.Values).colorScheme.onSurface), 0L, null, 0L,
                            0L, 0, false, 0, 0, bodyMedium, gapComposer, 0, 65530)
                    // Closes the column node, so the count text that follows lands in the row
                    // after the column.
                    gapComposer.end(true)
                    // With completed 3 and total 10 this shows "3/10", in titleMedium.
                    IconsKt.Text__4IGK_g("${progress.completed}/${progress.total}", null, 0L, 0L, null, 0L, 0L, 0,
                            false, 0, 0, (gapComposer.consume(local) as MaterialTheme.Values).typography.titleMedium,
                            gapComposer, 0, 65534)
                    // Closes the row node; each end here pairs with one startReusableNode above.
                    gapComposer.end(true)
                } else {
                    // When skipped, the composer moves past this group and keeps what it drew
                    // before.
                    gapComposer.skipToGroupEnd()
                }
                unit
            }
            else -> {
                // Leading icon of a context menu item, tinted with the given color.
                val color = (receiver as Color).value
                val composer = composerArg as Composer
                var changed = (changedArg as Number).toInt()
                // When the caller's flags say nothing about the color (bits 6 clear), the composer
                // compares it with the stored value: 4 if it changed, 2 if it did not.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as GapComposer).changed(color)) 4 else 2)
                }
                // Example: changed 2 gives 2 and 0x13 = 2, which is not 18, so it runs; changed 18
                // gives 18, so shouldRun is false.
                val shouldRun = (changed and 0x13) != 18
                val skipBit = changed and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(skipBit, shouldRun)) {
                    val invocation: OpaqueKey = ComposerKt.invocation
                    DefaultTextContextMenuDropdownProvider_androidKt.IconBox_RPmYEkk((pack as TextContextMenuItem).leadingIcon,
                            color, gapComposer, (changed shl 3) and 0x70)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                unit
            }
        }
    }
}
