/*
 * Draws the leading add icon and the white 14sp create label side by side. As a RowScope extension
 * it can only be called inside a Row, such as a button's content slot.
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

@Composable
fun RowScope.CreateButtonContent() {
    Image(
        painterResource(R.drawable.ic_add),
        contentDescription = null,
        modifier = Modifier.padding(end = 2.dp)
    )
    Text(
        stringResource(R.string.create),
        color = Color.White,
        fontSize = 14.sp
    )
}
