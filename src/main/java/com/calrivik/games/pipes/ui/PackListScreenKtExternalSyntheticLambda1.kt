/*
 * One Function1 holds four untyped slots and a classId that chooses among seven unrelated steps.
 * The steps are: filling the pack list's lazy content, advancing an infinite transition on each
 * frame, a fling step, a mouse wheel scroll step, summing a prefetched grid item's main-axis size,
 * starting a text input session, and recording a key with a dispose handle. Each branch casts the
 * slots to the types it needs, so whoever builds the object must order the values the way the
 * chosen branch reads them. Branches that report back to their caller do so through Ref holders in
 * the slots, which invoke updates in place.
 */
@file:Suppress("UNCHECKED_CAST")

package com.calrivik.games.pipes.ui

import androidx.activity.compose.`ActivityResultRegistryKt$$ExternalSyntheticLambda1`
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.ArcSplineKt
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.`ScrollingLogic$doFlingAnimation$2$reverseScope$1`
import androidx.compose.foundation.gestures.`ScrollingLogic$nestedScrollScope$1`
import androidx.compose.foundation.lazy.LazyListInterval
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.`LazyListState$$ExternalSyntheticLambda1`
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
import androidx.compose.foundation.lazy.layout.PrefetchHandleProvider
import androidx.compose.foundation.text.`CoreTextFieldKt$$ExternalSyntheticLambda1`
import androidx.compose.foundation.text.`CoreTextFieldKt$CoreTextField$lambda$18$0$$inlined$onDispose$1`
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.material3.`AlertDialogKt$$ExternalSyntheticLambda8`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.geometry.SizeKt
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.platform.WeakCache
import androidx.compose.ui.spatial.RectList
import androidx.compose.ui.text.`AndroidParagraphIntrinsics$$ExternalSyntheticLambda0`
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.PlatformTextInputService
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession
import androidx.datastore.core.`SimpleActor$$ExternalSyntheticLambda0`
import androidx.navigation3.runtime.`DecoratedNavEntriesKt$decorateEntry$lambda$1$0$0$$inlined$onDispose$1`
import com.calrivik.games.pipes.platform.DailyProgress
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class `PackListScreenKt$$ExternalSyntheticLambda1` : Function1<Any?, Any?> {
    /**
     * Branch selector: 0 to 5 pick the matching case, and any other value runs the last branch.
     */
    @JvmField val `$r8$classId`: Byte
    /**
     * Slots are set once in a constructor and only read inside invoke, though Ref holders stored
     * in them are mutated.
     */
    @JvmField val `f$0`: Any?
    @JvmField val `f$1`: Any?
    @JvmField val `f$2`: Any?
    @JvmField val `f$3`: Any?

    constructor(mainAxisSizes: ArrayList<*>?, prefetchedCount: Ref.IntRef, prefetchItems: List<*>, lineIndex: Int,
            measureResult: LazyGridMeasureResult) {
        // Always selects branch 4 and stores the slots in the order that branch casts them: sizes
        // list, counter, prefetch items, measure result.
        `$r8$classId` = 4
        `f$0` = mainAxisSizes
        `f$1` = prefetchedCount
        `f$2` = prefetchItems
        `f$3` = measureResult
    }

    /**
     * General form: the caller picks the branch through classId and must order first to fourth to
     * match that branch's casts.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, classId: Byte) {
        `$r8$classId` = classId
        `f$0` = first
        `f$1` = second
        `f$2` = third
        `f$3` = fourth
    }

    override fun invoke(arg: Any?): Any? {
        val classId = `$r8$classId`
        // Shared loop counter for branch 1's zero-scale loop and branch 4's placeable loop; each
        // invoke starts it at 0.
        var index = 0
        val unit = Unit
        val fourth = `f$3`
        val third = `f$2`
        val second = `f$1`
        val first = `f$0`
        return when (classId.toInt()) {
            0 -> {
                // Daily card first (when there is one), then one item per pack.
                val progress = first as DailyProgress?
                val packs = second as ArrayList<*>
                val onOpenDaily = third as Function0<*>
                val onOpenPack = fourth as Function1<*, *>
                val content = arg as LazyListIntervalContent
                // With no daily progress only the pack interval is added, so packs start at list
                // position 0. Otherwise the daily card takes position 0 and the packs follow it.
                if (progress != null) {
                    val dailyCard = `AlertDialogKt$$ExternalSyntheticLambda8`(progress, onOpenDaily, 8.toByte())
                    val dailyCardLambda = ComposableLambdaImpl(-315778128, true, dailyCard)
                    val intervals: RectList = content.intervals
                    val dailyContentType = `LazyListState$$ExternalSyntheticLambda1`(10.toByte())
                    val dailyItem = `AndroidParagraphIntrinsics$$ExternalSyntheticLambda0`(dailyCardLambda, 1.toByte())
                    val dailyItemLambda = ComposableLambdaImpl(-857469575, true, dailyItem)
                    // An interval of exactly one item with a null key; its content type comes from
                    // a separate callback.
                    intervals.addInterval(1, LazyListInterval(null, dailyContentType, dailyItemLambda))
                }
                val size = packs.size
                val packContentType = `LevelScreenKt$LevelScreen$lambda$1$0$0$$inlined$itemsIndexed$default$3`(packs,
                        1.toByte())
                val packItem = `PackListScreenKt$PackListScreen$lambda$2$0$$inlined$itemsIndexed$default$3`(packs,
                        onOpenPack)
                val packItemLambda = ComposableLambdaImpl(2039820996, true, packItem)
                // One interval spans every pack, so 3 packs plus a daily card give 4 list items.
                // The item callback looks packs up by the index it receives.
                content.intervals.addInterval(size, LazyListInterval(null, packContentType, packItemLambda))
                unit
            }
            1 -> {
                // Frame callback that advances every animation of an infinite transition.
                val state: State<*> = first as MutableState<*>
                val transition = second as InfiniteTransition
                val durationScale = third as Ref.FloatRef
                val scope = fourth as CoroutineScope
                val frameTimeNanos = arg as Long
                // If the state holds another State, that State's value replaces the frame time as
                // the play time. For example, an override of 2_000_000 is used even when the frame
                // is at 9_000_000.
                val playTimeOverride = state.value as State<*>?
                val playTimeNanos = if (playTimeOverride != null) (playTimeOverride.value as Number).toLong() else frameTimeNanos
                val startTimeNanos = transition.startTimeNanos
                val animations: MutableVector<*> = transition._animations
                // Restart when the transition has no start time yet (Long.MIN_VALUE) or the
                // duration scale changed since the last frame. The start then moves to this frame,
                // and every animation is flagged to pick a new offset.
                if (startTimeNanos == Long.MIN_VALUE
                        || durationScale.element != ArcSplineKt.getDurationScale(scope.coroutineContext)) {
                    transition.startTimeNanos = frameTimeNanos
                    val content = animations.content
                    val size = animations.size
                    for (animationIndex in 0 until size) {
                        (content[animationIndex] as InfiniteTransition.TransitionAnimationState<*, *>).startOnTheNextFrame = true
                    }
                    // Stored after the reset so the next frame compares against the current scale
                    // and does not restart again.
                    durationScale.element = ArcSplineKt.getDurationScale(scope.coroutineContext)
                }
                val scale = durationScale.element
                // A zero scale snaps every animation to its target and flags it to restart. This
                // path also avoids the division by the scale below, and it leaves isRunning
                // untouched.
                if (scale == 0.0f) {
                    val content = animations.content
                    val size = animations.size
                    while (index < size) {
                        val animationState = content[index] as InfiniteTransition.TransitionAnimationState<*, *>
                        val mutableTargetValue = animationState.animation.mutableTargetValue
                        (animationState.`value$delegate` as MutableState<Any?>).value = mutableTargetValue
                        animationState.startOnTheNextFrame = true
                        index++
                    }
                } else {
                    // Elapsed transition time is divided by the scale and truncated to Long. With
                    // start 0, play time 1_000_000_000 and scale 2.0, the result is 500_000_000.
                    val scaledPlayTimeNanos = ((playTimeNanos - transition.startTimeNanos) / scale).toLong()
                    val content = animations.content
                    val size = animations.size
                    var allFinished = true
                    for (animationIndex in 0 until size) {
                        val animationState = content[animationIndex] as InfiniteTransition.TransitionAnimationState<*, *>
                        var isFinished = animationState.isFinished
                        if (!isFinished) {
                            // Only unfinished animations clear this flag and get new values;
                            // finished ones keep their last value.
                            animationState.`this$0`.`refreshChildNeeded$delegate`.value = false
                            if (animationState.startOnTheNextFrame) {
                                animationState.startOnTheNextFrame = false
                                // The first frame after a restart takes the current scaled time as
                                // the offset, so that animation's elapsed time starts at 0.
                                animationState.playTimeNanosOffset = scaledPlayTimeNanos
                            }
                            val elapsedNanos = scaledPlayTimeNanos - animationState.playTimeNanosOffset
                            val valueFromNanos = animationState.animation.getValueFromNanos(elapsedNanos)
                            (animationState.`value$delegate` as MutableState<Any?>).value = valueFromNanos
                            // Finished state is recomputed from the same elapsed time used for the
                            // value, so value and flag agree.
                            isFinished = animationState.animation.isFinishedFromNanos(elapsedNanos)
                            animationState.isFinished = isFinished
                        }
                        if (!isFinished) {
                            allFinished = false
                        }
                    }
                    // The transition is running while at least one animation is unfinished. An
                    // empty animation list leaves allFinished true, so isRunning becomes false.
                    transition.`isRunning$delegate`.value = !allFinished
                }
                unit
            }
            2 -> {
                // Fling step: scroll by the animated delta and stop when it is not fully consumed.
                val lastValue = first as Ref.FloatRef
                val reverseScope = second as `ScrollingLogic$doFlingAnimation$2$reverseScope$1`
                val velocityLeft = third as Ref.FloatRef
                val scope = arg as AnimationScope<*, *>
                // Delta is the distance the animated value moved since the previous frame,
                // measured from lastValue.
                val delta = (scope.`value$delegate`.value as Number).toFloat() - lastValue.element
                val consumed = reverseScope.scrollBy(delta)
                // lastValue follows the animated value even when only part of the delta was
                // consumed.
                lastValue.element = (scope.`value$delegate`.value as Number).toFloat()
                // The current velocity is written back so the caller can read what remains after
                // the animation stops.
                velocityLeft.element = ((scope.typeConverter.convertFromVector as Function1<Any?, Any?>)
                        .invoke(scope.velocityVector) as Number).toFloat()
                // Stops when more than half a unit is left over. A delta of 10 with 9.3 consumed
                // leaves 0.7 and cancels; with 9.6 consumed it leaves 0.4 and continues.
                if (Math.abs(delta - consumed) > 0.5f) {
                    scope.`isRunning$delegate`.value = false
                    scope.onCancel.invoke()
                }
                unit
            }
            3 -> {
                // Mouse wheel animation step: dispatch the delta and stop when blocked or done.
                val lastValue = first as Ref.FloatRef
                val logic = second as MouseWheelScrollingLogic
                val nestedScrollScope = third as `ScrollingLogic$nestedScrollScope$1`
                val shouldStop = fourth as `ActivityResultRegistryKt$$ExternalSyntheticLambda1`
                val scope = arg as AnimationScope<*, *>
                val valueState = scope.`value$delegate`
                val onCancel = scope.onCancel
                val runningState = scope.`isRunning$delegate`
                val delta = (valueState.value as Number).toFloat() - lastValue.element
                // A low delta is neither dispatched nor added to lastValue. It carries over and
                // grows the next frame's delta until it is large enough.
                if (!SizeKt.isLowScrollingDelta(delta)) {
                    // If the part not consumed by dispatchMouseWheelScroll is itself not low,
                    // scrolling is blocked. The animation then stops and returns before shouldStop
                    // runs.
                    if (!SizeKt.isLowScrollingDelta(delta - logic.dispatchMouseWheelScroll(nestedScrollScope, delta))) {
                        runningState.value = false
                        onCancel.invoke()
                        return unit
                    }
                    // lastValue advances by the full delta, not by the consumed amount.
                    lastValue.element += delta
                }
                // shouldStop gets the total distance applied so far and ends the animation when it
                // returns true.
                if (shouldStop.invoke(lastValue.element) as Boolean) {
                    runningState.value = false
                    onCancel.invoke()
                }
                unit
            }
            4 -> {
                // Sums the main-axis sizes of a prefetched grid item's placeables.
                val mainAxisSizes = first as MutableList<Int>?
                val prefetchedCount = second as Ref.IntRef
                val prefetchItems = third as List<*>
                val measureResult = fourth as LazyGridMeasureResult
                val handle = arg as PrefetchHandleProvider.HandleAndRequestImpl
                val precomposeHandle: SubcomposeLayoutState.PrecomposedSlotHandle? = handle.precomposeHandle
                // Without a precompose handle there are no placeables, so a size of 0 is recorded.
                val placeablesCount = if (precomposeHandle != null) precomposeHandle.placeablesCount else 0
                var mainAxisSize = 0
                while (index < placeablesCount) {
                    // Each size comes packed in a Long: vertical lists take the low 32 bits and
                    // horizontal ones the high 32 bits. So (100 shl 32) or 40 gives 40 vertically
                    // and 100 horizontally.
                    mainAxisSize += (if (measureResult.orientation == Orientation.Vertical) handle.getSize_YEO4UFw(index) and 0xffffffffL
                            else handle.getSize_YEO4UFw(index) shr 32).toInt()
                    index++
                }
                // A null list means no sizes are collected, but the counter below still advances.
                if (mainAxisSizes != null) {
                    mainAxisSizes.add(mainAxisSize)
                }
                // The counter grows by one per call but never past the number of prefetch items.
                if (prefetchedCount.element != prefetchItems.size) {
                    prefetchedCount.element++
                }
                unit
            }
            5 -> {
                // Starts a text input session when the field has focus.
                val state = first as LegacyTextFieldState
                val service = second as TextInputService
                val value = third as TextFieldValue
                val options = fourth as ImeOptions
                // Without focus no session starts, but a dispose handle is still returned.
                if (state.hasFocus) {
                    val processor: WeakCache = state.processor
                    val onValueChange: `CoreTextFieldKt$$ExternalSyntheticLambda1` = state.onValueChange
                    val onImeActionPerformed: `CoreTextFieldKt$$ExternalSyntheticLambda1` = state.onImeActionPerformed
                    // The reference starts empty so the edit-command callback can be built before
                    // the session exists. It is filled once the session is made.
                    val sessionRef = Ref.ObjectRef<Any?>()
                    val onEditCommand = `SimpleActor$$ExternalSyntheticLambda0`(processor, onValueChange, sessionRef,
                            7.toByte())
                    val platformTextInputService: PlatformTextInputService = service.platformTextInputService
                    // Input starts on the platform service first; the session object that wraps it
                    // is created only afterwards.
                    platformTextInputService.startInput(value, options, onEditCommand, onImeActionPerformed)
                    val session = TextInputSession(service, platformTextInputService)
                    // The new session is stored in the service, in the callback's reference and in
                    // the field state, so all three reach the same session.
                    service._currentInputSession.set(session)
                    sessionRef.element = session
                    state.inputSession = session
                }
                // Both the focused and unfocused cases return this dispose handle.
                `CoreTextFieldKt$CoreTextField$lambda$18$0$$inlined$onDispose$1`()
            }
            else -> {
                // Branch for every classId outside 0 to 5: first is the key set, second the key,
                // third the other keys, fourth a state.
                val keys = first as MutableSet<Any?>
                val otherKeys = third as Set<*>
                val state = fourth as MutableState<*>
                // Adding a key already present leaves the set unchanged; the dispose handle is
                // returned either way.
                keys.add(second)
                `DecoratedNavEntriesKt$decorateEntry$lambda$1$0$0$$inlined$onDispose$1`(keys, second, otherKeys,
                        state)
            }
        }
    }
}
