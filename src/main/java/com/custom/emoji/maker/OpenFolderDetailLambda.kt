package com.custom.emoji.maker

import android.app.Activity
import com.custom.emoji.maker.bean.EmojiFolderBean

/**
 * The item is captured at construction, so the detail screen opens for that item.
 */
class OpenFolderDetailLambda(
    private val activity: Activity,
    private val item: EmojiFolderBean,
    private val isInsideLib: Boolean = false
): Function0<Unit> {
    /** A library opened from MainActivity, with flag true. */
    constructor(activity: MainActivity, folder: EmojiFolderBean) : this(activity, folder, true)

    override fun invoke() {
        // false is passed for the custom folders, true for the libraries.
        FolderDetailActivity.activityStart(
            activity, isInsideLib, item
        )
    }
}
