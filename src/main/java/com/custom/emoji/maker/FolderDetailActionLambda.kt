/*
 * Back or reload action for the folder detail screen: type 0 finishes the activity, and any other
 * type calls loadIts.
 */
package com.custom.emoji.maker

class FolderDetailActionLambda(
    val activity: FolderDetailActivity,
    val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> activity.finish()
            else -> {
                activity.loadIts()
            }
        }
    }

}
