/*
 * Reusable Compose building blocks for the home screen and other pages: coloured and outlined
 * buttons, a title bar, a page with a green gradient header, emoji-folder cards, the home header
 * tiles, and ad slots. The cards take an EmojiFolderBean and never change it; every tap goes back
 * to the caller through a callback that receives the same bean. HomeEmojiLibListItem covers a
 * locked folder with UnlockMask, which shows the folder's mask image, an unlock button and a
 * shuffled row of avatars. AdmobBannerAd and NativeAd each own one ad object. They load it when
 * they enter composition and destroy it when they leave.
 */
package com.custom.emoji.maker.ui

import android.app.Activity
import android.widget.FrameLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import com.custom.emoji.maker.R
import com.custom.emoji.maker.bean.EmojiFolderBean
import com.custom.emoji.maker.ui.theme.MainGray
import com.custom.emoji.maker.ui.theme.MainGreen
import com.custom.emoji.maker.ui.theme.TextBlack
import com.custom.emoji.maker.utils.AdManager
import com.custom.emoji.maker.utils.ToponAd
import com.custom.emoji.maker.utils.noRippleClickable
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

@Deprecated(message ="Admob Banner 和Native 在Compose中支持不好 加载并曝光后无法收到广告曝光事件 " )
@Composable
fun AdmobBannerAd(
    activity: Activity,
    modifier: Modifier = Modifier,
) {

    // remember keeps one AdView for as long as this call stays in composition, so recomposition
    // does not create a second banner or load it again.
    val adView = remember {
        AdManager.createMutableSizeAdmobBanner(activity)
    }

    // Keyed on Unit, so the request runs once each time the composable enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit){
        adView.loadAd(AdRequest.Builder().build())
    }
    // The banner is released when this leaves composition.
    DisposableEffect(Unit) { onDispose { adView.destroy() } }

    // The factory runs once for this AndroidView and puts the remembered AdView inside a
    // FrameLayout; IntrinsicSize.Max lets the host take its height from the banner's measured
    // content.
    AndroidView(
        factory = { FrameLayout(activity).apply { addView(adView) } },
        modifier = modifier.fillMaxWidth().height(IntrinsicSize.Max)
    )
}


@Preview
@Composable
fun CommonPreView(){
        // isFree is false, so the preview draws the unlock mask; allHeader is empty, so no avatars
        // appear. The bean has three entries, so three preview cells are filled and the fourth is
        // an empty Spacer.
        HomeEmojiLibListItem(
            folderBean = EmojiFolderBean("","", listOf("","",""),""),
            isFree = false, allHeader = emptyList(),
            {}, {}, {})
}

/**
 * 添加到WhatsApp按钮
 */
@Preview
@Composable
fun AddToWhatsAppButton(
    modifier: Modifier = Modifier, onClick:()->Unit={}
) {
    // The icon and the label share the button's Row content, and the 6dp end padding on the icon
    // keeps them apart.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(containerColor = MainGreen, contentColor = Color.White)
    ) {
        Icon(painterResource(R.drawable.ic_whatsapp_small), contentDescription = null,
            modifier = Modifier.padding(end = 6.dp))
        Text(text = stringResource(R.string.add_to_whatsapp), fontSize = 14.sp)
    }
}


/**
 * 灰色按钮
 */
@Composable
fun GrayButton(
    modifier: Modifier = Modifier,
    text: String = "",
    onClick:()-> Unit ={}
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(containerColor = MainGray)
    ) {
        Text(text = text, fontSize = 12.sp)
    }
}

/**
 * 绿色背景页面
 */
@Composable
fun GreenBackgroundPage(
    content: @Composable BoxScope.() -> Unit
) {
    // The outer Box fills the screen with a white base. noRippleClickable is attached with an
    // empty block.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .noRippleClickable {  }
            .background(Color.White)

    ) {
        // Drawn first, so it sits behind the content: a 307dp band at the top that fades from
        // MainGreen to fully transparent.
        Spacer(
            modifier = Modifier
                .height(307.dp)
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .background(
                    Brush.verticalGradient(listOf(MainGreen, MainGreen.copy(alpha = 0f)))
                )
        )
        // Only the content gets safeDrawingPadding, so the gradient still runs under the system
        // bars while the content stays clear of them.
        Box(
            modifier = Modifier.safeDrawingPadding()
        ){
            content()
        }
    }
}

/**
 * 绿色按钮
 */
@Composable
fun GreenButton(
    modifier: Modifier = Modifier,
    text: String = "",
    fontSize: TextUnit = 14.sp,
    onClick: () -> Unit = {}
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(containerColor = MainGreen)
    ) {
        Text(text = text, fontSize = fontSize)
    }
}

@Composable
fun HomeEmojiLibListItem(
    folderBean: EmojiFolderBean,
    isFree:Boolean,
    allHeader:List<String>,
    onContentClick:(EmojiFolderBean)->Unit,
    onAddWhatsappClick:(EmojiFolderBean)->Unit,
    onUnlockClick:(EmojiFolderBean)->Unit
){
    // The white background and the border share the same 12dp shape. Padding comes after both, so
    // it insets the content without shrinking the outline.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, Color.Black, RoundedCornerShape(12.dp))
            .background(Color.White, RoundedCornerShape(12.dp))
            .padding(horizontal = 13.dp)
            .padding(top = 16.dp, bottom = 13.dp)
            .noRippleClickable {
                // Tapping the card opens the folder only when it is free. On a locked card the tap
                // does nothing, and only the mask's unlock button responds.
                if(isFree){
                    onContentClick(folderBean)
                }
            },
        verticalArrangement = Arrangement.Top
    ) {
        // This tag is drawn whatever isFree is.
        Text(
            text = stringResource(R.string.free),
            modifier = Modifier.background(MainGreen, RoundedCornerShape(6.dp))
                .padding(horizontal = 8.dp, vertical = 1.dp),
            color = Color.White,
            fontSize = 12.sp
        )
        Spacer(modifier = Modifier.height(6.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets the title take all the width the count and the sticker icon leave
            // free, so the count stays at the right edge.
            Text(text = folderBean.title, modifier = Modifier.weight(1f), color = TextBlack, fontSize = 14.sp)
            Text(text = folderBean.emojiList.size.toString(), color = TextBlack, fontSize = 14.sp)
            Image(painterResource(R.drawable.ic_sticker), contentDescription = null,
                modifier = Modifier.padding(start = 6.dp))
        }
        // IntrinsicSize.Min makes the Box as tall as the preview column. The mask's fillMaxSize
        // then covers exactly the previews and the button, and nothing more.
        Box(
            modifier = Modifier
                .padding(top = 8.dp)
                .height(IntrinsicSize.Min)
        ){
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                Row(
                    modifier = Modifier.padding(bottom = 11.dp),
                    horizontalArrangement = Arrangement.Start
                ) {
                    // One shared modifier gives each of the four cells an equal share of the width
                    // and a square shape, so the row's height follows the card width.
                    val itemMod= Modifier.aspectRatio(1f).weight(1f)
                        .border(0.4.dp, MainGray, RoundedCornerShape(5.dp))
                    // Always four cells. For example, with 3 emojis, indexes 0–2 show images and
                    // index 3 becomes an empty Spacer of the same size; with 6 emojis, only the
                    // first four are shown.
                    repeat(4){ index ->
                        val eBean = folderBean.emojiList.getOrNull(index)
                        if(eBean==null){
                            Spacer(modifier = itemMod)
                        }else{
                            AsyncImage(eBean, contentDescription = null,
                                modifier = itemMod)
                        }
                        // Spacers go between cells only, giving three 7dp gaps and no gap after
                        // the last cell.
                        if(index<3){
                            Spacer(modifier = Modifier.width(7.dp))
                        }
                    }
                }

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AddToWhatsAppButton(
                        modifier=Modifier.weight(1f).height(40.dp)
                    ) {
                        onAddWhatsappClick(folderBean)
                    }
                }
            }

            // Declared after the content column, so the mask is drawn on top of it. A null
            // maskImgPath becomes an empty model string.
            if(!isFree){
                UnlockMask(
                    modifier = Modifier.fillMaxSize(),
                    maskPath=folderBean.maskImgPath?:"",
                    allHeader=allHeader,
                ){
                    onUnlockClick(folderBean)
                }
            }
        }
    }
}


@Preview
@Composable
fun HomeFolderListItem(
    bean: EmojiFolderBean = EmojiFolderBean("","", listOf("","",""),""),
    needUnlock:Boolean=true,
    onContentClick:(EmojiFolderBean)->Unit={_->},
    onAddWhatsappClick:(EmojiFolderBean)->Unit={_->},
    onUnlockClick:(EmojiFolderBean)->Unit={_->},
){
    // Unlike HomeEmojiLibListItem, a tap on the card always calls onContentClick, whether or not
    // needUnlock is set.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, Color.Black, RoundedCornerShape(12.dp))
            .background(Color.White, RoundedCornerShape(12.dp))
            .padding(horizontal = 13.dp)
            .padding(top = 16.dp, bottom = 13.dp)
            .noRippleClickable {
                onContentClick(bean)
            },
        verticalArrangement = Arrangement.Top
    ) {
        // The "free" tag and the 6dp gap after it appear only when needUnlock is true.
        if(needUnlock){
            Text(
                text = stringResource(R.string.free),
                modifier = Modifier.background(MainGreen, RoundedCornerShape(6.dp))
                    .padding(horizontal = 8.dp, vertical = 1.dp),
                color = Color.White,
                fontSize = 12.sp
            )
            Spacer(modifier = Modifier.height(6.dp))
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = bean.title, modifier = Modifier.weight(1f), color = TextBlack, fontSize = 14.sp)
            Text(text = bean.emojiList.size.toString(), color = TextBlack, fontSize = 14.sp)
            Image(painterResource(R.drawable.ic_sticker), contentDescription = null,
                modifier = Modifier.padding(start = 6.dp))
        }
        // Same four-cell preview as HomeEmojiLibListItem. Here the top and bottom padding sit on
        // the row itself because there is no mask Box around it.
        Row(
            modifier = Modifier.padding(top = 8.dp, bottom = 11.dp),
            horizontalArrangement = Arrangement.Start
        ) {
            val itemMod=Modifier.aspectRatio(1f).weight(1f)
                .border(0.4.dp, MainGray, RoundedCornerShape(5.dp))
            repeat(4){ index ->
                val eBean = bean.emojiList.getOrNull(index)
                if(eBean==null){
                    Spacer(modifier = itemMod)
                }else{
                    AsyncImage(eBean, contentDescription = null,
                        modifier = itemMod)
                }
                if(index<3){
                    Spacer(modifier = Modifier.width(7.dp))
                }
            }
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AddToWhatsAppButton(
                modifier=Modifier.weight(1f).height(40.dp)
            ) {
                onAddWhatsappClick(bean)
            }

            // When needUnlock is false, a 40dp square button sits after the WhatsApp button. Its
            // tap calls onUnlockClick.
            if(!needUnlock){
                Spacer(modifier = Modifier.width(7.dp))
                Button(
                    onClick = {
                        onUnlockClick(bean)
                    },
                    modifier = Modifier.width(40.dp).aspectRatio(1f),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFE4E4E4), contentColor = Color(0xFF555F6D)),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    // Runs Content() with FolderIconContent as its receiver.
                    with(FolderIconContent) { Content() }
                }
            }
        }
    }
}

@Preview
@Composable
fun HomeHeader(
    onStartClick:()->Unit={},
    onMyEmojiClick:()->Unit={},
    onSettingClick:()->Unit={},


    ){
    Column {
        Text(text = stringResource(R.string.home_title),
            color=Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold)
        // IntrinsicSize.Min fixes the row height to the tallest intrinsic child. That is the left
        // tile, whose height comes from its image aspect ratio, and the right column fills that
        // height.
        Row(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min).padding(top=18.dp)
        ) {
            Box(
                modifier = Modifier.fillMaxHeight().weight(1f).clickable(onClick = onStartClick)
            ) {
                // The aspect ratio is the image's intrinsic width divided by its height. For
                // example, a 300×200 image gives 1.5, so the tile keeps the artwork's proportions
                // at any width.
                val startPainter = painterResource(R.mipmap.home_block_start_maker)
                Image(startPainter, contentDescription = null,
                    modifier = Modifier.aspectRatio(startPainter.intrinsicSize.width / startPainter.intrinsicSize.height)
                    )
                // The text is drawn over the image. The 42dp end padding keeps it off the right
                // part of the artwork.
                Column(
                    modifier = Modifier.padding(start = 12.dp, top = 15.dp, end = 42.dp)
                ) {
                    Text(
                        text = stringResource(R.string.start_maker),
                        modifier =Modifier.padding(bottom = 3.dp),
                        color = Color.Black,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = stringResource(R.string.start_maker_desc),
                        modifier =Modifier.padding(bottom = 10.dp),
                        color = Color(0xFFB68E00), fontSize = 12.sp
                    )
                    Text(text = stringResource(R.string.go),
                        modifier = Modifier.background(Color.Black, RoundedCornerShape(100))
                            .padding(horizontal = 12.dp, vertical = 4.dp),
                        color = Color.White
                    )
                }
            }
            // Both boxes in this column use weight(1f), so they split the column height that is
            // left after the 5dp spacer, half each.
            Column(
                modifier = Modifier.weight(1f).fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = Modifier.weight(1f).padding(start = 4.dp).clickable(onClick =onMyEmojiClick)
                ) {
                    // FillBounds stretches the image to the box size, whatever its own proportions
                    // are.
                    Image(painterResource(R.mipmap.home_block_my_emoji), contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.FillBounds)
                    Text(text = stringResource(R.string.my_coustom_emoji),
                        modifier =Modifier.padding(all = 15.dp),
                        color = Color.Black,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Spacer(modifier = Modifier.height(5.dp))
                Box(
                    modifier = Modifier.weight(1f).clickable(onClick =onSettingClick)
                ) {
                    Image(painterResource(R.mipmap.home_block_create_new_floder), contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.FillBounds)
                    Text(text = stringResource(R.string.setting),
                        modifier =Modifier.padding(start=19.dp, top=15.dp),
                        color = Color.Black,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}


@Composable
fun LineButton(
    modifier: Modifier = Modifier,
    text: String = "",
    containerColor: Color = Color.White,
    contentColor: Color = Color.Black,
    iconRes:Int=-1,
    onClick: () -> Unit = {}
) {
    // Colours are passed through ButtonDefaults.buttonColors, and the outline is a fixed 1dp black
    // border.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(containerColor = containerColor),
        border = BorderStroke(1.dp, Color.Black)
    ) {
        // -1 means "no icon"; any other value is read as a drawable resource id.
        if(iconRes != -1) {
            Icon(painterResource(iconRes), contentDescription = null,
                tint = contentColor,
                modifier = Modifier.padding(end = 6.dp, bottom = 2.dp)
            )
        }
        Text(text = text, color = contentColor, fontSize = 14.sp)
    }
}

@Composable
fun WhiteLineButton(
    modifier: Modifier = Modifier,
    text: String = "",
    iconRes:Int=-1,
    onClick: () -> Unit = {}
) {
    // Delegates to LineButton, with a white background and TextBlack text and icon tint.
    LineButton(
        modifier = modifier,
        text = text,
        containerColor = Color.White,
        contentColor = TextBlack,
        iconRes = iconRes,
        onClick = onClick
    )
}

@Composable
fun RedLineButton(
    modifier: Modifier = Modifier,
    text: String = "",
    iconRes:Int=-1,
    onClick: () -> Unit = {}
) {
    // Delegates to LineButton, with a red background and white text and icon tint.
    LineButton(
        modifier = modifier,
        text = text,
        containerColor = Color(0xFFE9263A),
        contentColor = Color.White,
        iconRes = iconRes,
        onClick = onClick
    )
}

@Composable
fun TitleBar(
    title: String,
    showBack: Boolean,
    onBackClick: () -> Unit
) {
    // The whole 55dp bar calls onBackClick on a tap, whether or not the back icon is shown.
    Row(
        modifier = Modifier
            .height(55.dp)
            .fillMaxWidth()
            .noRippleClickable {
                onBackClick()
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        if(showBack){
            Image(painterResource(R.drawable.ic_back), contentDescription = null,
                modifier = Modifier.padding(end = 6.dp))
        }
        Text(text = title,
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold)
    }
}

@Preview
@Composable
fun WhiteAddToWhatsAppButton(
    modifier: Modifier = Modifier, onClick:()->Unit={}
) {
    // clickable comes before border and padding, so the touch area covers the full padded row. The
    // caller's modifier is applied first, and fillMaxWidth is added after it.
    Row(
        modifier = modifier.fillMaxWidth()
            .clickable(onClick = onClick)
            .border(1.dp, MainGreen, RoundedCornerShape(8.dp))
            .padding(vertical=10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ){
        Icon(painterResource(R.drawable.ic_whatsapp_small), contentDescription = null,
            tint = MainGreen,
            modifier = Modifier.padding(end = 6.dp)
        )
        Text(text = stringResource(R.string.add_to_whatsapp), color = MainGreen, fontSize = 14.sp)
    }
}

/**
 * Draws over its parent with a white base, the mask image, a centred unlock button, and a row of
 * overlapping avatars with a user-count label.
 */
@Composable
fun UnlockMask(modifier: Modifier = Modifier, maskPath:String,allHeader:List<String>, onClick:()->Unit){
    //随机抽取头像
    val randomList = remember {
        // Starts empty, so the avatars appear only after the effect below has filled the list.
        mutableStateListOf<String>()
    }
    // Keyed on Unit, so allHeader is shuffled once per entry into composition. A later change to
    // allHeader is not picked up while this stays composed. An empty list leaves no avatars, but
    // the count text still shows.
    LaunchedEffect(Unit){
        randomList.clear()
        randomList.addAll(allHeader.shuffled())
    }
    Box(modifier = modifier.background(Color.White)){
        AsyncImage(
            model = maskPath, contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        Column(
            Modifier
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This spacer and the weighted Box below split the free height equally, so the unlock
            // button sits in the vertical middle and the avatars are centred in the lower half.
            Spacer(modifier = Modifier.weight(1f))
            Box(
                modifier = Modifier.fillMaxWidth(),

            ){
                // Only the button image takes the tap. The label is laid on top of it, centred.
                Image(painterResource(R.mipmap.bg_unlock_lib_btn), contentDescription = null,
                    modifier = Modifier.align(Alignment.Center).clickable(onClick = onClick))
                Text(text = stringResource(R.string.unlock_emoji_lib_by_video),
                    modifier = Modifier.align(Alignment.Center).padding(start = 20.dp, bottom = 5.dp),
                    color = Color.White, fontSize = 16.sp, textAlign = TextAlign.Center)
            }
            Box(
                modifier = Modifier.weight(1f)
            ) {
                Row(
                    modifier = Modifier.fillMaxHeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box {
                        // Each avatar is 14dp wide and pushed right by index × 6dp. With three
                        // avatars, they start at 0, 6 and 12dp, so they overlap like a stack.
                        randomList.forEachIndexed { index, uri ->
                            AsyncImage(
                                model = uri, contentDescription = null,
                                modifier = Modifier.padding(start = (index*6).dp)
                                    .size(14.dp)
                                    .background(Color.White.copy(alpha = 0.3f),
                                        RoundedCornerShape(14.dp))
                            )
                        }
                    }
                    // The count passed to the format string is the fixed text "99+".
                    Text(
                        text = stringResource(R.string.unlock_user_count, "99+"),
                        modifier = Modifier.padding(start = 3.dp),
                        color = Color.White, fontSize = 10.sp
                    )
                }
            }
        }
    }
}

@Composable
fun NativeAd(
    activity: Activity,
    scene: String,
    modifier: Modifier = Modifier
) {
    // Holds the loaded ad. Assigning it triggers a recomposition that swaps the placeholder for
    // the ad view.
    val nativeAd = remember { mutableStateOf<ToponAd?>(null) }
    // Set when this leaves composition, so an ad that loads afterwards is destroyed at once.
    val disposed = remember { booleanArrayOf(false) }

    LaunchedEffect(Unit) {
        // The scene name is used as the placement id. The success callback may arrive after this
        // composable has left, which is why it checks the disposed flag.
        AdManager.loadNativeWithToponAd(
            placementId= scene,
            context = activity,
            onLoadSuccess = { ad ->
                if (disposed[0]) ad.destroy() else nativeAd.value = ad
            },
            onLoadFail = {
            }
        )
    }

    DisposableEffect(Unit) {
        // The flag is set before the current ad is destroyed, so a load that finishes later takes
        // the destroy branch instead of storing the ad.
        onDispose {
            disposed[0] = true
            nativeAd.value?.destroy()
        }
    }

    // The placeholder image holds the slot at its own aspect ratio while the ad is loading. It
    // also stays in place if the load fails, because nothing is stored then.
    if(nativeAd.value==null){
        //加载中
        val placeholder = painterResource(R.mipmap.bg_native_ad_container)
        Image(placeholder, contentDescription = null,
            modifier = modifier.fillMaxWidth().aspectRatio(
                placeholder.intrinsicSize.width / placeholder.intrinsicSize.height
            ),
            contentScale = ContentScale.Fit
        )
    }else{
        // This branch is taken once an ad has been stored. The view fills the width and uses the
        // caller's modifier.
        AndroidView(
            factory = { android.view.View(it) },
            modifier = modifier
                .fillMaxWidth()
        )
    }
}
