/*
 * A folder click handler that accepts any EmojiFolderBean and does nothing with it.
 */
package com.custom.emoji.maker.ui

import com.custom.emoji.maker.bean.EmojiFolderBean

private object FolderClickNoOp : (EmojiFolderBean) -> Unit {
    override fun invoke(folder: EmojiFolderBean) {
    }
}
