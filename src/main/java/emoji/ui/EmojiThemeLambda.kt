package emoji.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

import com.custom.emoji.maker.ui.theme.CustomEmojiMakerTheme

class EmojiThemeLambda(
    val darkTheme: Boolean,
    val dynamicColor: Boolean,
    val content: @Composable () -> Unit,
) : (Composer, Int) -> Unit {
    /**
     * Neither argument is forwarded; the theme uses only the captured fields.
     */
    override fun invoke(p1: Composer, p2: Int) {
        CustomEmojiMakerTheme(
            darkTheme = darkTheme,
            dynamicColor = dynamicColor,
            content = content,
        )
    }
}
