package com.custom.emoji.maker.utils

import com.custom.emoji.maker.MmkvStoreLambda
import com.tencent.mmkv.MMKV

/** Writes to the same "EmojiMaker" MMKV store that AppStorage reads. */
object MmkvManager {
    /** True until the guide has been completed; AppStorage.isGuideComplete reads it. */
    const val IS_GUIDE = "is_guide"

    fun set(key: String, value: Boolean) {
        (MmkvStoreLambda.EMOJI_MAKER() as MMKV).encode(key, value)
    }
}
