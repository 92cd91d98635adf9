/*
 * Holds two optional nested groups of settings, and every field is nullable, so callers must
 * null-check both the group and each value inside it.
 */
package com.custom.emoji.maker.bean

data class EmojiRemoteBean(
    val ad_base: AdBase?,
    val gg_ltv_top: GgLtvTop?
) {
    data class AdBase(
        val int_times: Int?,
        val result_back_int: Boolean?,
        val sticker_back_int: Boolean?
    )

    data class GgLtvTop(
        val ltv_top10: Double?,
        val ltv_top20: Double?,
        val ltv_top30: Double?,
        val ltv_top40: Double?,
        val ltv_top50: Double?
    )
}
