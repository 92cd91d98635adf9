/*
 * The ad formats an AdConfig can request.
 */
package com.custom.emoji.maker.utils

enum class AdType {
    INTERSTITIAL,
    REWARDED_VIDEO,
    SPLASH,
    NATIVE
}
