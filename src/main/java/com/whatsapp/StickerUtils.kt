package com.whatsapp

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.SystemClock
import com.custom.emoji.maker.R
import com.custom.emoji.maker.utils.toast

/**
 * The app's side of adding a folder of stickers to WhatsApp (another program): the checks that
 * WhatsApp's sticker packs need, each refused with its toast, else the intent that asks WhatsApp to
 * add the pack. What it hands over stays where [StickerContentProvider], which WhatsApp reads the pack
 * from, finds it.
 */
object StickerUtils {
    private const val WHATSAPP_PACKAGE = "com.whatsapp"
    private const val ACTION_ENABLE_STICKER_PACK = "com.whatsapp.intent.action.ENABLE_STICKER_PACK"
    private const val MIN_STICKERS = 3
    private const val MIN_INTERVAL_MS = 3000L
    private var lastAddTime = 0L
    private const val PACKS = "whatsapp_sticker_packs"

    fun startAddToWhatsapp(activity: Activity, title: String, paths: List<String>) {
        when {
            paths.isEmpty() -> toast(activity.getString(R.string.toast_whatsapp_fail_folder_empty))
            paths.size < MIN_STICKERS -> toast(activity.getString(R.string.toast_whatsapp_ad_least_3))
            lastAddTime != 0L && SystemClock.elapsedRealtime() - lastAddTime < MIN_INTERVAL_MS ->
                toast(activity.getString(R.string.toast_whatsapp_too_fast))
            !isWhatsAppInstalled(activity) -> toast(activity.getString(R.string.toast_whatsapp_not_install))
            else -> {
                lastAddTime = SystemClock.elapsedRealtime()
                activity.getSharedPreferences(PACKS, Context.MODE_PRIVATE).edit()
                    .putString(title, paths.joinToString("\n")).apply()
                val intent = Intent(ACTION_ENABLE_STICKER_PACK)
                    .setPackage(WHATSAPP_PACKAGE)
                    .putExtra("sticker_pack_id", title)
                    .putExtra("sticker_pack_authority", activity.packageName + ".stickercontentprovider")
                    .putExtra("sticker_pack_name", title)
                try {
                    activity.startActivityForResult(intent, 200)
                } catch (e: ActivityNotFoundException) {
                    toast(activity.getString(R.string.toast_whatsapp_not_install))
                }
            }
        }
    }

    /** The packs handed over: id (the title) → the paths of its stickers. */
    fun handedOver(context: Context): Map<String, List<String>> =
        context.getSharedPreferences(PACKS, Context.MODE_PRIVATE).all.mapValues { (it.value as String).split("\n") }

    private fun isWhatsAppInstalled(activity: Activity): Boolean = try {
        activity.packageManager.getPackageInfo(WHATSAPP_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
