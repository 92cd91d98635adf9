package com.custom.emoji.maker.utils

/**
 * One ad request: the TopOn placement, the scene it is shown in (logged; a cached ad takes the
 * scene of the screen that picks it up) and the format.
 */
class AdConfig(val adPlacement: String, var adScene: String, val type: AdType)
