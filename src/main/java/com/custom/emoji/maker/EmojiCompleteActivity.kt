/*
 * Shows the result page in Compose after a save, started by activityStart with the destination
 * folder name and the source screen as extras. onCreate reads both extras back, builds the page
 * content with its action handlers and the native ad slot, and logs the page's show event.
 */
package com.custom.emoji.maker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.custom.emoji.maker.ui.CompletePageContent
import com.custom.emoji.maker.ui.FullScreenPopup
import com.custom.emoji.maker.ui.GreenBackgroundPage
import com.custom.emoji.maker.ui.LoadingPopup
import com.custom.emoji.maker.utils.EmojiLog
import com.custom.emoji.maker.utils.Utils

/**
 * The page shown after the maker saved an emoji: which folder it went to, "create another" and the
 * result_native ad. Back (bar or system) goes through loadIts.
 */
class EmojiCompleteActivity : ComponentActivity() {

    companion object {
        /**
         * The extras are keyed "folderName" and "source"; onCreate falls back to "" when either is
         * missing.
         */
        fun activityStart(context: Activity, folderName: String, source: String) {
            val intent = Intent(context, EmojiCompleteActivity::class.java)
            intent.putExtra("folderName", folderName)
            intent.putExtra("source", source)
            context.startActivity(intent)
        }
    }

    /**
     * Compose state read inside setContent, so setting it from a callback recomposes the page and
     * shows or hides the full-screen loading popup.
     */
    var showLoading by mutableStateOf(false)
    private var source: String = ""

    fun onMakerEvent(vararg params: Pair<String, Any?>) {
        // The use_source pair goes after the caller's pairs; source stays "" until onCreate has
        // read the extra.
        EmojiLog.logEvent("result_page", *params, "use_source" to source)
    }

    /** Finishes, after the interstitial when the remote config turns result_back_int on. */
    fun loadIts() {
        // A missing config or ad_base counts as off, because the ?. chain then yields null, which
        // is not equal to true.
        if (Utils.getConfig()?.ad_base?.result_back_int == true) {
            Utils.loadAppPageInterAd(this, "result_back_int", ShowLoadingCallback(this, 0),
                ResultActionHandler(this, 0))
        } else finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        source = intent.getStringExtra("source") ?: ""
        val folderName = intent.getStringExtra("folderName") ?: ""
        val page = CompletePageContent(ResultActionHandler(this, 1), 0, folderName,
            ResultActionHandler(this, 2)) { CompletePageNativeAdLambda(this@EmojiCompleteActivity)(this) }
        setContent {
            GreenBackgroundPage { with(page) { Content() } }
            if (showLoading) {
                FullScreenPopup(onDismissRequest = {}) { LoadingPopup(Modifier.align(Alignment.Center)) }
            }
        }
        // Bound to this activity's lifecycle, so the callback is dropped when the activity is
        // destroyed; it replaces the default back handling, so back finishes the page only through
        // loadIts.
        onBackPressedDispatcher.addCallback(this) { loadIts() }
        onMakerEvent("result_action" to "show")
    }
}
