/*
 * Draws a button label as gray 14sp text. Its RowScope receiver limits calls to row content, such
 * as the content of a button.
 */
package com.custom.emoji.maker.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.GrayButtonLabel(text: String) = Text(text = text, color = Color(0xFF6A6E79), fontSize = 14.sp)
