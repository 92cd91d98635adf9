package androidx.compose.ui.node

import com.custom.emoji.maker.MainActivity

/**
 * The retry of home's unlock error tips: asks for the rewarded ad again for the same library path.
 */
class qqooopp_2(private val id: Int, private val activity: MainActivity, private val path: String) : () -> Unit {
    override fun invoke() {
        activity.unlockByAd(path)
    }
}
