/*
 * Forwards a chosen language entry to the activity's onSelectLanguage.
 */
package com.custom.emoji.maker

import com.custom.emoji.maker.LanguageActivity.LanguageBean

public class LanguageSelectHandler(
  private val activity: LanguageActivity
) : (LanguageBean) -> Unit {
  public override fun invoke(bean: LanguageBean) {
    activity.onSelectLanguage(bean)
  }
}
