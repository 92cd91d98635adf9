/*
 * Renders the activity's Greeting with the negation of toGuide and with remembered confirm and
 * select callbacks, rebuilt only when their keys change.
 */
package com.custom.emoji.maker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

public class LanguageGreetingContent(
  private val activity: LanguageActivity,
  private val toGuide: Boolean
) : @Composable () -> Unit {
  @Composable
  public override fun invoke(): Unit = activity.Greeting(!toGuide,
      remember(activity, toGuide) { LanguageConfirmAction(activity, toGuide) },
      remember(activity) { LanguageSelectHandler(activity) })
}
