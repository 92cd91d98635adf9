package com.custom.emoji.maker.ui.theme

// The colours of Color.kt under the lower-case names some screens use (a file of their own, as the
// JVM getters of both spellings would clash in one).
val mainGreen = MainGreen
val mainGray = MainGray
val textBlack = TextBlack
val textGray = TextGray
