/*
 * Adds a fixed 10dp vertical gap as a lazy list item. It can only be called inside a
 * LazyItemScope, such as an item block.
 */
package com.custom.emoji.maker

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SpacerItemLambda {
    @Composable
    fun LazyItemScope.Content(){
        Spacer(Modifier.height(10.dp))
    }
}
