package com.google.firebase.remoteconfig

import org.xmlpull.v1.XmlPullParser
import com.google.firebase.FirebaseApp

/**
 * Stand-in for Firebase Remote Config (not served here): there is no server to fetch from, so the
 * values are the in-app defaults, read from a `<defaultsMap>` XML resource; an unknown key gives "".
 */
class FirebaseRemoteConfig private constructor() {
    private val defaults = mutableMapOf<String, String>()
    private var settings: FirebaseRemoteConfigSettings? = null

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings) {
        this.settings = settings
    }

    /** Reads `<entry><key>k</key><value>v</value></entry>` pairs; they replace the earlier defaults. */
    fun setDefaultsAsync(resourceId: Int) {
        val parser = FirebaseApp.getInstance().applicationContext.resources.getXml(resourceId)
        val read = mutableMapOf<String, String>()
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> if (tag == "key") key = parser.text.trim() else if (tag == "value") value = parser.text
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry" && key != null) read[key!!] = value ?: ""
                    if (parser.name == "entry") { key = null; value = null }
                    tag = null
                }
            }
        }
        parser.close()
        defaults.clear()
        defaults.putAll(read)
    }

    fun getString(key: String): String = defaults[key] ?: ""

    companion object {
        internal val instance = FirebaseRemoteConfig()
    }
}
