/*
 * Fills a row with the privacy text on the left and the ic_next image on the far right. The
 * weighted spacer between them takes the remaining width, and RowScope means it must be called
 * inside a Row.
 */
package com.custom.emoji.maker

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.custom.emoji.maker.R

@Composable
fun RowScope.PrivacyTextRow() {
    Text(stringResource(R.string.privacy_text))
    Spacer(Modifier.weight(1f))
    Image(
        painter = painterResource(R.drawable.ic_next),
        contentDescription = null
    )
}
