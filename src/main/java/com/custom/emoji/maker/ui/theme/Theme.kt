/*
 * Picks the Material 3 colour scheme for the app's Compose content. It uses the dynamic wallpaper
 * colours when these are requested on Android 12 or later; otherwise it uses the app's own dark or
 * light scheme, built from the colours of Color.kt.
 */
package com.custom.emoji.maker.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

private val LightColorScheme = lightColorScheme(
    primary = MainGreen,
    onPrimary = Color.White,
    secondary = MainGray,
    onBackground = TextBlack,
    onSurface = TextBlack,
    onSurfaceVariant = TextGray
)

/**
 * The dark scheme sets only primary, onPrimary and secondary; every other role keeps Material 3's
 * dark defaults.
 */
private val DarkColorScheme = darkColorScheme(
    primary = MainGreen,
    onPrimary = Color.White,
    secondary = MainGray
)

@Composable
fun CustomEmojiMakerTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Dynamic colour is available on Android 12+
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    // For example, with dynamicColor false (the default) and a dark system theme, the first branch
    // is skipped and DarkColorScheme is chosen.
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }
        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}
