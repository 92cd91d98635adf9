/*
 * Places the share bar along the bottom of an enclosing Box. It wires the bar's three buttons to
 * actions over the same folder and emoji list: adding to WhatsApp, sharing and downloading.
 * Content is an extension on AnimatedVisibilityScope so it can serve as an animated visibility
 * body. The BoxScope comes in through the constructor because that receiver is not available
 * inside such a body. The tips state is passed only to the download action.
 */
package com.custom.emoji.maker.ui

import android.app.Activity
import com.custom.emoji.maker.bean.DetailEmojiItemBean
import com.custom.emoji.maker.bean.TipsEntity

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.custom.emoji.maker.bean.EmojiFolderBean

/**
 * ShareBarVisibilityContent：分享栏
 */
class ShareBarVisibilityContent(
    private val boxScope: BoxScope,
    private val activity: Activity,
    private val folder: EmojiFolderBean,
    private val imageList: SnapshotStateList<DetailEmojiItemBean>,
    private val tipsState: MutableState<TipsEntity?>,
) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        // This scope is cancelled when this content leaves the composition. Only the download action
        // receives it.
        val coroutineScope = rememberCoroutineScope()
        // The nested run calls brings the stored BoxScope's align into reach inside the modifier
        // chain, pinning the bar to the bottom centre of that Box.
        ShareBar(Modifier
            .fillMaxWidth()
            .padding(bottom = 20.dp)
            .padding(horizontal = 20.dp)
            .run {boxScope.run { align(Alignment.BottomCenter) } },
            onAddToWhatsappClick = AddFolderToWhatsAppAction(activity, folder, imageList),
            onShareClick = ShareEmojisAction(activity, imageList),
            onDownLoadClick = DownloadClickAction(coroutineScope, activity, imageList, tipsState)
        )
    }
}
