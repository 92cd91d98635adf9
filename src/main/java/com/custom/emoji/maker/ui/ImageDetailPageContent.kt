/*
 * Renders an emoji folder's detail page into a parent Box that the caller supplies. A title bar
 * sits above a white card with the folder title, the emoji count and a three-column grid, and a
 * round cover image overlaps the card's top edge. At the bottom, visibilityState decides which bar
 * shows: a delete bar while it is true, a share bar while it is false. The same state is passed to
 * the grid, and the back handler reads it. tipsState is shared with the share bar and drives a
 * full-screen popup.
 */
package com.custom.emoji.maker.ui

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.custom.emoji.maker.R
import com.custom.emoji.maker.bean.DetailEmojiItemBean
import com.custom.emoji.maker.bean.EmojiFolderBean
import com.custom.emoji.maker.bean.TipsEntity
import com.custom.emoji.maker.ui.theme.mainGreen
import com.custom.emoji.maker.ui.theme.textBlack

/**
 * Holds caller-owned state and callbacks, so the page keeps no state of its own, and calling it
 * again with the same objects shows the same selection and popup.
 */
class ImageDetailPageContent(
    private val visibilityState: MutableState<Boolean>,
    private val onBack: () -> Unit,
    private val folder: EmojiFolderBean,
    private val emojiList: SnapshotStateList<DetailEmojiItemBean>,
    private val editable: Boolean,
    private val activity: Activity,
    private val tipsState: MutableState<TipsEntity?>
) {
    @Composable
    operator fun invoke(
        invoke: BoxScope
    ) {
        Column(
            modifier = with(invoke) { Modifier.align(Alignment.BottomCenter) }
                .fillMaxSize()
                .padding(horizontal = 11.dp),
            verticalArrangement = Arrangement.Top
        ) {
            TitleBar(stringResource(id = R.string.emoji_lib_detail), true, onBack)
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // The 35dp top padding starts the card partway down the 78dp cover image, which
                // spans 0 to 78dp. The 53dp spacer then places the title at 35 + 53 = 88dp, which
                // leaves a 10dp gap under the image. The background rounds all corners, while the
                // border rounds only the top two.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 35.dp)
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(12.dp)
                        )
                        .border(
                            width = 1.dp,
                            color = Color.Black,
                            shape = RoundedCornerShape(
                                topStart = 12.dp,
                                topEnd = 12.dp
                            )
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(modifier = Modifier.height(53.dp))
                    Text(text = folder.title, color = textBlack, fontSize = 20.sp)
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // emojiList is a SnapshotStateList, so this count recomposes whenever
                        // items are added or removed.
                        Text(
                            text = emojiList.size.toString(),
                            color = textBlack,
                            fontSize = 14.sp
                        )
                        Image(
                            painter = painterResource(id = R.drawable.ic_sticker),
                            contentDescription = null,
                            modifier = Modifier.padding(start = 6.dp)
                        )
                    }
                    Spacer(modifier = Modifier.height(13.dp))

                    // The grid content object is reused across recompositions and rebuilt only
                    // when the scope, list instance, editable flag or state instance changes.
                    // Edits to the list's contents do not rebuild it.
                    val gridContent = remember(this, emojiList, editable, visibilityState) {
                        ImageGridItems(this, emojiList, editable, visibilityState)
                    }

                    // The 160dp bottom padding lets the last rows scroll clear of the
                    // bottom-aligned bars that are drawn over the grid.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(3),
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(start = 13.dp, end = 13.dp, top = 2.dp, bottom = 160.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        content = gridContent
                    )
                }
                // The folder's own cover path wins. When it is null, the first emoji's path is
                // used instead.
                val coverImgPath = folder.coverImgPath ?: emojiList.firstOrNull()?.path
                // RoundedCornerShape(50) takes a percentage, so 50 makes the 78dp image a circle.
                // The clip comes before the background and border, so both follow that circle.
                AsyncImage(
                    model = coverImgPath ?: "",
                    contentDescription = null, modifier = Modifier
                        .size(78.dp)
                        .clip(RoundedCornerShape(50))
                        .align(Alignment.TopCenter)
                        .background(Color.White)
                        .border(
                            width = 2.dp,
                            color = mainGreen,           // The color of the border
                            shape = RoundedCornerShape(50)
                        )
                )

            }
        }
        // This 2dp white strip is drawn after the column at the bottom of the parent box, so it
        // lies on top of the card's lower edge.
        Spacer(
            modifier = with(invoke) {
                Modifier
                    .height(2.dp)
                    .background(Color.White)
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
            }
        )
        // This bar and the share bar below read opposite values of the same state. Exactly one is
        // visible once the animations settle, and during a switch one slides out while the other
        // slides in.
        AnimatedVisibility(
            visible = visibilityState.value,
            modifier = with(invoke) { Modifier.align(Alignment.BottomCenter) },
            enter = slideInVertically() + fadeIn(),
            exit = slideOutVertically() + fadeOut()
        ) {
            AnimatedDeleteBarContent(emojiList, visibilityState)(this)
        }

        AnimatedVisibility(
            visible = !visibilityState.value,
            modifier = with(invoke) { Modifier.align(Alignment.BottomCenter) },
            enter = slideInVertically() + fadeIn(),
            exit = slideOutVertically() + fadeOut()
        ) {
            // The share bar is given the outer BoxScope rather than this animation scope, and
            // Content is called as an extension inside with.
            with(ShareBarVisibilityContent(invoke, activity, folder, emojiList, tipsState)) { Content() }
        }

        // Back leaves selection mode first, otherwise closes the page
        BackHandler(onBack = remember(visibilityState, onBack) {
            { if (visibilityState.value) visibilityState.value = false else onBack() }
        })

        // The popup stays up while tipsState is non-null. Dismissing it clears the state, which
        // removes the popup on the next recomposition.
        tipsState.value?.let { tips ->
            FullScreenPopup(onDismissRequest = { tipsState.value = null }) { TipsPopupContent(tips)(this) }
        }
    }
}
