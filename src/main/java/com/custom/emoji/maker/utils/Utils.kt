/*
 * Gathers app-wide helpers for locale switching, a daily rollover check, identifiers cached in
 * AppStorage, remote config parsing, attribution setup, ad-revenue analytics and vibration.
 * Revenue goes through syncGoogleValue, which adds to a running total in
 * AppStorage.gg25CacheValue. It logs each threshold event at most once until checkDate sees a new
 * date and runs UtilsTaskLambda.RESET_CACHE, which zeroes that total and clears the gg25Event
 * flags. getIdUser depends on getAndroidId, and initAdjust calls getIdUser, so setting up Adjust
 * also stores both identifiers.
 */
package com.custom.emoji.maker.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.util.Base64

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.custom.emoji.maker.App
import com.custom.emoji.maker.AppStorage
import com.custom.emoji.maker.bean.EmojiRemoteBean
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Utils {
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    val mainHandler = Handler(Looper.getMainLooper())


    /**
     * Logs keyName once the running total reaches levelValue, then sets a flag under the same key
     * so later calls return early. Example: a total of 0.12 against a level of 0.10 logs once; a
     * later total of 0.15 stops at the flag check.
     */
    private fun checkAndSend25Level(value25: Double, levelValue: Double, keyName: String) {
        if (value25 < levelValue) return
        if (AppStorage.getBoolean(keyName)) return
        val params = Bundle()
        params.putDouble("value", levelValue)
        params.putString("currency", "USD")
        Firebase.analytics.logEvent(keyName, params)
        AppStorage.setBoolean(keyName, true)
    }

    private fun loadAppPageInterAdLambda(
        onLoading: (Boolean) -> Unit,
        adConfig: AdConfig,
        activity: Activity,
        onComplete: () -> Unit,
        adScene: String
    ) {
        onLoading(false)
        AdManager.loadAd(adConfig, activity, AppPageInterAdHandler(activity, onComplete))
    }

    /**
     * Changes the locale of the context's own resource configuration in place; a null locale
     * leaves it as it was.
     */
    fun changeContextLanguage(context: Context, locale: Locale?) {
        if (locale == null) return
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    fun checkDate() {
        // The string holds day, month and year, so the reset below runs once for each new date
        // seen, not once per launch.
        val currentDate = SimpleDateFormat("MM-dd-yyyy", Locale.getDefault()).format(Date())
        if (currentDate != AppStorage.onStartDate) {
            AppStorage.onStartDate = currentDate
            // Zeroes gg25CacheValue and clears every gg25Event flag, so the LTV threshold events
            // can be logged again for the new date.
            UtilsTaskLambda.RESET_CACHE.invoke()
        }
    }

    fun getAndroidId(): String {
        // The ID is read once and stored in AppStorage; later calls return the stored value.
        if (AppStorage.idAndroid.isNullOrEmpty()) {
            val androidId = Settings.System.getString(
                App.instance.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            AppStorage.idAndroid = androidId
            return androidId!!
        }
        return AppStorage.idAndroid ?: ""
    }

    fun getConfig(): EmojiRemoteBean? {
        try {
            // Parses the emojibase remote config value as JSON; any exception during reading or
            // parsing yields null, which callers treat as no config.
            val remoteConfig = Firebase.remoteConfig.getString("emojibase")
            return Gson().fromJson(remoteConfig, EmojiRemoteBean::class.java)
        } catch (e: Exception) {
            return null
        }
    }

    fun getIdUser(): String {
        if (AppStorage.idUser.isNullOrEmpty()) {
            // Brand, model and Android ID are joined with fixed separators, then Base64-encoded
            // without line breaks.
            val string =
                Build.BRAND + "em" + Build.MODEL + "oji" + getAndroidId() + "ma"
            var encode = Base64.encodeToString(string.toByteArray(), Base64.NO_WRAP)
            // Padding characters become 'w' and the result is cut to at most 35 characters, e.g. a
            // 48-character encoding keeps its first 35. The stored value is returned from then on.
            encode = encode.replace("=", "w")
            val newId = if (encode.length > 35) encode.substring(0, 35) else encode
            AppStorage.idUser = newId
            return newId
        }
        return AppStorage.idUser ?: ""
    }

    fun initAdjust(context: Context) {
        val adjustConfig = AdjustConfig(
            context, "YOUR_ADJUST_APP_TOKEN", "production"
        )
        adjustConfig.setSendInBackground(false)
        adjustConfig.setDelayStart(3.5)
        // Calling getIdUser here also stores the Android ID and user ID in AppStorage if they were
        // not stored yet.
        Adjust.addSessionCallbackParameter("customer_user_id", getIdUser())
        adjustConfig.setLogLevel(LogLevel.SUPRESS)
        Adjust.onCreate(adjustConfig)
    }

    fun initReferrerClient(context: Context) {
        // A stored referrer means an earlier lookup succeeded, so it is logged again without
        // reconnecting to the install referrer service.
        if (AppStorage.googleUrl.isNotEmpty()) {
            EmojiLog.logReferrer(AppStorage.googleUrl)
            return
        }
        val referrerClient: InstallReferrerClient =
            InstallReferrerClient.newBuilder(context).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                // Only an OK response stores the lowercased referrer; with any other code nothing
                // is stored, so the next call tries again. The connection is closed after every
                // finished setup.
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK){
                    val response = referrerClient.installReferrer
                    val stringBuilder =
                        (response?.installReferrer ?: "").lowercase(Locale.ROOT)
                    AppStorage.googleUrl = stringBuilder
                    EmojiLog.logReferrer(stringBuilder)
                }
                referrerClient.endConnection()
            }
            // Nothing is stored on a disconnect, so a later call to initReferrerClient opens a new
            // connection.
            override fun onInstallReferrerServiceDisconnected() {}
        })
    }


    fun loadAppPageInterAd(
        activity: Activity,
        adScene: String,
        onLoading: (Boolean) -> Unit,
        onComplete: () -> Unit,
    ) { onComplete() }
    /**
     * Adds one impression's revenue to two running totals. The first is checked against the top-50
     * to top-10 LTV thresholds from remote config. The second is logged as Total_Ads_Revenue_001
     * and reset once it reaches 0.01.
     */
    fun syncGoogleValue(revenue: Double) {
        val newCacheValue = AppStorage.gg25CacheValue + revenue
        AppStorage.gg25CacheValue = newCacheValue
        // Without a parsable config the total still grows, but no threshold is checked; any
        // threshold value that is null is skipped.
        getConfig()?.let { config ->
            config.gg_ltv_top?.let { ggLtvTopConfig ->
                ggLtvTopConfig.ltv_top50?.let {
                    checkAndSend25Level(
                        newCacheValue, it.toDouble(), "AdLTV_OneDay_Top50Percent"
                    )
                }
                ggLtvTopConfig.ltv_top40?.let {
                    checkAndSend25Level(
                        newCacheValue, it.toDouble(), "AdLTV_OneDay_Top40Percent"
                    )
                }
                ggLtvTopConfig.ltv_top30?.let {
                    checkAndSend25Level(
                        newCacheValue, it.toDouble(), "AdLTV_OneDay_Top30Percent"
                    )
                }
                ggLtvTopConfig.ltv_top20?.let {
                    checkAndSend25Level(
                        newCacheValue, it.toDouble(), "AdLTV_OneDay_Top20Percent"
                    )
                }
                ggLtvTopConfig.ltv_top10?.let {
                    checkAndSend25Level(
                        newCacheValue, it.toDouble(), "AdLTV_OneDay_Top10Percent"
                    )
                }
            }
        }

        val newCacheValue2 = AppStorage.gg30CacheValue + revenue
        // Example: stored 0.004 plus revenue 0.007 gives 0.011, which is logged and resets the
        // total to 0.0; stored 0.004 plus 0.003 gives 0.007, which is only stored.
        if (newCacheValue2 >= 0.01) {
            val params = Bundle()
            params.putDouble("value", newCacheValue2)
            params.putString("currency", "USD")
            Firebase.analytics.logEvent("Total_Ads_Revenue_001", params)
            AppStorage.gg30CacheValue = 0.0
        } else AppStorage.gg30CacheValue = newCacheValue2

        // Every call also logs the single impression's revenue, whatever happened to both totals.
        val bundle = Bundle()
        bundle.putDouble("value", revenue)
        bundle.putString("currency", "USD")
        Firebase.analytics.logEvent("Ad_Impression_Revenue", bundle)
    }

    fun preLoadAppPageInterAd(activity: Activity, adScene: String) {

    }

    fun vibrate(milliseconds: Long) {
        // A missing service or a device without a vibrator does nothing; API 26 and later use a
        // one-shot effect at default amplitude, older versions the duration-only call.
        val vibrator = App.instance.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        vibrator?.also {
            if (it.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    it.vibrate(
                        VibrationEffect.createOneShot(
                            milliseconds, VibrationEffect.DEFAULT_AMPLITUDE
                        )
                    )
                } else it.vibrate(milliseconds)
            }
        }
    }

    /**
     * These names must match the keys used in syncGoogleValue, because RESET_CACHE clears flags
     * only through this list.
     */
    internal val gg25Event = listOf(
        "AdLTV_OneDay_Top50Percent",
        "AdLTV_OneDay_Top40Percent",
        "AdLTV_OneDay_Top30Percent",
        "AdLTV_OneDay_Top20Percent",
        "AdLTV_OneDay_Top10Percent"
    )
    @JvmField
    var showItsTime = 0L
}
