/*
 * Composable lambda object that renders one guide pager item by forwarding its stored page, index
 * and selected page to the activity.
 */
package com.custom.emoji.maker

import androidx.compose.runtime.Composable

public class GuidePagerItemContent(
  private val activity: GuideActivity,
  private val page: Int,
  private val index: Int,
  private val selectedPage: Int
) : @Composable () -> Unit {
  @Composable
  public override fun invoke(): Unit =
      activity.GuidePagerItem(page, index, selectedPage)
}
