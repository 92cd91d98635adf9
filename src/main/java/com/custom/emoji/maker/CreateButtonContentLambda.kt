/*
 * Draws the inside of a create button: an add icon followed by a white, 14sp localized label.
 */
package com.custom.emoji.maker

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

object CreateButtonContentLambda {
    /**
     * Must be called inside a RowScope, so the icon and the text sit side by side, with the 2dp
     * end padding between them.
     */
    @Composable
    fun RowScope.Content(){
        // With a null content description, accessibility services read only the text label for
        // this button.
        Image(
            painter = painterResource(id = R.drawable.ic_add),
            contentDescription = null,
            modifier = Modifier.padding(end = 2.dp)
        )
        Text(
            text = stringResource(id = R.string.create),
            color = Color.White,
            fontSize = 14.sp
        )
    }
}
