/*
 * Turns a pager page index into one guide page, built by the activity's GuidePagerItem from a
 * fixed image, title and description.
 */
package com.custom.emoji.maker

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

class GuidePagerContent(private val activity: GuideActivity) {
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        // Only pages 0 and 1 have content. Any other index composes nothing, so a pager longer
        // than two pages shows blank pages.
        when (page) {
            0 -> activity.GuidePagerItem(
                R.mipmap.content_guide_1, R.string.guide_pager_title_1,
                R.string.guide_pager_desc_1
            )

            1 -> activity.GuidePagerItem(
                R.mipmap.content_guide_2,
                R.string.guide_pager_title_2,
                R.string.guide_pager_desc_2
            )
        }
    }
}
