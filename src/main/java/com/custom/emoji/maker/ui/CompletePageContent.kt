/*
 * Builds the completion screen shown after an emoji is saved. It shows a title bar with a back
 * action, an illustration and a headline. Below them, a sentence names the destination folder,
 * with that name coloured in the app's green. Then come a button to create another emoji and a
 * caller-supplied slot at the bottom. The class only holds callbacks and data, and Content must be
 * called inside a Box because the column aligns itself through BoxScope.
 */
package com.custom.emoji.maker.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.custom.emoji.maker.R
import com.custom.emoji.maker.ui.theme.mainGreen
import com.custom.emoji.maker.ui.theme.textBlack

/**
 * CompletePageContent：完成页面
 */
class CompletePageContent(
    private val onBack: () -> Unit,
    private val changedBits: Int,
    private val folderName: String,
    private val onCreateAnother: () -> Unit,
    private val content: @Composable BoxScope.() -> Unit,
) {

    /**
     * Declared on BoxScope so the caller provides the surrounding Box; the column's align modifier
     * and the slot below both depend on that receiver.
     */
    @Composable
    fun BoxScope.Content() {
        // fillMaxSize makes the bottom-centre alignment matter only if the parent is bounded, and
        // safeDrawingPadding keeps the title bar and button clear of system bars and cutouts.
        Column(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxSize()
                .padding(horizontal = 11.dp)
                .safeDrawingPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val pageName = stringResource(R.string.custom_emoji_detail)
            TitleBar(pageName, true, onBackClick = onBack)
            Image(
                painterResource(R.mipmap.bg_emoji_complete), null,
                modifier = Modifier.padding(top = 29.dp, bottom = 21.dp)
            )
            Text(stringResource(R.string.create_emoji_complete), color = textBlack, fontSize = 20.sp)
            // The name is wrapped in corner brackets before formatting, so exactly the same marker
            // text can be found again in the localized sentence and split on.
            val folderNameMark = "「$folderName」"
            val saveSuccessText = stringResource(R.string.emoji_saved_desc, folderNameMark)
            // Split around the folder name so it can be highlighted
            val text = saveSuccessText.split(folderNameMark)
            // For a formatted sentence "Saved to 「Cats」 folder", the split yields "Saved to " and
            // " folder", and the first piece, the green marker and the last piece rebuild the full
            // sentence.
            val colorText = buildAnnotatedString {
                append(text.firstOrNull())
                withStyle(SpanStyle(color = mainGreen)) {
                    append(folderNameMark)
                }
                append(text.lastOrNull())
            }
            Text(
                colorText, color = textBlack, fontSize = 15.sp,
                textAlign = TextAlign.Center
            )

            GreenButton(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 20.dp),
                stringResource(R.string.create_another),
                onClick = onCreateAnother
            )
            Spacer(modifier = Modifier.height(15.dp))
            // The slot is invoked in this Box's own BoxScope, so the caller can align its content
            // within a full-width area under the button.
            Box(Modifier.fillMaxWidth()) {
                content()
            }
        }

    }
}
