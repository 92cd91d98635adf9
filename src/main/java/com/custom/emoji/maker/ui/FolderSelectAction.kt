/*
 * Wraps a folder and a callback into a no-argument action. Every value of kind, whether listed or
 * not, ends in the same call, which passes the stored folder to the callback.
 */
package com.custom.emoji.maker.ui

import com.custom.emoji.maker.bean.EmojiFolderBean

class FolderSelectAction(private val onFolderSelected: (EmojiFolderBean) -> Unit,
    private val folder: EmojiFolderBean,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> onFolderSelected(folder)
            1 -> onFolderSelected(folder)
            2 -> onFolderSelected(folder)
            3 -> onFolderSelected(folder)
            4 -> onFolderSelected(folder)
            else -> onFolderSelected(folder)
        }
    }
}
