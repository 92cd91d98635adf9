/*
 * Holds the dark theme flag, the dynamic color flag and the composable content, and replays them
 * into CustomEmojiMakerTheme when invoked.
 */
package emoji.ui

import androidx.compose.runtime.Composable

import com.custom.emoji.maker.ui.theme.CustomEmojiMakerTheme

class EmojiThemeLambda(
    val darkTheme: Boolean,
    val dynamicColor: Boolean,
    val content: @Composable () -> Unit,
) {
    /**
     * The theme uses only the captured fields.
     */
    @Composable
    operator fun invoke() {
        // The content only runs inside the theme, so it sees the theme's values.
        CustomEmojiMakerTheme(
            darkTheme = darkTheme,
            dynamicColor = dynamicColor,
            content = content,
        )
    }
}
