/*
 * Runs the splash screen: a 12-second progress ring, launch analytics, and an ad flow started
 * after a short delay. The "isHot" extra set by activityStart selects the hot or cold path in
 * logging, ad placement and navigation. Navigation goes through jump(), which runs when isCanJump
 * becomes true while the activity is at least started.
 */
package com.custom.emoji.maker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import com.custom.emoji.maker.ui.theme.mainGreen
import com.custom.emoji.maker.utils.AdConfig
import com.custom.emoji.maker.utils.AdManager
import com.custom.emoji.maker.utils.AdType
import com.custom.emoji.maker.utils.EmojiLog
import com.custom.emoji.maker.utils.Utils

class WelcomeActivity : ComponentActivity() {
    companion object {
        /**
         * Passed as the first AdConfig argument in loadSplash for both hot and cold requests.
         */
        private val DEFAULT_SPLASH_CODE_ID: String = "YOUR_SPLASH_PLACEMENT_ID"
        private const val F_HOT: String = "isHot"
        /**
         * Callers pass isHot to choose the path; jump() and onCreate read it back with a default
         * of false, so an intent without the extra is treated as cold.
         */
        fun activityStart(context: Context, isHot: Boolean) {
            val intent = Intent(context, WelcomeActivity::class.java)
            intent.putExtra(F_HOT, isHot)
            context.startActivity(intent)
        }
    }

    /**
     * Set on the first jump() call that gets past the destroyed check, so later calls return early
     * and at most one navigation and finish happen per instance.
     */
    private var isJumped = false
    var isAdShow: Boolean = false
    /**
     * Starts false, so the value delivered when observing begins does nothing. Setting it to true
     * triggers jump().
     */
    var isCanJump: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Hot starts only finish, with no new activity. Cold starts open MainActivity once the guide
     * is complete, otherwise LanguageActivity, then finish.
     */
    fun jump() {
        if (isDestroyed) {
            return
        }
        if (isJumped) {
            return
        }
        isJumped = true
        if (!intent.getBooleanExtra(F_HOT, false)) {
            if (AppStorage.isGuideComplete()) {
                startActivity(Intent(this, MainActivity::class.java))
            } else {
                LanguageActivity.activityStart(this, true)
            }
        }
        finish()
    }

    /**
     * The placement name tells hot and cold splash requests apart; SplashAdEventLambda receives this
     * activity.
     */
    private fun loadSplash() {
        // Read again here because it sets the placement name passed to AdConfig.
        val hot = intent.getBooleanExtra(F_HOT, false)
        AdManager.loadAd(
            /* adConfig = */AdConfig(
                DEFAULT_SPLASH_CODE_ID,
                if (hot) "hot_splash" else "cold_splash",
                AdType.SPLASH,
            ),
            acitvity = this,
            loadCallback = SplashAdEventLambda(this)
        )
    }

    @Composable
    fun Greeting(
        onFinished: () -> Unit = {},
    ) {
        // Starts at 0 and is set to 1 once; animatedProgress follows it over 12000 ms.
        var progressValue by remember { mutableFloatStateOf(0f) }
        val animatedProgress by animateFloatAsState(
            targetValue = progressValue,
            animationSpec = tween(
                durationMillis = 12000
            ),
            label = "",
            finishedListener = {
                onFinished()
            }
        )
        // Keyed on Unit, so this runs once when Greeting enters composition, starting the single 0
        // to 1 animation.
        LaunchedEffect(key1 = Unit) {
            progressValue = 1f
        }
        Box(
            modifier = Modifier
                .background(color = mainGreen)
                .fillMaxSize()
                .safeDrawingPadding()
        ) {
            val painterTop = painterResource(id = R.mipmap.welcome_bg_top)
            // Width over height of the image's intrinsic size; a 1080 by 540 image gives 2.0, so
            // with fillMaxWidth its height is half the screen width.
            val aspectRatioTop = painterTop.intrinsicSize.width / painterTop.intrinsicSize.height
            Image(
                painter = painterResource(id = R.mipmap.welcome_bg_top),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                    .aspectRatio(aspectRatioTop)
            )
            val painterBottom = painterResource(id = R.mipmap.welcome_bg_bottom)
            val aspectRatioBottom =
                painterBottom.intrinsicSize.width / painterBottom.intrinsicSize.height
            Image(
                painter = painterResource(id = R.mipmap.welcome_bg_bottom),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .aspectRatio(aspectRatioBottom)
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 130.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The corner radius is repeated in clip and border, so the white outline follows
                // the clipped corners.
                Image(
                    painter = painterResource(id = R.mipmap.ic_launcher),
                    contentDescription = null,
                    modifier = Modifier
                        .size(100.dp)
                        .clip(shape = RoundedCornerShape(15.dp))
                        .border(3.dp, Color.Companion.White, RoundedCornerShape(15.dp))
                )
                Spacer(modifier = Modifier.height(29.dp))
                Text(
                    text = stringResource(id = R.string.app_name),
                    color = Color.Companion.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Companion.Bold
                )
                Spacer(modifier = Modifier.height(39.dp))
                // Shows animatedProgress, so over the 12-second tween the ring fills from empty to
                // full.
                CircularProgressIndicator(
                    progress = animatedProgress,
                    modifier = Modifier.size(35.dp),
                    color = Color.Companion.White,
                    trackColor = Color.Companion.Black.copy(alpha = 0.2f),
                    strokeCap = StrokeCap.Companion.Round
                )
            }
        }
    }

    @Preview(showBackground = true)
    @Composable
    fun GreetingPreview() {
        Greeting()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            Greeting()
        }
        // The same hot flag read in jump() labels the splash_show event as hot or cold.
        if (intent.getBooleanExtra(F_HOT, false)) {
            EmojiLog.logEvent("splash_show", "action" to "hot")
        } else {
            EmojiLog.logEvent("splash_show", "action" to "cold")
        }
        EmojiLog.logEvent("delay")
        EmojiLog.onCk()
        // Tied to this activity's lifecycle, so a true value set while the activity is in the
        // background takes effect when it starts again.
        isCanJump.observe(this) { isCanJump ->
            if (isCanJump) {
                jump()
            }
        }
        // Preload the in-app interstitial and start loading the splash ad after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            // Runs on the main thread 1800 ms after onCreate, so the splash screen is on screen
            // before any ad work begins; the interstitial preload starts before the splash load.
            Utils.preLoadAppPageInterAd(this, "")
            loadSplash()
        }, 1800)
    }
}
