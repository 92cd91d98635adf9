/*
 * Builds the settings screen as a centered column inside a box: a title bar, the app icon and
 * name, then three setting rows. Clicks go to callback objects that each hold the activity, so the
 * column itself keeps no state. The title bar and the first row share one handler class told apart
 * by an index, and the language row uses its own action.
 */
package com.custom.emoji.maker

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.custom.emoji.maker.ui.TitleBar
import com.custom.emoji.maker.ui.theme.textBlack

@Composable
fun BoxScope.GreetingSettingContent(activity: SettingActivity, versionName: String) {
    // safeDrawingPadding comes after the horizontal padding, so the 12 dp inset is added on top of
    // the system-bar and cutout insets rather than replacing them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 12.dp)
            .safeDrawingPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Index 0 selects the title bar's back action in SettingActionHandler. Index 1 is used for
        // the first item below.
        TitleBar(stringResource(R.string.setting), true, SettingActionHandler(activity, 0))

        Spacer(modifier = Modifier.height(51.dp))
        // The icon is clipped and bordered with the same 15 dp rounded shape, so the white 3 dp
        // border follows the clipped corners.
        Image(
            painter = painterResource(R.mipmap.ic_launcher),
            contentDescription = null,
            modifier = Modifier
                .size(100.dp)
                .clip(RoundedCornerShape(15.dp))
                .border(3.dp, Color.White, RoundedCornerShape(15.dp))
        )
        Spacer(modifier = Modifier.height(29.dp))
        Text(
            modifier = Modifier,
            text = stringResource(R.string.app_name),
            color = textBlack,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )

        Spacer(modifier = Modifier.height(39.dp))

        // Click handlers are callback objects built fresh on each composition, and only the
        // modifier passed to a row decides whether it reacts to taps.
        activity.SettingItem(
            modifier = Modifier.clickable(onClick = SettingActionHandler(activity, 1)),
            content = { PrivacyTextRow() }
        )
        activity.SettingItem(
            modifier = Modifier.clickable(onClick = OpenLanguageAction(activity)),
            content = { LanguageItemContent(this) }
        )
        // There is no clickable modifier, so the version row only displays versionName.
        activity.SettingItem(
            content = { with(VersionSettingItem(versionName)) { invoke() } }
        )
    }
}
