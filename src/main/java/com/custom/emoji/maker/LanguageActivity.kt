/*
 * Shows a full-screen Compose list of six fixed languages and lets the user pick one. The
 * selection lives in languageList, a snapshot state list. onCreate sets the content first and then
 * runs chooseDefaultLanguage to pick the starting entry. Each row tap goes through
 * onSelectLanguage, which marks one entry and rebuilds the list so Compose redraws. The title and
 * button labels are taken from the selected entry, so they switch language as soon as a row is
 * tapped. The confirm tap goes to LanguageConfirmAction, and the title bar's action may open
 * GuideActivity before the screen closes.
 */
package com.custom.emoji.maker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import com.custom.emoji.maker.R
import com.custom.emoji.maker.ui.GreenButton
import com.custom.emoji.maker.ui.NativeAd
import com.custom.emoji.maker.ui.TitleBar
import com.custom.emoji.maker.ui.theme.mainGreen
import com.custom.emoji.maker.ui.theme.textBlack
import java.util.Locale

/**
 * The "isGuide" extra set in activityStart must match the key read in onCreate. When it is true,
 * leaving this screen opens GuideActivity before finishing.
 */
class LanguageActivity : ComponentActivity() {
    companion object {
        /**
         * This sits in the companion, so every instance and every caller share one object.
         * isLanguageChange returns it as is, so callers can observe it or post to it, and this
         * file never posts a value.
         */
        private val languageChange = MutableLiveData<Boolean>()
        fun activityStart(context: Context, isGuide: Boolean) {
            val intent = Intent(context, LanguageActivity::class.java)
            intent.putExtra("isGuide", isGuide)
            context.startActivity(intent)
        }

        fun isLanguageChange(): MutableLiveData<Boolean> {
            return languageChange
        }
    }

    /**
     * isSelect is a var that gets changed in place. Because this is a data class, equality
     * compares all fields, isSelect included, and indexOf in onSelectLanguage relies on that
     * equality.
     */
    data class LanguageBean(
        val name: String,
        val code: String,
        val titleText: String,
        val confirmText: String,
        var isSelect: Boolean
    )

    /**
     * The list order is the display order. The first entry, English, is both the one selected at
     * start and the fallback when no code matches.
     */
    val languageList = mutableStateListOf(
        LanguageBean("English", "en", "Choose Language", "Confirm", true),
        LanguageBean("Español", "es", "Selección de idioma", "Confirmar", false),
        LanguageBean("Português", "pt", "Seleção de idioma", "Confirmar", false),
        LanguageBean("日本語", "ja", "言語選択", "確認", false),
        LanguageBean("한국어", "ko", "언어 선택", "확인", false),
        LanguageBean("繁體中文", "zh", "語言選擇", "確認", false),
    )

    // Selects the stored language, falling back to the system language, then to the first entry
    private fun chooseDefaultLanguage() {
        /**
         * isNullOrEmpty treats an empty stored value as unset. For example, if nothing is stored
         * and the system language is "ja", the 日本語 entry is selected.
         */
        val language = if (!AppStorage.chooseLanguage.isNullOrEmpty()) {
            AppStorage.chooseLanguage
        } else {
            // language holds only the language part of the locale, so both zh-TW and zh-CN give
            // "zh" and match 繁體中文. A code with no entry, such as "fr", falls through to the first
            // entry.
            Locale.getDefault().language
        }

        languageList.firstOrNull { it.code == language }?.let {
            onSelectLanguage(it)
        } ?: languageList.first().let { onSelectLanguage(it) }
    }

    /**
     * The method copies the list and sets isSelect to true only at the index of item. If item is
     * not found, indexOf gives -1 and every entry ends up unselected. Changing isSelect on the
     * shared beans is not seen by the state list, so the clear followed by addAll is what triggers
     * recomposition.
     */
    fun onSelectLanguage(item: LanguageBean) {
        val list = languageList.toList().toMutableList()
        val index = list.indexOf(item)
        list.forEachIndexed { listIndex, bean ->
            bean.isSelect = index == listIndex
        }
        languageList.clear()
        languageList.addAll(list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // This is false when the extra is missing, so a plain launch acts as the non-guide case.
        val isGuide = intent.getBooleanExtra("isGuide", false)
        setContent {
            Greeting(
                isGuide,
                onConfirm = LanguageConfirmAction(this, isGuide),
                onSelectLanguage = { onSelectLanguage(it) }
            )
        }
        // This runs after setContent, so the first frame shows the initial flag (English). The
        // change made here then recomposes the screen with the stored or system language.
        chooseDefaultLanguage()
    }


    @Composable
    fun Greeting(
        isGuide: Boolean, onConfirm: () -> Unit,
        onSelectLanguage: (LanguageBean) -> Unit
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFF5F6F7))
        ) {
            Spacer(
                modifier = Modifier
                    .height(307.dp)
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(
                                mainGreen,
                                mainGreen.copy(alpha = 0f)
                            )
                        )
                    )
            )
            Box(modifier = Modifier.safeDrawingPadding()) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top
                ) {
                    // The title follows the selected entry's titleText and is empty if nothing is
                    // selected.
                    TitleBar(
                        languageList.firstOrNull { it.isSelect }?.titleText ?: "",
                        isGuide
                    ) {
                        // In the guide flow, GuideActivity is started before finish, so the next
                        // screen opens in place of this one.
                        if (isGuide) {
                            startActivity(Intent(this@LanguageActivity, GuideActivity::class.java))
                        }
                        finish()
                    }

                    // weight(1f) makes the scroll area take the height left under the title bar.
                    // The button and ad sit inside it and scroll with the rows.
                    Column(modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .weight(1f),
                        verticalArrangement = Arrangement.Top)
                    {
                        // Reading the state list here ties recomposition to its changes. Each
                        // row's click passes its own bean to the callback.
                        languageList.forEach {
                            LanguageItem(it.name, it.isSelect) {
                                onSelectLanguage(it)
                            }
                        }

                        Spacer(modifier = Modifier.height(16.dp))

                        // The label comes from the selected entry's confirmText, so it already
                        // reads in the language being chosen.
                        GreenButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(48.dp),
                            languageList.firstOrNull { it.isSelect }?.confirmText ?: "",
                            onClick = onConfirm
                        )
                        Spacer(modifier = Modifier.height(16.dp))

                        NativeAd(this@LanguageActivity, "language_native")
                    }
                }
            }
        }
    }

    @Preview(showBackground = true)
    @Composable
    fun GreetingPreview() {
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFF5F6F7)),
            color = Color(0xFFF5F6F7)
        ) {
            // No-op callbacks keep the preview from starting activities or changing the selection.
            Greeting(false, {}, {})
        }

    }

    @Preview
    @Composable
    fun LanguageItem(name: String = "", isSelect: Boolean = false, onClick: () -> Unit = {}) {
        // clickable comes before padding and background, so the whole 62dp row is tappable,
        // including the 6dp vertical margins. Unselected rows draw a white border on a white
        // background, which looks borderless.
        Row(
            modifier = Modifier
                .clickable { onClick() }
                .fillMaxWidth()
                .height(62.dp)
                .padding(vertical = 6.dp)
                .background(Color.White, RoundedCornerShape(12.dp))
                .border(
                    1.dp,
                    if (isSelect) Color.Black else Color.White,
                    RoundedCornerShape(12.dp)
                )
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = name,
                color = textBlack,
                fontSize = 16.sp,
            )
            Spacer(modifier = Modifier.weight(1f))
            // The check icon follows isSelect, which gives a second selection cue alongside the
            // border.
            Image(
                painter = painterResource(if (isSelect) R.drawable.ic_checked else R.drawable.ic_uncheck),
                contentDescription = null
            )
        }
    }
}
