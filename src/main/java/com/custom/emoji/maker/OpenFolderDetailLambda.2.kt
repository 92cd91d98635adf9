package com.custom.emoji.maker

import com.custom.emoji.maker.bean.EmojiFolderBean

class OpenFolderDetailLambda(val activity: MainActivity, val folder: EmojiFolderBean) : () -> Unit {
    override fun invoke() {
        // Starts the folder detail screen for the captured folder, with flag true.
        FolderDetailActivity.activityStart(activity, true, folder)
    }
}
