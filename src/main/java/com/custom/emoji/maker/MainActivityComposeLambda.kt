package com.custom.emoji.maker

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.node.TipsPopupDismissLambda
import com.custom.emoji.maker.ui.FullScreenPopup
import com.custom.emoji.maker.ui.HomeHeader

/**
 * callLocation 0 renders the home screen box content; any other value renders the list header
 * item.
 */
class MainActivityComposeLambda(private val activity: MainActivity, private val callLocation: Int) :
    Function3<Any, Any, Any, Unit> {

    override fun invoke(p1: Any, p2: Any, p3: Any) {
        when (callLocation) {
            0 -> {
                // The casts throw ClassCastException if the arguments do not match the
                // callLocation.
                p1 as BoxScope; p2 as Composer;
                val changed: Int = p3 as Int
                // The body is skipped only when both hold: changed and 81 equals 16, and the
                // composer allows skipping. For example, changed 16 may skip, but 17 always runs.
                if ((changed and 81 == 16) && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1905851779, changed, -1,
                            "com.custom.emoji.maker.MainActivity.HomeScreen.<anonymous> (MainActivity.kt:102)")
                    }
                    activity.ListContent(FolderClickHandler(activity, 1), p2, 64, 0)
                    // The group is started and ended even when the loading popup is absent, so
                    // composition structure stays the same in both states.
                    p2.startReplaceableGroup(1400841173)
                    if (activity.isShowLoading()) {
                        FullScreenPopup(MmkvStoreLambda.LAMBDA_8 as () -> Unit,
                            `ComposableSingletons$MainActivityKt`.INSTANCE.`getLambda_1$app_release`(), p2, 54)
                    }
                    p2.endReplaceableGroup()
                    // The tips popup appears only while a tips entity exists, and it is dismissed
                    // through that same entity.
                    val tipsEntity = activity.getTipsEntity()
                    if (tipsEntity != null) {
                        FullScreenPopup(
                            TipsPopupDismissLambda(8, tipsEntity, activity),
                            composableLambda(p2, -1113877283, true, TipsPopupContent2(tipsEntity))
                                    as Function3<BoxScope, Composer, Int, Unit>, p2, 48
                        )
                    }
                    // This closes the trace opened above, so both checks must stay paired.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            else -> {
                p1 as LazyItemScope; p2 as Composer;
                val changed: Int = p3 as Int
                if ((changed and 81 == 16) && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(2013379682, changed, -1,
                            "com.custom.emoji.maker.MainActivity.ListContent.<anonymous>.<anonymous> (MainActivity.kt:133)")
                    }
                    // Each HomeClickAction index selects a different header action.
                    HomeHeader(
                        HomeClickAction(activity, 0),
                        HomeClickAction(activity, 1),
                        HomeClickAction(activity, 2), p2, 0, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }
}
