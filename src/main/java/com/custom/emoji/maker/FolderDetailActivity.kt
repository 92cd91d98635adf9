/*
 * Shows the detail page for one emoji folder and, on back, may show an interstitial ad before
 * closing. activityStart packs the folder and a library flag into the intent, and onCreate reads
 * them back. onCreate closes at once if the folder extra is not an EmojiFolderBean; otherwise it
 * composes FolderDetailPage with a loading overlay on top. A Compose state flag, written by the ad
 * callback and read by Loading, shows or hides a dimmed spinner. Back presses go through loadIts,
 * which closes directly unless the config turns on the sticker_back_int ad.
 */
package com.custom.emoji.maker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.custom.emoji.maker.bean.EmojiFolderBean
import com.custom.emoji.maker.ui.FolderDetailPage
import com.custom.emoji.maker.ui.FullScreenPopup
import com.custom.emoji.maker.utils.Utils

class FolderDetailActivity : ComponentActivity() {
    companion object {
        fun activityStart(
            context: Activity,
            isInsideLib: Boolean,
            bean: EmojiFolderBean,
        ) {
            val intent = Intent(context, FolderDetailActivity::class.java)
            // The keys "isLib" and "folder" must match the ones read in onCreate, or the screen
            // closes or falls back to false.
            intent.putExtra("isLib", isInsideLib)
            intent.putExtra("folder", bean)
            context.startActivity(intent)
        }
    }

    /**
     * Held in mutableStateOf so each write to isShowLoading recomposes Loading.
     */
    private val _isShowLoading: MutableState<Boolean> = mutableStateOf(false)

    var isShowLoading: Boolean
        get() = _isShowLoading.value
        set(value) {
            _isShowLoading.value = value
        }

    @Composable
    fun Loading() {
        if (isShowLoading) {
            // The dismiss request is ignored, so the overlay goes away only when isShowLoading
            // turns false.
            FullScreenPopup(onDismissRequest = {}) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = Color.Black.copy(alpha = 0.4f))
                ) {
                    Column(
                        modifier = Modifier.align(alignment = Alignment.Center),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        CircularProgressIndicator(strokeCap = StrokeCap.Round, color = Color.White)
                        Spacer(modifier = Modifier.padding(8.dp))
                        Text(
                            text = "Loading...",
                            style = TextStyle(fontSize = 18.sp, color = Color.White)
                        )
                    }
                }
            }
        }
    }

    fun loadIts() {
        val ad = Utils.getConfig()?.ad_base
        if (ad != null){
            // The flag is compared with true, so a null or false value takes the direct finish
            // path.
            if (ad.sticker_back_int == true){
                // The ad helper drives the overlay through onLoading, and the trailing lambda is
                // what finishes the activity on this path.
                Utils.loadAppPageInterAd(
                    activity = this@FolderDetailActivity,
                    adScene = "sticker_back_int",
                    onLoading = { isShowLoading = it },
                ) {finish()}
            }
            else finish()
        }
        else finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when the extra is missing, and the is-check below rejects that case as
        // well.
        val bean = intent.getSerializableExtra("folder")
        val isLib = intent.getBooleanExtra("isLib", false)
        if (bean !is EmojiFolderBean) {
            // Returning before setContent means no UI is built and no back callback is registered.
            finish()
            return
        }
        enableEdgeToEdge()
        setContent {
            Box(modifier = Modifier.fillMaxSize()) {
                FolderDetailPage(this@FolderDetailActivity, isLib, folderBean = bean,
                    onBack = FolderDetailActionLambda(this@FolderDetailActivity, 1))
                // Placed after the page in the same Box so the overlay draws above it.
                Loading()
            }
        }
        // The ad is preloaded at screen start, before any back press can ask for it.
        Utils.preLoadAppPageInterAd(this@FolderDetailActivity, adScene = "")
        // 添加 OnBackPressedCallback
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // The callback is enabled, so system back no longer finishes directly, and each press
            // runs loadIts instead.
            override fun handleOnBackPressed() {
                loadIts()
            }
        })
    }
}
