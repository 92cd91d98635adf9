/*
 * Suspends while the pager animates to page index 1, the second page.
 */
package com.custom.emoji.maker

import androidx.compose.foundation.pager.PagerState

suspend fun PagerScrollCoroutine(pagerState: PagerState) {
    pagerState.animateScrollToPage(1)
}
