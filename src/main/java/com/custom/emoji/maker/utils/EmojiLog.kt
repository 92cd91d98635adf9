package com.custom.emoji.maker.utils

import android.os.Bundle
import android.util.Log
import com.custom.emoji.maker.App
import com.custom.emoji.maker.bean.SallyBean
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

object EmojiLog {
    private const val TAG = "EmojiLog"

    /** The log host's base URL; the system property "emoji.log.url" points it elsewhere. */
    private val baseUrl: String
        get() = System.getProperty("emoji.log.url") ?: "https://soothe.logs.example/"

    /** The Retrofit of RetrofitProvider on the log host; UtilsTaskLambda creates LogApi from it. */
    val retrofit: Retrofit
        get() = RetrofitProvider.instance().newBuilder().baseUrl(baseUrl).build()

    /** Sends the event to analytics: whole numbers as long, other numbers as double, the rest as text. */
    fun logEvent(name: String, vararg params: Pair<String, Any?>) {
        val bundle = Bundle()
        params.forEach { (key, value) ->
            when (value) {
                is Int, is Long -> bundle.putLong(key, value.toLong())
                is Number -> bundle.putDouble(key, value.toDouble())
                else -> bundle.putString(key, value?.toString() ?: "")
            }
        }
        Firebase.analytics.logEvent(name, bundle)
    }

    /** Logs the install referrer. */
    fun logReferrer(referrer: String) {
        logEvent("referrer", "url" to referrer)
    }

    /**
     * Posts this install's SallyBean (app version, time) to the log host. The call runs on OkHttp's
     * threads; a failure, such as a host that can't be reached, is only logged.
     */
    fun onCk() {
        val app = App.instance
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
        val json = (UtilsTaskLambda.CREATE_GSON() as Gson).toJson(SallyBean(version, System.currentTimeMillis()))
        val api = UtilsTaskLambda.CREATE_LOG_API() as LogApi
        api.onCk(json.toRequestBody("application/json".toMediaType())).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                response.body()?.close()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.w(TAG, "onCk failed: ${t.message}")
            }
        })
    }
}
