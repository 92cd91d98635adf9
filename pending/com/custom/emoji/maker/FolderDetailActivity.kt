// TEMPORARY placeholder on issue 7's branch only, so that home compiles and its tests run before the
// screens' branches join: stands for FolderDetailActivity of issue 9 until its real file is in the build. build/prepare.sh
// copies pending/ only where no real source is laid out; delete pending/ when the branches join.
package com.custom.emoji.maker

import android.app.Activity
import android.content.Intent
import com.custom.emoji.maker.bean.EmojiFolderBean

class FolderDetailActivity : Activity() {
    companion object {
        fun activityStart(context: Activity, isInsideLib: Boolean, bean: EmojiFolderBean) {
            val intent = Intent(context, FolderDetailActivity::class.java)
            intent.putExtra("isLib", isInsideLib)
            intent.putExtra("folder", bean)
            context.startActivity(intent)
        }
    }
}
