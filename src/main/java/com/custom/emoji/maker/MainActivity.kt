/*
 * Hosts the home screen: a view-binding layout whose Compose area shows the built-in emoji
 * libraries from MainViewModel. onCreate starts reading those libraries, loads asset emojis on an
 * IO thread, watches for language changes, logs the screen and preloads interstitial and rewarded
 * ads. unlockByAd flags loading and requests a rewarded ad; UnlockResultHandler handles the result
 * for the given path.
 */
package com.custom.emoji.maker

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.custom.emoji.maker.ui.theme.CustomEmojiMakerTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.custom.emoji.maker.bean.EmojiFolderBean
import com.custom.emoji.maker.bean.TipsEntity
import com.custom.emoji.maker.databinding.ActivityMainBinding
import com.custom.emoji.maker.ui.GreenBackgroundPage
import com.custom.emoji.maker.utils.AdConfig
import com.custom.emoji.maker.utils.AdManager
import com.custom.emoji.maker.utils.AdType
import com.custom.emoji.maker.utils.EmojiLog
import com.custom.emoji.maker.utils.Utils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    /**
     * Closes the home screen when the language-change LiveData turns true; a fresh home stays.
     */
    private val languageChangeObserver = ActivityFinisher(this, 0)

    val viewModel by viewModels<MainViewModel>()

    var isShowLoading by mutableStateOf(false)

    var tipsEntity: TipsEntity? by mutableStateOf(null)


    private fun loadBanner() {
        binding.bannerContainer.visibility = View.GONE
    }

    /**
     * A fresh BooleanRef is created for each request and handed to MainRewardAdEventHandler
     * together with onComplete, so state from an earlier request is never reused.
     */
    private fun loadReward(onComplete: (Boolean, Boolean) -> Unit) {
        val hasRewardResult = Ref.BooleanRef()
        AdManager.loadAd(
            AdConfig(
                "YOUR_PLACEMENT_ID",
                "sticker_unlock",
                AdType.REWARDED_VIDEO
            ), this, MainRewardAdEventHandler(this, hasRewardResult, onComplete)
        )

    }

    fun unlockByAd(path: String) {
        isShowLoading = true
        loadReward(UnlockResultHandler(this, path))
    }

    @Composable
    fun HomeScreen() {
        // The second argument selects what MainActivityComposeLambda draws; ListContent passes 1
        // for its header item.
        GreenBackgroundPage { MainActivityComposeLambda(this@MainActivity, 0)(this) }
    }

    @Composable
    fun ListContent(onContentClick: (EmojiFolderBean) -> Unit = IgnoreFolderClick) {
        LazyColumn(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = {
                // The header with the three tiles, then one card per built-in library.
                item { MainActivityComposeLambda(this@MainActivity, 1)(this) }
                val list = viewModel.insideEmojiList
                items(list.size, ItemsIndexedKeyLambda({ _, item -> item.folderPath }, list),
                    ItemsIndexedContentTypeLambda(list)) { ItemsIndexedItemLambda(list, this@MainActivity, onContentClick)(this, it) }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.composeContent.setContent { CustomEmojiMakerTheme { HomeScreen() } }
        viewModel.readAllInsideEmoji(this)
        // Runs in lifecycleScope on Dispatchers.IO, so the work stays off the main thread and is
        // cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO, block = LoadAssetEmojisCoroutine())

        // observeForever has no lifecycle owner, so this registration holds the activity until the
        // matching removeObserver call in onDestroy.
        LanguageActivity.isLanguageChange().observeForever(languageChangeObserver)
        EmojiLog.logEvent("home_show")
        loadBanner()

        Utils.preLoadAppPageInterAd(this, "")

        // Uses the same placement and type as loadReward, so a rewarded ad may already be loaded
        // when unlockByAd requests one.
        AdManager.preLoadAd(AdConfig("YOUR_PLACEMENT_ID", "sticker_unlock", AdType.REWARDED_VIDEO), this)


    }


    override fun onDestroy() {
        super.onDestroy()
        LanguageActivity.isLanguageChange().removeObserver(languageChangeObserver)


    }

}
