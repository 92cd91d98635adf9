/*
 * Renders fixed button content: a small WhatsApp icon followed by the white, 14sp add-to-WhatsApp
 * label taken from string resources.
 */
package com.custom.emoji.maker.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.custom.emoji.maker.R

object WhatsAppButtonContent {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The icon has no content description, so the label text describes the button. The 6dp end
        // padding keeps the icon apart from the label.
        Image(
            painter = painterResource(id = R.drawable.ic_whatsapp_small),
            contentDescription = null,
            modifier = Modifier.padding(end = 6.dp)
        )
        Text(
            text = stringResource(R.string.add_to_whatsapp),
            color = Color.White,
            fontSize = 14.sp
        )
    }
}
