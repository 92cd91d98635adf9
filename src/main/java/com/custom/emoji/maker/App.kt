/*
 * Starts the process-wide services when the app process is created: the static instance, activity
 * lifecycle callbacks, MMKV, Firebase and its remote config, the emoji files, Adjust and the
 * install referrer. The Room database is built lazily on the first read of emojiPartDao, so
 * startup does not open it.
 */
package com.custom.emoji.maker

import android.app.Application
import androidx.room.Room
import com.custom.emoji.maker.database.EmojiDatabase
import com.custom.emoji.maker.database.UsableEmojiPartDao
import com.custom.emoji.maker.utils.EmojiFileUtils
import com.custom.emoji.maker.utils.Utils
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.tencent.mmkv.MMKV

open class App : Application() {

    private val database: EmojiDatabase by lazy {
        Room.databaseBuilder(this, EmojiDatabase::class.java, "emoji_database").build()
    }

    /** The unlocked maker parts; Room runs its queries off the main thread. */
    val emojiPartDao: UsableEmojiPartDao by lazy { database.getEmojiPartDao() }

    override fun onCreate() {
        super.onCreate()
        // Set before the initialisers below, so code that reads App.instance from within them
        // finds it set; a read before onCreate throws UninitializedPropertyAccessException, as the
        // property is lateinit.
        instance = this
        registerActivityLifecycleCallbacks(EmojiLifecycle(IgnoreActivityClick, ScreenAdInterceptor))
        MMKV.initialize(this)
        FirebaseApp.initializeApp(this)
        Firebase.remoteConfig.setConfigSettingsAsync(remoteConfigSettings(RemoteConfigSettingsLambda))
        Firebase.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        EmojiFileUtils.initEmojiFile(this)
        Utils.initAdjust(this)
        Utils.initReferrerClient(this)
    }

    companion object {
        lateinit var instance: App
            private set
    }
}
