package com.custom.emoji.maker.utils

/**
 * What ToponAd reports to its observer. SplashAdEventLambda matches on the ordinal (LOADED 0,
 * SHOW 1, ERROR 4, CLOSE 5), so the order must stay.
 */
enum class AdEvent {
    LOADED,
    SHOW,
    CLICK,
    REWARDED,
    ERROR,
    CLOSE
}
