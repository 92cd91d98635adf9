/*
 * Supplies a folder icon for row-shaped slots such as button contents, with no content
 * description, so it is treated as decorative.
 */
package com.custom.emoji.maker.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.custom.emoji.maker.R

/**
 * FolderIconContent：文件夹按钮图标
 */
object FolderIconContent {

    @Composable
    fun RowScope.Content() {
        Icon(painterResource(R.drawable.ic_folder_more), null)
    }
}
