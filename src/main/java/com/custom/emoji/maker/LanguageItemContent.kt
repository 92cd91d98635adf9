/*
 * Row content that shows the choose-language label, with a next arrow pushed to the far end.
 */
package com.custom.emoji.maker

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

public object LanguageItemContent {
  @Composable
  public operator fun invoke(scope: RowScope) {
    val s = stringResource(R.string.choose_language)
    Text(s)
    // weight(1f) lets the spacer take all leftover row width, and it needs RowScope as its
    // receiver.
    Spacer(with(scope) { Modifier.weight(1f) })
    // A null content description marks the arrow as decorative.
    Image(painterResource(R.drawable.ic_next), null)
  }
}
