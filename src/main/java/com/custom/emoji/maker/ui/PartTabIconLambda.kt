/*
 * Draws one tab's icon for a part, picking its selected or unselected drawable by comparing the
 * pager's current page with this tab's index.
 */
package com.custom.emoji.maker.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.custom.emoji.maker.bean.EmojiPartBean

/**
 * Lambda content that renders an icon for a tab, swapping to a select icon
 * when the pager is on the corresponding page.
 */
class PartTabIconLambda(
    val pagerState: PagerState,
    val pageIndex: Int,
    val part: EmojiPartBean
) {
    @Composable
    fun Content(@Suppress("UNUSED_PARAMETER") scaffoldScope: ColumnScope) {
        // Size is set before padding, so a 54 by 44 dp box keeps 38 by 28 dp for the image.
        val modifier = Modifier
            .width(54.dp)
            .height(44.dp)
            .padding(8.dp)
        // With pageIndex 2, selectIcon shows only while page 2 is current; reading currentPage
        // here recomposes this icon when the page changes.
        val iconRes = if (pagerState.currentPage == pageIndex) part.selectIcon else part.unselectIcon
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = modifier
        )
    }
}
