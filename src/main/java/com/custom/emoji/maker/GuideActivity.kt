/*
 * Runs the first-launch guide: a five-page horizontal pager of feature pages, each with an
 * illustration, a starred title and a subtitle, sits above a continue button and a native ad. The
 * button steps forward one page at a time; on the last page it shows a loading overlay, opens
 * MainActivity, finishes this activity, sets the guide flag in MmkvManager to false and logs a
 * "new_user" click event. The overlay is driven by a Compose state flag held on the activity, so
 * setShowLoading from the click handler recomposes Loading(). onCreate sets the themed content and
 * logs a "new_user" show event.
 */
package com.custom.emoji.maker

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.custom.emoji.maker.ui.FullScreenPopup
import com.custom.emoji.maker.ui.GreenButton
import com.custom.emoji.maker.ui.LoadingPopup
import com.custom.emoji.maker.ui.NativeAd
import com.custom.emoji.maker.ui.theme.CustomEmojiMakerTheme
import com.custom.emoji.maker.ui.theme.mainGreen
import com.custom.emoji.maker.ui.theme.textBlack
import com.custom.emoji.maker.ui.theme.textGray
import com.custom.emoji.maker.utils.EmojiLog
import com.custom.emoji.maker.utils.MmkvManager
import kotlinx.coroutines.launch

class GuideActivity : ComponentActivity() {

    /**
     * Backed by mutableStateOf, so a write from the click handler makes Loading() recompose; it
     * starts false, so no overlay appears when the screen opens.
     */
    private var isShowLoading by mutableStateOf(false)

    // Its own JVM name: the private delegated property above already has a setShowLoading setter.
    @JvmName("showLoading")
    fun setShowLoading(show: Boolean) {
        isShowLoading = show
    }

    /**
     * Stacks three layers in a Box: the gradient header, then the pager column over it, then the
     * loading overlay last so it draws above both.
     */
    @Composable
    fun Greeting(modifier: Modifier = Modifier) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {
            // A 307dp band fading from mainGreen to fully transparent, pinned to the top; it is
            // declared before the Column so the pager content paints over it.
            Spacer(
                modifier = Modifier
                    .height(307.dp)
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                    .background(
                        Brush.verticalGradient(
                            listOf(mainGreen, mainGreen.copy(alpha = 0f))
                        )
                    )
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.fillMaxSize()
            ) {
                // The count of 5 has to agree with the when branches 0 to 4 below and with the
                // last-page check of 4 in the button, so adding a page means changing all three.
                val pagerState = rememberPagerState(
                    pageCount = { 5 }
                )
                // Needed because animateScrollToPage is a suspend function and onClick is not; the
                // scope follows this composition, so the launched scroll is cancelled if the
                // screen leaves the composition.
                val scope = rememberCoroutineScope()
                // The when has no else branch, so a page index outside 0 to 4 would render an
                // empty page.
                HorizontalPager(
                    state = pagerState
                ) { page ->
                    when (page) {
                        0 -> {
                            GuidePagerItem(
                                R.drawable.ic_guide_1,
                                R.string.str_emoji_title,
                                R.string.str_emoji_subtitle
                            )
                        }

                        1 -> {
                            GuidePagerItem(
                                R.drawable.ic_guide_2,
                                R.string.str_letter_title,
                                R.string.str_letter_subtitle
                            )
                        }

                        2 -> {
                            GuidePagerItem(
                                R.drawable.ic_guide_3,
                                R.string.str_color_title,
                                R.string.str_color_subtitle
                            )
                        }

                        3 -> {
                            GuidePagerItem(
                                R.drawable.ic_guide_4,
                                R.string.str_frame_title,
                                R.string.str_frame_subtitle
                            )
                        }

                        4 -> {
                            GuidePagerItem(
                                R.drawable.ic_guide_5,
                                R.string.str_bg_title,
                                R.string.str_bg_subtitle
                            )
                        }
                    }
                }
                // On pages 0 to 3 a click animates to the next page, for example page 2 scrolls to
                // 3; only on page 4 does it leave for MainActivity.
                GreenButton(
                    text = stringResource(R.string.str_continue),
                    fontSize = 18.sp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .padding(horizontal = 24.dp),
                    onClick = {
                        if (pagerState.currentPage != 4) {
                            scope.launch {
                                pagerState.animateScrollToPage(pagerState.currentPage + 1)
                            }
                        } else {
                            // Raised before starting MainActivity, so the overlay covers the
                            // screen while the transition runs.
                            setShowLoading(true)
                            startActivity(
                                Intent(
                                    this@GuideActivity,
                                    MainActivity::class.java
                                )
                            )
                            // finish() only schedules destruction and does not end this lambda, so
                            // the flag write and the event log below still run in the same click.
                            // It also removes this activity from the back stack, so Back from
                            // MainActivity does not return here.
                            finish()
                            MmkvManager.set(MmkvManager.IS_GUIDE, false)
                            EmojiLog.logEvent("new_user", "click" to "continue")
                        }

                    }
                )
                Spacer(Modifier.height(10.dp))
                // Passes the activity itself and the placement key "guide_native"; it sits 10dp
                // below the button.
                NativeAd(this@GuideActivity, "guide_native", Modifier.padding(horizontal = 10.dp))
            }
            // Called as the last child of the Box, so when shown it lies above the pager, the
            // button and the ad.
            Loading()
        }
    }

    @Preview(showBackground = true)
    @Composable
    fun GreetingPreview() {
        // Wraps Greeting in the same theme that onCreate uses, so the preview matches the running
        // screen's colours.
        CustomEmojiMakerTheme {
            Greeting()
        }
    }

    /**
     * Takes three resource ids, one drawable and two strings, and lays them out as an
     * illustration, a title row between two stars, and a subtitle.
     */
    @Composable
    fun GuidePagerItem(iconRes: Int, titleRes: Int, desRes: Int) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
        ) {
            val painter = painterResource(iconRes)
            // The height follows from the drawable's intrinsic width divided by its height; a 360
            // by 240 image gives a ratio of 1.5, so on a 360dp wide screen it is 240dp tall.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(painter.intrinsicSize.width / painter.intrinsicSize.height)
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.padding(horizontal = 20.dp)
            ) {
                // The leading star is 11dp wide and pushed down by 13dp, so it sits lower than the
                // 24sp title. The trailing star is 17dp wide and has no offset.
                Image(
                    painter = painterResource(R.drawable.ic_guide_star),
                    contentDescription = null,
                    modifier = Modifier
                        .width(11.dp)
                        .padding(top = 13.dp)
                )
                Text(
                    text = stringResource(titleRes),
                    color = textBlack,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Black,
                    modifier = Modifier.padding(start = 7.dp, end = 4.dp)
                )
                Image(
                    painter = painterResource(R.drawable.ic_guide_star),
                    contentDescription = null,
                    modifier = Modifier
                        .width(17.dp)
                )
            }
            // The start padding of 7dp matches the title's, and the 19dp bottom padding separates
            // the page text from the button below the pager.
            Text(
                text = stringResource(desRes),
                color = textGray,
                fontSize = 18.sp,
                modifier = Modifier.padding(start = 7.dp, end = 4.dp, top = 6.dp, bottom = 19.dp)
            )
        }
    }

    @Composable
    fun Loading() {
        // The overlay exists only while isShowLoading is true. Its dismiss handler is empty, so a
        // dismiss request passed to it changes nothing here.
        if (isShowLoading) {
            FullScreenPopup(
                onDismissRequest = {}
            ) {
                LoadingPopup(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .fillMaxWidth()
                )
            }
        }
    }

    /**
     * Runs on every creation of the activity, including recreation after a configuration change,
     * so the show event can be logged more than once per visit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent, so the content and the gradient header draw behind the system
        // bars.
        enableEdgeToEdge()
        setContent {
            CustomEmojiMakerTheme {
                Greeting()
            }
        }
        EmojiLog.logEvent("new_user", "action" to "show")
    }
}
