/*
 * Builds a nested log record of three string-field groups: device and app facts with a timestamp,
 * fixed constants, and user id with device model.
 */
package com.custom.emoji.maker.bean

import android.os.Build
import com.custom.emoji.maker.App
import com.custom.emoji.maker.utils.Utils
import java.util.Locale

/**
 * Defaults are evaluated on each construction, so every new LogBean reads fresh device, user and
 * time values.
 */
data class LogBean(
    val veneer: Veneer = Veneer(),
    val cowbird: Cowbird = Cowbird(),
    val jocund: Jocund = Jocund()
) {
    /**
     * causal reads this app's own package info through App.instance, and a null versionName
     * becomes an empty string.
     */
    data class Veneer(
        val winnie: String = Build.MANUFACTURER, // 厂商
        val arrear: String = "",
        val junta: String = Build.VERSION.RELEASE, // 系统版本
        val causal: String = App.instance.packageManager.getPackageInfo(App.instance.packageName, 0).versionName ?: "", // 应用版本
        val onondaga: String = Locale.getDefault().language, // 语言
        val runw: String = "",
        val sume: String = "toast",
        val ruck: String  = System.currentTimeMillis().toString() // 时间戳
    )

    /**
     * Every field is a fixed literal unless the caller passes another value.
     */
    data class Cowbird(
        val steroid: String = "2278",
        val cushman: String = "1231",
        val instep: String = "5100",
        val salaam: String = "4090",
        val sada: String = "ruck",
        val pazz: String = "enf",
    )

    /**
     * crony calls Utils.getIdUser() anew for each instance.
     */
    data class Jocund(
        val crony: String = Utils.getIdUser(), // 用户id
        val mayer: String = Build.MODEL, // 机型名称
        val beribbon: String = "123",
        val deft: String = "123",
        val lizzie: String = "123",
        val sis: String = "123",
    )
}
