package com.custom.emoji.maker.utils

/** What ToponAd reports to its observer. */
enum class AdEvent {
    LOADED,
    SHOW,
    CLICK,
    REWARDED,
    ERROR,
    CLOSE
}
