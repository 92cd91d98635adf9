/*
 * Reusable Compose UI for an emoji maker: popups and dialogs (tips, folder naming, folder picker,
 * loading, save preview, part unlock), page chrome with a back/done bar, and the part picker. The
 * part picker is a chain: MakerPartTabPager keeps one pager state that drives both the tab row and
 * the pager, each page is a SingleSelectPartPage grid, and each cell is a SinglePartImage. A
 * choice flows back up through callbacks, gaining the page index on the way. The folder picker
 * reads its list from EmojiFileUtils' LiveData. Other state lives locally in remember slots: typed
 * names, the preview's visibility and decision, and each page's highlighted index.
 */
package com.custom.emoji.maker.ui

import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.custom.emoji.maker.R
import com.custom.emoji.maker.bean.EmojiFolderBean
import com.custom.emoji.maker.bean.EmojiPartBean
import com.custom.emoji.maker.bean.TipsEntity
import com.custom.emoji.maker.ui.theme.MainGray
import com.custom.emoji.maker.ui.theme.MainGreen
import com.custom.emoji.maker.ui.theme.TextBlack
import com.custom.emoji.maker.ui.theme.TextGray
import com.custom.emoji.maker.utils.EmojiFileUtils
import com.custom.emoji.maker.utils.noRippleClickable
import androidx.compose.ui.text.font.FontWeight
import kotlinx.coroutines.launch

@Composable
fun TipsPopup(modifier: Modifier = Modifier, tipsEntity: TipsEntity) {
    // The close icon comes after the card in the same Box, so it is drawn on top of the card's
    // top-end corner instead of taking layout space.
    Box(modifier = modifier.padding(26.dp)) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(12.dp))
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,

            ) {
            Text(
                text = tipsEntity.title,
                fontSize = 20.sp,
                color = TextBlack
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(text = tipsEntity.desc, fontSize = 16.sp, color = TextGray)
            Spacer(modifier = Modifier.height(24.dp))
            GreenButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp),
                text = tipsEntity.confirmText,
                onClick = tipsEntity.onConfirm,
            )
        }
        // onCancel can only be reached through this icon, so with isShowClose false the popup can
        // only be left through the confirm button.
        if (tipsEntity.isShowClose) {
            Image(
                painter = painterResource(R.drawable.ic_close_circle),
                contentDescription = null,
                modifier = Modifier
                    .clickable(
                        onClick = { tipsEntity.onCancel.invoke() }
                    )
                    .align(Alignment.TopEnd)
                    .padding(8.dp),
            )
        }
    }

}

@Composable
fun EditFolderNamePopup(
    bean: EmojiFolderBean? = null,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    onConfirm: (name: String) -> Unit = {}
) {
    // Seeded once from the folder's current title, or empty when creating. The remember has no
    // key, so typed text survives recomposition and is not reset by a later bean.
    var name by remember {
        mutableStateOf(bean?.title ?: "")
    }
    Box(modifier = modifier) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(15.dp, 15.dp, 0.dp, 0.dp))
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null bean means create mode and a non-null bean means rename mode; the button
            // label below uses the same test.
            Text(
                text = stringResource(
                    id = if (bean == null)
                        R.string.create_folder else R.string.rename_folder
                ),
                fontSize = 18.sp,
                color = TextBlack,
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The label is always the create-folder string, and focusedLabelColor is transparent,
            // so the label is hidden while the field has focus.
            OutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = name,
                onValueChange = { name = it },
                label = { Text(text = stringResource(R.string.create_folder)) },
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = Color(0xFFF3F3F3),
                    unfocusedContainerColor = Color(0xFFF3F3F3),
                    focusedBorderColor = MainGreen,
                    unfocusedBorderColor = MainGreen,
                    focusedLabelColor = Color.Transparent,
                )
            )
            Row(modifier = Modifier.padding(top = 30.dp)) {
                // Both buttons share this weight-1 modifier, so they split the row width equally
                // on either side of the 12 dp gap.
                val buttonModifier = Modifier
                    .weight(1f)
                    .height(44.dp)
                GrayButton(
                    modifier = buttonModifier,
                    text = stringResource(R.string.cancel),
                    onClick = {
                        onDismiss.invoke()
                    }
                )
                Spacer(modifier = Modifier.width(12.dp))
                // LocalContext can only be read during composition, so it is captured here and
                // passed into the click action instead of being read inside a click lambda.
                val context = LocalContext.current
                // The name is passed exactly as typed. Empty text is refused with a toast; blank
                // text still reaches onConfirm from here.
                GreenButton(
                    modifier = buttonModifier,
                    text = stringResource(
                        id = if (bean == null) R.string.create
                        else R.string.rename
                    ),
                    onClick = SubmitIfNotEmptyAction(name, onConfirm, context)
                )
            }
        }
    }
}

@Composable
fun ChooseFolderItem(
    bean: EmojiFolderBean = EmojiFolderBean("", "", listOf("", "", ""), ""),
    onSelect: (EmojiFolderBean) -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, Color.Black, RoundedCornerShape(12.dp))
            .background(Color.White, RoundedCornerShape(12.dp))
            .padding(horizontal = 13.dp)
            .padding(top = 16.dp, bottom = 13.dp),
    ) {
        // The title takes the remaining width, pushing the count and sticker icon to the end of
        // the row.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                modifier = Modifier.weight(1f),
                text = bean.title,
                fontSize = 14.sp,
                color = TextBlack,
            )
            // The count is the size of the whole emojiList, not just the four thumbnails shown
            // below.
            Text(
                text = bean.emojiList.size.toString(),
                fontSize = 14.sp,
                color = TextBlack,

                )
            Image(
                painter = painterResource(id = R.drawable.ic_sticker),
                contentDescription = null,
                modifier = Modifier.padding(start = 6.dp)
            )
        }
        Row(
            modifier = Modifier
                .padding(top = 8.dp, bottom = 11.dp),
        ) {
            // Every slot shares this modifier, so filled and empty slots are the same bordered
            // square and the row keeps its shape however few emojis the folder holds.
            val modifier = Modifier
                .aspectRatio(1f)
                .weight(1f)
                .border(0.4.dp, MainGray, RoundedCornerShape(5.dp))
            // Always four slots; getOrNull gives null past the end of the list. For example, a
            // two-emoji folder shows two images and then two empty bordered squares, with a 7 dp
            // gap after slots 0, 1 and 2 only.
            repeat(4) { index ->
                val imagePath = bean.emojiList.getOrNull(index)
                if (imagePath == null)
                    Spacer(modifier = modifier)
                else AsyncImage(
                    model = imagePath,
                    contentDescription = null,
                    modifier = modifier
                )
                if (index < 3) Spacer(modifier = Modifier.width(7.dp))
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The add button returns the whole bean, so the caller gets the folder itself, not an
            // index into the list.
            GreenButton(
                modifier = Modifier
                    .weight(1f)
                    .height(40.dp),
                text = stringResource(R.string.add),
                onClick = {
                    onSelect.invoke(bean)
                }
            )
        }
    }
}

@Composable
fun ChooseFolderToSavePopup(
    onSelect: (EmojiFolderBean) -> Unit = {},
    onCancel: () -> Unit = {}
) {
    // Until the LiveData holds a value, the state is the empty list and the LazyColumn shows no
    // rows.
    val customEmojiFolderList by EmojiFileUtils.customEmojiFolders.observeAsState(emptyList())
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // With weights 1 and 2, the white sheet fills the bottom two thirds of the screen height
        // and the spacer keeps the top third empty.
        Spacer(
            modifier = Modifier
                .weight(1f)
        )
        Column(
            modifier = Modifier
                .weight(2f)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(15.dp, 15.dp, 0.dp, 0.dp)),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
                    .padding(top = 16.dp),
            ) {
                Text(
                    text = stringResource(id = R.string.save_to_folder),
                    fontSize = 16.sp,
                    color = TextBlack,

                    )
                Spacer(modifier = Modifier.weight(1f))
                Button(
                    onClick = { onCancel.invoke() },
                    contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
                    modifier = Modifier.height(32.dp), // 固定高度
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MainGreen,
                        contentColor = Color.White,
                    )
                ) {
                    CreateButtonContent()
                }
            }
            // Weight 1f lets the list take the sheet height left after the header row and scroll
            // within it.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = 12.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                items(items = customEmojiFolderList) { folder ->
                    ChooseFolderItem(folder, onSelect)
                }
            }
        }
    }
}

@Composable
fun CompletePage(
    title: String = "",
    content: @Composable BoxScope.() -> Unit = {},
    onBack: () -> Unit = {},
    onDone: () -> Unit = {}
) {
    // The system back gesture goes to the same onBack as the top bar arrow, so both exits behave
    // the same.
    BackHandler {
        onBack.invoke()
    }
    GreenBackgroundPage {
        // The right-hand label is passed as an empty string, so the tappable done text has no
        // visible content on this page.
        TopBar(title, "", onBack, onDone)
        Box {
            content()
        }
    }
}

@Composable
fun TopBar(title: String, rightText: String, onBack: () -> Unit, onDone: () -> Unit) {
    Row(
        modifier = Modifier
            .height(55.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painterResource(R.drawable.ic_back), contentDescription = null,
            modifier = Modifier.padding(end = 6.dp).noRippleClickable { onBack() })
        // The title takes weight 1f, which keeps the right-hand text at the end of the 55 dp bar.
        Text(text = title, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold,
            modifier = Modifier.weight(1f))
        Text(text = rightText, color = Color.White, fontSize = 16.sp,
            modifier = Modifier.noRippleClickable { onDone() })
    }
}

@Composable
@Preview
fun LoadingPopup(
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.loading),
    animationAsset: String = "anim_loading/data2.json"
) {
    Column(
        modifier = modifier
            .width(220.dp)
            .background(
                Color.Black.copy(0.5f),
                RoundedCornerShape(8.dp)
            )
            .padding(vertical = 30.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The composition loads from the asset asynchronously; until it is ready, LottieAnimation
        // draws nothing and only the text shows.
        val composition by rememberLottieComposition(LottieCompositionSpec.Asset(animationAsset))
        // IterateForever loops the animation for as long as the popup stays in composition.
        LottieAnimation(
            composition = composition,
            iterations = LottieConstants.IterateForever
        )
        Text(
            modifier = Modifier.padding(top = 10.dp),
            text = text,
            fontSize = 16.sp,
            color = Color.White
        )
    }
}

@Composable
fun PreviewEmojiPopup(
    bitmap: Bitmap,
    onSave: (Bitmap) -> Unit,
    onCancel: (Bitmap) -> Unit
) {
    // visible starts false and is switched on by the first effect, so AnimatedVisibility sees a
    // false-to-true change and plays scaleIn; if it started true, the popup would appear without
    // the enter animation.
    var visible by remember { mutableStateOf(false) }
    // null until the user decides: true saves, false cancels
    var result by remember { mutableStateOf<Boolean?>(null) }
    LaunchedEffect(Unit) {
        visible = true
    }

    // Keyed on result, this effect runs once at first composition and returns early while result
    // is null. After a tap it starts scaleOut and calls the chosen callback in the same pass,
    // without waiting for the exit animation to finish.
    LaunchedEffect(result) {
        val save = result ?: return@LaunchedEffect
        visible = false
        if (save) onSave(bitmap) else onCancel(bitmap)
    }
    AnimatedVisibility(
        modifier = Modifier
            .padding(horizontal = 26.dp)
            .padding(top = 160.dp),
        visible = visible,
        enter = scaleIn(),
        exit = scaleOut()
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Image(bitmap = bitmap.asImageBitmap(), contentDescription = null)
            Row(
                modifier = Modifier.padding(top = 26.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                GrayButton(
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp),
                    text = stringResource(R.string.cancel),
                    onClick = {
                        result = false
                    }
                )
                Spacer(modifier = Modifier.width(12.dp))
                // Weight 2 against the cancel button's weight 1 makes save twice as wide; for
                // example, a 300 dp row less the 12 dp gap splits into 96 dp and 192 dp.
                GreenButton(
                    modifier = Modifier
                        .weight(2f)
                        .height(40.dp),
                    text = stringResource(R.string.preview_emoji_popup_save_button_text),
                    onClick = {
                        result = true
                    }
                )
            }
        }
    }
}

@Composable
fun MakerPartTabPager(
    modifier: Modifier,
    emojiPartList: List<EmojiPartBean>,
    onSelect: (Int, EmojiPartBean.SinglePart) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // The page count lambda reads emojiPartList.size, so the pager follows the current list length
    // and not the length at first composition.
    val pagerState = rememberPagerState {
        emojiPartList.size
    }
    Column(modifier) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(
                    Color(0xFFEDEDED)
                )
        )
        // The selected tab and the indicator both read pagerState.currentPage, so swiping the
        // pager and tapping a tab update one shared value.
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier
                .padding(horizontal = 0.dp)
                .fillMaxWidth(),
            edgePadding = 0.dp,
            indicator = { tabPositions ->
                OutLineTabIndicator(tabPositions[pagerState.currentPage])
            },
            divider = {},
        ) {
            emojiPartList.forEachIndexed { index, part ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        coroutineScope.launch {
                            // animateScrollToPage suspends, so it runs in the remembered scope;
                            // the tab highlight follows once the pager's currentPage changes.
                            pagerState.animateScrollToPage(index)
                        }
                    },
                ) { PartTabIconLambda(pagerState, index, part).Content(this) }
            }
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(
                    Color(0xFFEDEDED)
                )
        )
        // With beyondViewportPageCount at 0, only the visible page is composed. A page that scrolls
        // away loses its remembered selectedIndex, so its highlight is gone when the user returns
        // to it.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f),
            beyondViewportPageCount = 0
        ) { page ->
            val partPathList = emojiPartList[page]
            SingleSelectPartPage(partPathList.singleFileList) {
                onSelect.invoke(page, it)
            }
        }
    }

}

@Composable
fun OutLineTabIndicator(tabPosition: TabPosition) {
    // When the selected tab changes, the target TabPosition changes and animateDp slides the left
    // edge from the old tab to the new one. The width is read straight from tabPosition, so it
    // jumps to the new width with no animation.
    val transition = updateTransition(tabPosition, label = "过渡动画")
    val indicatorLeft by transition.animateDp(
        label = "Left",
    ) { pos: TabPosition ->
        pos.left
    }
    Box(
        modifier = Modifier
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = indicatorLeft)
            .width(tabPosition.width)
            .fillMaxHeight()
            .border(
                BorderStroke(2.dp, MainGreen),
                RoundedCornerShape(4.dp)
            )
    )
}

@Composable
fun SingleSelectPartPage(
    partPaths: List<EmojiPartBean.SinglePart>,
    onSelect: (EmojiPartBean.SinglePart) -> Unit,
) {
    // -1 matches no index, so no cell is highlighted until the first tap.
    var selectedIndex by remember { mutableStateOf(-1) }
    // Fixed at five columns and 400 dp high, so longer part lists scroll inside that height.
    LazyVerticalGrid(
        columns = GridCells.Fixed(5),
        modifier = Modifier
            .navigationBarsPadding()
            .fillMaxWidth()
            .height(400.dp),
        contentPadding = PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        itemsIndexed(partPaths) { index, it ->
            SinglePartImage(
                selected = selectedIndex == index,
                part = it,
            ) {
                // The highlight is stored by position, not by part. If partPaths changes while the
                // page stays composed, the same index stays highlighted on whichever part now sits
                // there.
                selectedIndex = index
                onSelect.invoke(it)
            }
        }
    }
}

@Composable
fun SinglePartImage(
    selected: Boolean,
    part: EmojiPartBean.SinglePart,
    onSelect: () -> Unit
) {
    // The highlight modifiers come before the 10 dp padding, so the tint and border cover the
    // whole cell and the image sits inset inside them.
    val modifier = if (selected) {
        Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(
                color = Color(0xFFEFFBF4),
                shape = RoundedCornerShape(12.dp)
            )
            .border(
                width = 2.dp,
                color = TextBlack,
                shape = RoundedCornerShape(12.dp)
            )
    } else {
        Modifier
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .padding(10.dp)
    ) {
        // FilterQuality.None scales with nearest-neighbour sampling, which keeps small part images
        // sharp-edged rather than blurred. Only the image inside the padding takes clicks.
        AsyncImage(
            model = part.path,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(12.dp))
                .clickable(onClick = {
                    onSelect.invoke()
                }),
            filterQuality = FilterQuality.None
        )
        // The badge is only visual: an unusable part still takes clicks and still reaches
        // onSelect, so the caller has to check isUsable.
        if (!part.isUsable) {
            Image(
                painter = painterResource(R.drawable.ic_part_unusable),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
            )
        }
    }
}

@Preview
@Composable
fun UnlockSinglePartPopup(
    modifier: Modifier = Modifier,
    onUnlock: () -> Unit = {},
    onClose: () -> Unit = {}
) {
    // Same layout as TipsPopup, but with fixed strings and a close icon that is always shown.
    Box(modifier = modifier.padding(26.dp)) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(12.dp))
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,

            ) {
            Text(
                text = stringResource(R.string.unlock_emoji_part_title),
                fontSize = 20.sp,
                color = TextBlack
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.unlock_emoji_part_desc),
                fontSize = 16.sp,
                color = TextGray
            )
            Spacer(modifier = Modifier.height(24.dp))
            GreenButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp),
                text = stringResource(R.string.unlock_now),
                onClick = {
                    onUnlock.invoke()
                }
            )
        }
        Image(
            painter = painterResource(R.drawable.ic_close_circle),
            contentDescription = null,
            modifier = Modifier
                .clickable(
                    onClick = { onClose.invoke() }
                )
                .align(Alignment.TopEnd)
                .padding(8.dp),
        )
    }

}

@Composable
fun CenterScreenPopup(
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit
) {
    // usePlatformDefaultWidth = false drops the platform's dialog width limit, so the content sets
    // its own width; the 26 dp padding in the popups above then sets the side margins.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        content.invoke()
    }
}

@Composable
fun FullScreenPopup(
    onDismissRequest: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // Same as CenterScreenPopup except that the content runs in a Box, giving it BoxScope for
    // align calls.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Box {
            content.invoke(this)
        }
    }
}

@Composable
fun FullImeScreenPopup(
    onDismissRequest: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // Not a Dialog: the overlay is drawn inside the caller's layout. The insets padding comes
    // before the background, so the 40% black scrim covers only the area clear of the keyboard and
    // system bars.
    Box(
        modifier = Modifier
            .imePadding()
            .safeDrawingPadding()
            .background(Color.Black.copy(0.4f))
            .fillMaxSize()
            .noRippleClickable {}
    ) {
        content.invoke(this)
    }
    // Back is the only way to dismiss: the scrim's click handler is empty, so tapping outside the
    // content does nothing.
    BackHandler {
        onDismissRequest.invoke()
    }
}
