/*
 * Function objects picked by a fixed index: 1 creates a LogApi service from EmojiLog.retrofit and
 * 2 returns a new Gson. Index 0 does nothing; 3 and any other index zero the LTV total and clear
 * every gg25Event flag.
 */
package com.custom.emoji.maker.utils

import com.custom.emoji.maker.AppStorage
import com.google.gson.Gson

class UtilsTaskLambda private constructor(private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        // Task indexes return Unit, so invoke never returns null.
        0 -> { runTask(); Unit }
        1 -> EmojiLog.retrofit.create(LogApi::class.java)
        2 -> Gson()
        else -> { runTask(); Unit }
    }

    fun runTask() = when (index) {
        0 -> {}
        else -> { AppStorage.gg25CacheValue = 0.0 ; Utils.gg25Event.forEach { AppStorage.setBoolean(it, false) } }
    }

    companion object {
        val NO_OP = UtilsTaskLambda(0)
        val CREATE_LOG_API = UtilsTaskLambda(1)
        val CREATE_GSON = UtilsTaskLambda(2)
        val RESET_CACHE = UtilsTaskLambda(3)
    }
}
