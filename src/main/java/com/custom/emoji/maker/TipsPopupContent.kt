/*
 * Box slot content that draws a TipsPopup for the stored tips entity, centred in the enclosing
 * Box.
 */
package com.custom.emoji.maker

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.custom.emoji.maker.bean.TipsEntity
import com.custom.emoji.maker.ui.TipsPopup

public class TipsPopupContent(
  private val tips: TipsEntity
) {
  @Composable
  public operator fun invoke(scope: BoxScope) {
    // Modifier.align needs BoxScope as its receiver, which is why the with(scope) block is used.
    val modifier = with(scope) { Modifier.align(Alignment.Center) }
    TipsPopup(modifier, tips)
  }
}
