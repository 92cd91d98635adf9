/*
 * Shows an emoji folder's images in a four-column grid, with a select mode, a share and download
 * bar, and a dimmed tip overlay. ImageDetailPage copies the folder's non-null paths into a
 * snapshot state list once. The top bar reports select-mode flips into page state, and grid taps
 * replace list entries to flip their selection. The download button shows a tip, then asks for
 * storage permission with a callback that receives the same list and tip state. FolderDetailPage
 * builds its own copies of these states and hands them to ImageDetailPageContent, while ShareBar
 * and DeleteBar only lay out button rows and forward clicks.
 */
package com.custom.emoji.maker.ui

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.custom.emoji.maker.R
import com.custom.emoji.maker.bean.DetailEmojiItemBean
import com.custom.emoji.maker.bean.EmojiFolderBean
import com.custom.emoji.maker.bean.TipsEntity
import com.custom.emoji.maker.utils.noRippleClickable
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

@Composable
fun ImageDetailPage(
    activity: Activity,
    isInsideLib: Boolean,
    bean: EmojiFolderBean,
    onBack: (() -> Unit)? = {}
) {
    // Page copy of select mode; DetailPageTopBar keeps its own flag and reports every flip here,
    // so the two start false together and stay in step.
    var isInSelectMode by remember {
        mutableStateOf(false)
    }
    // A snapshot state list, so replacing an entry recomposes the matching cell; it is never
    // reassigned, and all changes go through the list.
    var allImagePath = remember{ mutableStateListOf<DetailEmojiItemBean>() }
    // The MutableState object itself is kept so the permission callback can clear the tip later;
    // tips below is a delegate over the same state.
    val tipsState = remember { mutableStateOf<TipsEntity?>(null) }
    var tips by tipsState
    // Runs once on entering composition, so the grid is empty on the first frame. Null entries are
    // skipped, so [a, null, b] gives two unselected items, and clear() keeps a repeat run from
    // doubling the list.
    LaunchedEffect(key1 = Unit) {
        allImagePath.clear()
        bean.emojiList.forEach {
            it?.let {
                allImagePath.add(DetailEmojiItemBean(it, false))
            }
        }
    }
    GreenBackgroundPage {
        // Tied to this composition, so coroutines launched from it, such as the save started by
        // the permission callback, are cancelled when the page leaves.
        val scope = rememberCoroutineScope()
        ConstraintLayout(
            modifier = Modifier.fillMaxSize()
        ) {
            // The grid is constrained between these two bars.
            val (topRef, bottomRef) = createRefs()
            DetailPageTopBar(modifier = Modifier.constrainAs(topRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                width = Dimension.fillToConstraints
            }, onBack = onBack) {
                isInSelectMode = it
            }
            ShareBar(modifier = Modifier
                .wrapContentHeight()
                .constrainAs(bottomRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                }
                .background(
                    Color(0xFFF2F2F2),
                    RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                ), onAddToWhatsappClick = {
                tips = TipsEntity(activity.getString(R.string.send_sticker), activity.getString(R.string.sending_sticker))
            }, onShareClick = {

            }) {
                // The tip is shown before the request, and the permission callback clears it on
                // both grant and denial.
                tips = TipsEntity(activity.getString(R.string.downloading), activity.getString(R.string.downloading_messages))
                // Gets the list itself, so the save reads whatever selection the list holds when
                // it runs.
                val permissionCallback = ImageDetailPermissionCallback(scope, activity, allImagePath, tipsState)
                XXPermissions.with(activity).permission(Permission.WRITE_EXTERNAL_STORAGE).request(permissionCallback)
            }
            // A tap on the dim area clears the tip.
            PageTips(tips = tips, modifier = Modifier.fillMaxSize(), onOneClick = {
                tips = null
            })
            // aspectRatio(1f) makes each cell square, with its width set by the grid column.
            val imgModifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .aspectRatio(1f)
                .border(
                    1.dp,
                    Color(0xFFF2F2F2),
                    RoundedCornerShape(8.dp)
                )
            // The height fills the space between the top bar (16dp below it) and the share bar,
            // with 32dp side insets.
            LazyVerticalGrid(
                GridCells.Fixed(4), modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .constrainAs(createRef()) {
                        start.linkTo(parent.start, 32.dp)
                        end.linkTo(parent.end, 32.dp)
                        top.linkTo(topRef.bottom, 16.dp)
                        bottom.linkTo(bottomRef.top, (-32).dp)
                        height = Dimension.fillToConstraints
                    }, verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                itemsIndexed(allImagePath) { index, item ->
                    Box(
                        modifier = imgModifier.pointerInput(Unit) {
                            // pointerInput(Unit) never restarts, so this lambda keeps the first
                            // item and index it saw. Inside a library, taps toggle only in select
                            // mode; outside one, they always toggle, even when no check mark is
                            // shown.
                            detectTapGestures(onTap = {
                                // Toggle the tapped item's selection
                                if (isInSelectMode || !isInsideLib) {
                                    // Read fresh from the list rather than from item, which would
                                    // be stale after the first toggle.
                                    val tappedItem = allImagePath[index]
                                    // A new bean replaces the old one so the list records a change
                                    // and the cell redraws; path is non-null because the effect
                                    // only adds non-null paths.
                                    allImagePath[index] =
                                        DetailEmojiItemBean(tappedItem.path!!, !tappedItem.isSelect)
                                }
                            })
                        }
                    ) {
                        AsyncImage(
                            model = item.path,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize()
                        )
                        // The check mark is drawn only in select mode, and its drawable is chosen
                        // by isSelect.
                        if (isInSelectMode) {
                            Image(
                                painter = painterResource(
                                    id = if (item.isSelect) {
                                        R.drawable.ic_checked
                                    } else {
                                        R.drawable.ic_uncheck
                                    }
                                ),
                                contentDescription = null,
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .padding(9.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * A full-width WhatsApp button sits on top, with two equal-width buttons below; the trailing
 * lambda is the download action.
 */
@Composable
fun ShareBar(
    modifier: Modifier = Modifier,
    onAddToWhatsappClick: () -> Unit,
    onShareClick: () -> Unit,
    onDownLoadClick: () -> Unit
) {
    Column(modifier = modifier) {
        AddToWhatsAppButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            onAddToWhatsappClick
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp), horizontalArrangement = Arrangement.Start ) {
            // weight(1f) on both buttons splits the row's width left after the 12dp spacer evenly.
            WhiteLineButton(
                modifier = Modifier
                    .weight(1f)
                    .height(44.dp),
                text = stringResource(id = R.string.share),
                R.drawable.ic_share,
                onShareClick
            )
            Spacer(modifier = Modifier.width(12.dp))
            WhiteLineButton(
                modifier = Modifier
                    .weight(1f)
                    .height(44.dp),
                text = stringResource(id = R.string.download),
                R.drawable.ic_download,
                onDownLoadClick
            )
        }
    }
}

/**
 * Cancel and delete buttons split the row evenly, with 12dp between them.
 */
@Composable
fun DeleteBar(
    modifier: Modifier = Modifier,
    onCancelClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start) {
        WhiteLineButton(
            modifier = Modifier
                .weight(1f)
                .height(44.dp),
            text = stringResource(id = R.string.cancel),
            onClick = onCancelClick
        )
        Spacer(modifier = Modifier.width(12.dp))
        RedLineButton(
            modifier = Modifier
                .weight(1f)
                .height(44.dp),
            text = stringResource(id = R.string.delete),
            -1,
            onDeleteClick
        )
    }
}

/**
 * The folder page: its states, held for the page body [ImageDetailPageContent] drawn on the green
 * background. Only the user's own folders (not the built-in libraries) can be selected and deleted.
 */
@Composable
fun FolderDetailPage(
    activity: Activity,
    isInsideLib: Boolean,
    folderBean: EmojiFolderBean,
    onBack: () -> Unit
) {
    // Unlike ImageDetailPage, the list is built synchronously in remember with no null filtering
    // and no keys, so later changes to folderBean.emojiList are not picked up.
    val selectModeState = remember { mutableStateOf(false) }
    val emojiList = remember { folderBean.emojiList.map { DetailEmojiItemBean(it, false) }.toMutableStateList() }
    val tipsState = remember { mutableStateOf<TipsEntity?>(null) }
    GreenBackgroundPage {
        // !isInsideLib is passed on, and the call returns a function that is invoked with the
        // background's receiver scope.
        ImageDetailPageContent(selectModeState, onBack, folderBean, emojiList, !isInsideLib, activity, tipsState)(this)
    }
}

/**
 * Title bar with back, and a check box at the end that switches select mode on and off.
 */
@Composable
fun DetailPageTopBar(
    modifier: Modifier = Modifier,
    onBack: (() -> Unit)?,
    onSelectModeChange: (Boolean) -> Unit
) {
    // Starts false and is local to the bar; each tap flips it and reports the new value.
    var isInSelectMode by remember { mutableStateOf(false) }
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier.weight(1f)) {
            // With a null onBack, the safe call makes back do nothing.
            TitleBar(stringResource(id = R.string.emoji_lib_detail), true) { onBack?.invoke() }
        }
        Image(
            painter = painterResource(if (isInSelectMode) R.drawable.ic_checked else R.drawable.ic_uncheck),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 16.dp)
                .noRippleClickable {
                    isInSelectMode = !isInSelectMode
                    onSelectModeChange(isInSelectMode)
                }
        )
    }
}

/**
 * Shows the tip over the page while there is one; a tap anywhere calls [onOneClick].
 */
@Composable
fun PageTips(tips: TipsEntity?, modifier: Modifier = Modifier, onOneClick: () -> Unit) {
    // Nothing is drawn while tips is null; otherwise a 40% black scrim holds the centred popup.
    if (tips != null) {
        Box(modifier = modifier.background(Color.Black.copy(alpha = 0.4f)).noRippleClickable(onOneClick)) {
            TipsPopup(Modifier.align(Alignment.Center), tips)
        }
    }
}
