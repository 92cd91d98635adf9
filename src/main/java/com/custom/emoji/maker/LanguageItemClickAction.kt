/*
 * Captures one LanguageBean so that a no-argument click action can later pass that bean to
 * function.
 */
package com.custom.emoji.maker

import com.custom.emoji.maker.LanguageActivity.LanguageBean

class LanguageItemClickAction(private val function: (LanguageBean) -> Unit, private val bean: LanguageBean): Function0<Unit> {
    override fun invoke() {
        function.invoke(bean)
    }
}
