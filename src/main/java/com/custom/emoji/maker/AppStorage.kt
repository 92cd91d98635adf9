package com.custom.emoji.maker

import com.custom.emoji.maker.utils.MmkvManager
import com.tencent.mmkv.MMKV

/**
 * The app's stored settings and counters, in the "EmojiMaker" MMKV store, so they outlive the
 * process.
 */
object AppStorage {
    private val store: MMKV
        get() = MmkvStoreLambda.EMOJI_MAKER() as MMKV

    /** The guide is complete once GuideActivity has cleared IS_GUIDE (it starts out true). */
    fun isGuideComplete(): Boolean = !store.decodeBool(MmkvManager.IS_GUIDE, true)

    fun getBoolean(key: String): Boolean = store.decodeBool(key, false)

    fun setBoolean(key: String, value: Boolean) {
        store.encode(key, value)
    }

    /** Language tag chosen on the language screen; null or empty keeps the system language. */
    var chooseLanguage: String?
        get() = store.decodeString("choose_language")
        set(value) { store.encode("choose_language", value) }

    /** MM-dd-yyyy date of the last daily reset (Utils.checkDate). */
    var onStartDate: String?
        get() = store.decodeString("on_start_date")
        set(value) { store.encode("on_start_date", value) }

    var idAndroid: String?
        get() = store.decodeString("id_android")
        set(value) { store.encode("id_android", value) }

    var idUser: String?
        get() = store.decodeString("id_user")
        set(value) { store.encode("id_user", value) }

    /** The install referrer, "" until it has been read. */
    var googleUrl: String
        get() = store.decodeString("google_url") ?: ""
        set(value) { store.encode("google_url", value) }

    /** Ad revenue of the day, for the LTV threshold events. */
    var gg25CacheValue: Double
        get() = store.decodeDouble("gg25_cache_value")
        set(value) { store.encode("gg25_cache_value", value) }

    /** Ad revenue not yet sent in a Total_Ads_Revenue_001 event. */
    var gg30CacheValue: Double
        get() = store.decodeDouble("gg30_cache_value")
        set(value) { store.encode("gg30_cache_value", value) }
}
