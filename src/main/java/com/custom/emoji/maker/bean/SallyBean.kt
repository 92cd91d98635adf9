/*
 * Holds frown and gauzy plus defaulted fields; deacon and before come from Utils.getAndroidId()
 * and App.instance.packageName whenever they are omitted.
 */
package com.custom.emoji.maker.bean

import com.custom.emoji.maker.App
import com.custom.emoji.maker.utils.Utils

data class SallyBean(
    val frown: String,
    val gauzy: Long,
    val savoyard: Long = 0,
    val deacon: String = Utils.getAndroidId(),
    val before: String = App.instance.packageName,
    val mentor: String = "fernando"
)
