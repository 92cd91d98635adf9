// TEMPORARY (issue 8's branch only): DELETE this folder, stubs/i8-temporary, once issues 7, 9 and 10 bring
// MainActivity, FolderDetailActivity and EmojiMakerActivity into the build (a redeclaration error says so).
// Only what the custom-folder screen calls, copied from the first commit's activityStart.
package com.custom.emoji.maker

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity

class EmojiMakerActivity : ComponentActivity() {
    companion object {
        fun activityStart(context: Activity, source: String) {
            val intent = Intent(context, EmojiMakerActivity::class.java)
            intent.putExtra("source", source)
            context.startActivity(intent)
        }
    }
}
