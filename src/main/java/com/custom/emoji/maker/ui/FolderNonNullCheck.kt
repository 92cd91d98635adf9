/*
 * A shared folder callback whose invoke takes a folder and does nothing.
 */
package com.custom.emoji.maker.ui

import com.custom.emoji.maker.bean.EmojiFolderBean

object FolderNonNullCheck : (EmojiFolderBean) -> Unit {
    override fun invoke(folder: EmojiFolderBean) {
    }
}
