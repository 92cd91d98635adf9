/*
 * A folder callback tagged with an integer kind; invoke reads neither the folder nor the kind, so
 * the three shared instances behave alike.
 */
package com.custom.emoji.maker.ui

import com.custom.emoji.maker.bean.EmojiFolderBean

class FolderItemHandler(val kind: Int) : (EmojiFolderBean) -> Unit {
    override fun invoke(folder: EmojiFolderBean) {
    }

    companion object {
        val FIRST = FolderItemHandler(0)
        val SECOND = FolderItemHandler(1)
        val THIRD = FolderItemHandler(2)
    }
}
