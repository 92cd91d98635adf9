/*
 * Supplies two composable bodies for MainActivity, chosen by callLocation. Value 0 builds the home
 * screen from the list content plus the loading and tips popups. Any other value builds the home
 * header with three click actions. Both bodies read state straight from the activity, so
 * isShowLoading and tipsEntity decide which popups appear at the next composition.
 */
package com.custom.emoji.maker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.custom.emoji.maker.ui.FullScreenPopup
import com.custom.emoji.maker.ui.HomeHeader

class MainActivityComposeLambda(private val activity: MainActivity, private val callLocation: Int) {

    @Composable
    operator fun invoke(scope: Any) {
        when (callLocation) {
            0 -> {
                run {
                    if (isTraceInProgress()) {
                        traceEventStart(-1905851779, 0, -1,
                            "com.custom.emoji.maker.MainActivity.HomeScreen.<anonymous> (MainActivity.kt:102)")
                    }
                    activity.ListContent(FolderClickHandler(activity, 1))
                    // The loading popup is passed NoOpAction as its first argument, while the tips
                    // popup below is passed HomeClickAction(activity, 3).
                    if (activity.isShowLoading) {
                        FullScreenPopup(NoOpAction,
                            LoadingPopupLambda.instance)
                    }
                    // The tips popup appears only while a tips entity exists, and it is dismissed
                    // by clearing that entity.
                    val tipsEntity = activity.tipsEntity
                    // Copying tipsEntity into a local lets Kotlin smart-cast it to non-null for
                    // the lambda below; a property read through activity could not be smart-cast.
                    if (tipsEntity != null) {
                        FullScreenPopup(
                            HomeClickAction(activity, 3),
                            { with(TipsPopupContent2(tipsEntity)) { invoke() } }
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            else -> {
                run {
                    if (isTraceInProgress()) {
                        traceEventStart(2013379682, 0, -1,
                            "com.custom.emoji.maker.MainActivity.ListContent.<anonymous>.<anonymous> (MainActivity.kt:133)")
                    }
                    // Ids 0, 1 and 2 give the header three separate HomeClickAction handlers,
                    // apart from id 3, which the tips popup uses.
                    HomeHeader(
                        HomeClickAction(activity, 0),
                        HomeClickAction(activity, 1),
                        HomeClickAction(activity, 2))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }
}
