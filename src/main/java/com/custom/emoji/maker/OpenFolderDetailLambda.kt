package com.custom.emoji.maker

import com.custom.emoji.maker.bean.EmojiFolderBean

/**
 * The item is captured at construction, so the detail screen opens for that item.
 */
class OpenFolderDetailLambda(
    private val activity: CustomFolderActivity,
    private val item: EmojiFolderBean
): Function0<Unit> {
    override fun invoke() {
        // false is passed as the second argument for every folder opened here.
        FolderDetailActivity.activityStart(
            activity, false, item
        )
    }
}
