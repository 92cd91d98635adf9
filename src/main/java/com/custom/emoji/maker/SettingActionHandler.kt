/*
 * Handles the settings buttons. 0 closes the screen, and any other value asks the system to open
 * the privacy policy page.
 */
package com.custom.emoji.maker

import android.content.Intent
import android.net.Uri

public class SettingActionHandler(
  private val activity: SettingActivity,
  private val action: Int
) : () -> Unit {
  public override fun invoke() {
    when (action) {
      0 -> activity.finish()
      else -> {
        val intent = Intent("android.intent.action.VIEW")
        intent.setData(Uri.parse("https://policy.example/privacy"))
        // startActivity throws when no app can handle the VIEW intent. The exception is only
        // printed, so the click then has no visible effect.
        try {
          activity.startActivity(intent)
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
    }
  }
}
