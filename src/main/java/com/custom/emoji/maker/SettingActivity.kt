/*
 * Shows a settings screen built with Compose. onCreate sets the content to GreetingSetting, which
 * wraps GreetingSettingContent in GreenBackgroundPage and passes it this activity and a version
 * label. SettingItem is a reusable bordered white row for single entries. The activity also
 * watches LanguageActivity.isLanguageChange(): the observer is registered in onCreate with
 * observeForever, which ignores the activity lifecycle, so the matching removeObserver in
 * onDestroy is what keeps it from outliving the page.
 */
package com.custom.emoji.maker

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import com.custom.emoji.maker.ui.GreenBackgroundPage

class SettingActivity : ComponentActivity() {

    @Preview(showBackground = true)
    @Composable
    fun GreetingSettingPreview() {
        // The preview passes a fixed label, so no real version lookup is needed to render it.
        GreetingSetting("1.0")
    }

    @Composable
    fun GreetingSetting(versionName: String) {
        GreenBackgroundPage {
            GreetingSettingContent(activity = this@SettingActivity, versionName = versionName)
        }
    }

    /**
     * The caller's modifier reaches only the inner row. The outer column always fills the width
     * and adds a 12dp spacer after the row, so stacked items stay evenly spaced.
     */
    @Composable
    fun SettingItem(
        modifier: Modifier = Modifier,
        content: @Composable RowScope.() -> Unit
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(color = Color.White, shape = RoundedCornerShape(12.dp))
                    .border(1.dp, Color.Black, RoundedCornerShape(12.dp))
                    .padding(horizontal = 16.dp)
            ) {
                content()
            }
            Spacer(modifier = Modifier.height(12.dp))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            // 1f.toString() yields "1.0", the same label the preview shows.
            GreetingSetting(
                1f.toString()
            )
        }
        // Registered after setContent. Because observeForever stays active in every lifecycle
        // state, it must be paired with the removal in onDestroy.
        LanguageActivity.isLanguageChange().observeForever(languageChangeObserver)
    }

    /**
     * Initialised at construction, before onCreate registers it. Only true (a language change
     * under way) closes the page; the false that ends the change leaves a new page open.
     */
    private val languageChangeObserver = ActivityFinisher(this, 1)

    override fun onDestroy() {
        super.onDestroy()
        // Removing the same instance that was registered is what detaches it.
        LanguageActivity.isLanguageChange().removeObserver(languageChangeObserver)
    }
}
