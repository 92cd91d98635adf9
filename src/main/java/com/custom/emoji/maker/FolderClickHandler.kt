package com.custom.emoji.maker

import android.content.Intent
import com.custom.emoji.maker.bean.EmojiFolderBean
import com.custom.emoji.maker.utils.Utils

/**
 * Types 0 and 2 take a Boolean loading flag; types 1 and others take the clicked folder.
 */
internal class FolderClickHandler(
    private val activity: MainActivity,
    private val type: Int,
) : (Any?) -> Unit {
    /**
     * A wrong argument type for the given `type` throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (type) {
            0, 2 -> activity.isShowLoading = p1 as Boolean
            else -> handleFolder(p1 as EmojiFolderBean)
        }
    }

    /**
     * Type 1 opens the library's detail page after the interstitial step; other types unlock the
     * folder by ad.
     */
    fun handleFolder(folder: EmojiFolderBean) {
        when (type) {
            1 -> {
                Utils.loadAppPageInterAd(
                    activity,
                    "enter_sticker_int",
                    FolderClickHandler(activity, 0),
                    OpenFolderDetailLambda(activity, folder)
                )
            }

            else -> activity.unlockByAd(folder.folderPath)
        }
    }
}
