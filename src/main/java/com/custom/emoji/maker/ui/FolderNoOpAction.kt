/*
 * Supplies a folder callback that accepts any folder and does nothing.
 */
package com.custom.emoji.maker.ui

import com.custom.emoji.maker.bean.EmojiFolderBean

object FolderNoOpAction : (EmojiFolderBean) -> Unit {
    override fun invoke(it: EmojiFolderBean) {
        // no-op
    }
}
