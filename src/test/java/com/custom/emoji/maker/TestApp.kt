package com.custom.emoji.maker

import android.provider.Settings
import androidx.lifecycle.LiveData
import com.blankj.utilcode.util.Utils
import com.custom.emoji.maker.utils.EmojiFileUtils

/**
 * The App that Robolectric starts in tests (it picks "Test" + the manifest's application class).
 * It first does what a device does before App.onCreate and Robolectric does not: the device has an
 * ANDROID_ID (Utils.getAndroidId reads it at start), utilcode's manifest provider initialises
 * utilcode's Utils on the main thread (FileUtils needs it), and a new process has no LiveData post
 * pending (Robolectric keeps objects from test to test but drops the main looper's queue, and a
 * LiveData whose post was dropped ignores every later post).
 * Robolectric creates a manifest's providers only on first use, not at start as a device does.
 */
class TestApp : App() {
    override fun onCreate() {
        Settings.System.putString(contentResolver, Settings.Secure.ANDROID_ID, "5d1c0ffee0ddf00d")
        Utils.init(this)
        val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }
            .set(EmojiFileUtils.customEmojiFolders, notSet)
        super.onCreate()
    }
}
