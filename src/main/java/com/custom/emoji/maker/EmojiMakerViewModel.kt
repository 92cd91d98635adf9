/*
 * Holds the editor's entry source and sends make_page log events, appending use_source to every
 * event.
 */
package com.custom.emoji.maker

import androidx.lifecycle.ViewModel
import com.custom.emoji.maker.utils.EmojiFileUtils
import com.custom.emoji.maker.utils.EmojiLog

class EmojiMakerViewModel : ViewModel() {

    var source: String = ""

    fun getUseKeyByTag(tag: Int): String{
        val key = EmojiFileUtils.partFolderList.getOrNull(tag)?.first
        var res = ""
        // For example, a key "parts/eye" yields use_eye, while a missing tag or a key without a
        // slash yields use_.
        if(key != null && key.contains("/")){
            res = key.split("/").getOrNull(1) ?: ""
        }
        return "use_$res"
    }

    fun onMakerEvent(vararg params: Pair<String, Any?>){
        EmojiLog.logEvent(
            "make_page",
            *params,
            "use_source" to source
        )
    }

}
