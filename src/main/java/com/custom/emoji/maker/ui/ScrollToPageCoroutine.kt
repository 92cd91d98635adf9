/*
 * A coroutine body that moves the pager at once, with no animation, to a fixed page at zero
 * offset.
 */
package com.custom.emoji.maker.ui

import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.CoroutineScope

class ScrollToPageCoroutine(
    private val pagerState: PagerState,
    private val page: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.scrollToPage(page, 0f)
    }
}
