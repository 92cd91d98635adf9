/*
 * The app's brand green and grey and its two text colours, as ARGB values.
 */
package com.custom.emoji.maker.ui.theme

import androidx.compose.ui.graphics.Color

val MainGreen = Color(0xFF2EBD59)
val MainGray = Color(0xFFE3E3E3)
val TextBlack = Color(0xFF1C1C1C)
val TextGray = Color(0xFF8C8C8C)

