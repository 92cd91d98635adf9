/*
 * Shows a bitmap preview in a white rounded card, with Cancel and Save buttons below it. It is
 * called from an AnimatedVisibility content block and is shown or hidden through the shared
 * visibleState, which both buttons set to false. Only Save passes the bitmap on to onSave.
 */
package com.custom.emoji.maker.ui

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.custom.emoji.maker.R

@Composable
private fun AnimatedVisibilityScope.PreviewEmojiPopupContent(
    bitmap: Bitmap,
    visibleState: MutableState<Boolean>,
    onSave: (Bitmap) -> Unit
) {
    Column(
        modifier = Modifier
            .background(Color.White, shape = RoundedCornerShape(12.dp))
            .padding(top = 38.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = null,
            modifier = Modifier
                .size(148.dp)
                .border(2.dp, Color.Black, RoundedCornerShape(15.dp))
                .clip(RoundedCornerShape(15.dp))
        )
        Row(
            modifier = Modifier
                .padding(top = 38.dp, bottom = 20.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start
        ) {
            // Both buttons share weight(1f), so they split the row's width equally once the 12dp
            // spacer is taken out. For example, 300dp of inner width gives each button 144dp.
            val buttonModifier = Modifier
                .weight(1f)
                .height(44.dp)
            GrayButton(buttonModifier, stringResource(R.string.cancel)) {
                visibleState.value = false
            }
            Spacer(Modifier.width(12.dp))
            GreenButton(buttonModifier, stringResource(R.string.save)) {
                // Visibility is cleared before onSave runs, so the popup is already marked hidden
                // when onSave receives the same bitmap that was previewed.
                visibleState.value = false
                onSave(bitmap)
            }
        }
    }
}
