/*
 * Activity callback that ignores the activity it receives and does nothing.
 */
package com.custom.emoji.maker

import android.app.Activity

public object IgnoreActivityClick : (Activity) -> Unit {
  public override fun invoke(it: Activity) {
  }
}
