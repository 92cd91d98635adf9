// TEMPORARY placeholder on issue 7's branch only, so that home compiles and its tests run before the
// screens' branches join: stands for com.whatsapp.StickerUtils of issue 8 (does nothing) until its real file is in the build. build/prepare.sh
// copies pending/ only where no real source is laid out; delete pending/ when the branches join.
package com.whatsapp

import android.app.Activity

object StickerUtils {
    fun startAddToWhatsapp(activity: Activity, title: String, paths: List<String>) {
    }
}
