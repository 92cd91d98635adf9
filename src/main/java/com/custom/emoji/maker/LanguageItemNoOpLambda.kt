/*
 * Accepts a LanguageBean and does nothing with it. DEFAULT holds one shared instance, so no new
 * object is needed for each use.
 */
package com.custom.emoji.maker

import com.custom.emoji.maker.LanguageActivity.LanguageBean

class LanguageItemNoOpLambda(id: Int): Function1<LanguageBean, Unit> {
    override fun invoke(p1: LanguageBean) {}

    companion object {
        val DEFAULT = LanguageItemNoOpLambda(1)
    }
}
