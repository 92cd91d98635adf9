/*
 * Picks which activity composable to show: type 0 draws the loading view, and any other type draws
 * the page content.
 */
package com.custom.emoji.maker

import androidx.compose.runtime.Composable

class CustomFolderContentLambda(val activity: CustomFolderActivity,private val type: Int) {
    @Composable
    operator fun invoke(){
        when (type) {
            0 -> activity.Loading()
            else -> activity.PageContent()
        }
    }
}
