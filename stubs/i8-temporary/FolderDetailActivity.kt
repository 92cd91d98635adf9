// TEMPORARY (issue 8's branch only): DELETE this folder, stubs/i8-temporary, once issues 7, 9 and 10 bring
// MainActivity, FolderDetailActivity and EmojiMakerActivity into the build (a redeclaration error says so).
// Only what the custom-folder screen calls, copied from the first commit's activityStart.
package com.custom.emoji.maker

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import com.custom.emoji.maker.bean.EmojiFolderBean

class FolderDetailActivity : ComponentActivity() {
    companion object {
        fun activityStart(context: Activity, isInsideLib: Boolean, bean: EmojiFolderBean) {
            val intent = Intent(context, FolderDetailActivity::class.java)
            intent.putExtra("isLib", isInsideLib)
            intent.putExtra("folder", bean)
            context.startActivity(intent)
        }
    }
}
