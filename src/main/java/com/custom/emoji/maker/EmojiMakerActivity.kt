/*
 * Hosts the emoji editor: a view-binding layout with a sticker canvas and two Compose hosts, one
 * for part tabs and one for popups driven by popupState. Parts are loaded by path through Glide
 * and added as bitmap stickers. Locked parts go through a rewarded ad whose result handler is
 * given the tag and path. The undo, redo, done and back buttons log a make_page event through the
 * view model before acting on the canvas. Done captures the canvas into preViewBitmap before
 * switching to the preview popup.
 */
package com.custom.emoji.maker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.custom.emoji.maker.bean.TipsEntity
import com.custom.emoji.maker.databinding.ActivityEmojiMakerBinding
import com.custom.emoji.maker.utils.AdConfig
import com.custom.emoji.maker.utils.AdManager
import com.custom.emoji.maker.utils.AdType
import com.custom.emoji.maker.utils.EmojiFileUtils
import com.custom.emoji.maker.utils.Utils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EmojiMakerActivity : AppCompatActivity(), View.OnClickListener {

    companion object {
        /**
         * The source extra is copied into viewModel.source in onCreate, defaulting to empty, so
         * every later make_page event carries it.
         */
        fun activityStart(context: Activity, source: String) {
            val intent = Intent(context, EmojiMakerActivity::class.java)
            intent.putExtra("source", source)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityEmojiMakerBinding
    /**
     * Set by onComplete from the canvas immediately before popupState becomes PREVIEW_EMOJI, so
     * the preview popup reads a fresh capture.
     */
    internal var preViewBitmap: Bitmap? = null
    internal val viewModel: EmojiMakerViewModel by viewModels()

    enum class PopupState {
        NONE, CREATE_FOLDER, CHOOSE_FOLDER, PREVIEW_EMOJI, COMPLETE_PAGE
    }

    internal var saveFolderName: String = ""
    /**
     * Compose state read inside the fullCompose host; assigning it recomposes the popup content.
     */
    internal var popupState by mutableStateOf(PopupState.NONE)

    fun addBitmap(tag: Int, path: String) {
        // Logging happens before the load. For example, path a/b/3.png gives emoji_id 3.png, and
        // the use key comes from the tag's part folder entry.
        viewModel.onMakerEvent("use_action" to viewModel.getUseKeyByTag(tag), "emoji_id" to path.split("/").last())
        Glide.with(this).asBitmap()
            .load(path)
            .into(object : SimpleTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap?>?
                ) {
                    addNewBitmap(resource)
                }
            })
    }

    var isShowLoading by mutableStateOf(false)

    private fun initPartTab() {
        binding.partBarCompose.apply {
            setContent { PartTabContent(this@EmojiMakerActivity)() }
        }
    }

    private fun initPopupCompose() {
        binding.fullCompose.apply {
            setContent { PopupHostContent(this@EmojiMakerActivity)() }
        }
    }

    var tipsEntity by mutableStateOf<TipsEntity?>(null)

    private fun initView() {
        binding.btnRedo.setOnClickListener(this)
        binding.btnUndo.setOnClickListener(this)
        binding.btnComplete.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)
        initPartTab()
        initPopupCompose()
        // Asset reading runs on the IO dispatcher inside lifecycleScope, so it is cancelled when
        // the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            ReadAssetsCoroutine()
        }
        // Preloads the same rewarded ad config that loadReward later requests.
        AdManager.preLoadAd(
            AdConfig(
                "n669f72d0471f5", "emoji_unlock", AdType.REWARDED_VIDEO
            ), this
        )
    }

    private fun loadReward(onComplete: (Boolean, Boolean) -> Unit) {
        // Mutable flag passed to the ad event handler together with onComplete.
        val rewarded = Ref.BooleanRef()
        AdManager.loadAd(
            AdConfig(
                "n669f72d0471f5", "emoji_unlock", AdType.REWARDED_VIDEO
            ), this, EmojiRewardAdEventHandler(this, rewarded, onComplete)
        )
    }

    fun unlockByAd(tag: Int, path: String) {
        // The loading indicator is switched on before the ad request. The handler built here
        // receives this activity, the tag and the path.
        isShowLoading = true
        loadReward(UnlockPartResultHandler(this, tag, path))
    }

    fun addNewBitmap(bitmap: Bitmap) {
        binding.emojiMaker.addBitmapSticker(bitmap)
    }


    override fun onBackPressed() {
        // The system back button logs click_back after the default handling, while the on-screen
        // back button logs before calling finish.
        super.onBackPressed()
        viewModel.onMakerEvent("make_action" to "click_back")
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.btnRedo -> {
                viewModel.onMakerEvent("make_action" to "click_forward")
                binding.emojiMaker.redo()
            }

            binding.btnUndo -> {
                viewModel.onMakerEvent("make_action" to "click_backward")
                binding.emojiMaker.undo()
            }

            binding.btnComplete -> {
                viewModel.onMakerEvent("make_action" to "click_done")
                onComplete()
            }

            binding.btnBack -> {
                viewModel.onMakerEvent("make_action" to "click_back")
                this.finish()
            }
        }
    }

    fun onComplete() {
        preViewBitmap = binding.emojiMaker.downloadBitmap()
        popupState = PopupState.PREVIEW_EMOJI
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityEmojiMakerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        viewModel.source = intent.getStringExtra("source") ?: ""
        viewModel.onMakerEvent("make_action" to "show")
        Utils.preLoadAppPageInterAd(this, "")
    }

    override fun onDestroy() {
        // Removes all stickers from the canvas before the activity is torn down.
        binding.emojiMaker.removeAll()
        super.onDestroy()
    }
}
