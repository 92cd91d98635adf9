/*
 * Row content that shows the version label at the start and the given text at the end, with a
 * weight-1 spacer filling the gap between them.
 */
package com.custom.emoji.maker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

internal class VersionSettingItem(private val text: String) {
    @Composable
    operator fun RowScope.invoke() {
        Text(stringResource(R.string.version))
        Spacer(Modifier.weight(1f))
        Text(text)
    }
}
