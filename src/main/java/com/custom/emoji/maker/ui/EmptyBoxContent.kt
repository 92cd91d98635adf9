/*
 * Supplies composable box content that emits nothing and ignores its scope.
 */
package com.custom.emoji.maker.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object EmptyBoxContent {
    @Composable
    operator fun invoke(scope: BoxScope) = Unit
}
