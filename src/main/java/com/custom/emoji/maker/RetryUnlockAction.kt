package com.custom.emoji.maker

/**
 * The retry of home's unlock error tips: asks for the rewarded ad again for the same library path.
 */
class RetryUnlockAction(private val activity: MainActivity, private val path: String) : () -> Unit {
    override fun invoke() {
        activity.unlockByAd(path)
    }
}
