/*
 * Renders a button row's content: an optional icon followed by a 14sp label in the given color.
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class LineButtonContent2(private val iconRes: Int,
    private val changedFlags: Int,
    private val label: String,
    private val textColor: Color
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // -1 means the button has no leading icon
        if (iconRes != -1) {
            // The icon has no content description, so the label alone describes the button. The
            // 6dp end padding spaces the icon from the label.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.padding(end = 6.dp)
            )
        }
        // The label is always drawn, whether or not an icon precedes it.
        Text(text = label, color = textColor, fontSize = 14.sp)
    }
}
