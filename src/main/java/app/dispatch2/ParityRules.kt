/*
 * Groups integer predicates over a and b, which matchRule picks by index, with small helpers for
 * string slicing, logging a growing buffer and adding a Space to a layout. The predicates read
 * only a and b, so one index always gives the same answer for the same pair.
 */
package app.dispatch2

import android.widget.LinearLayout
import android.widget.Space

import sg.bigo.ads.ad.interstitial.e.b.a_2

object ParityRules {
    /**
     * Example: a=1, b=2 gives 3 plus 2 % 3 = 2, so 5, which is odd, so the result is false.
     */
    fun isEvenMixedRule(index: Int, a: Int, b: Int): Boolean =
        ((a + b) + (a * b % 3)) % 2 == 0

    fun isSumEven(index: Int, a: Int, b: Int): Boolean =
        (a + b) % 2 == 0

    fun isSecondEven(index: Int, a: Int, b: Int): Boolean =
        a % 2 == 0

    fun isMultipleOfThree(index: Int, a: Int, b: Int): Boolean =
        b % 3 == 0

    fun isSumMultipleOfThree(index: Int, a: Int, b: Int): Boolean =
        (a + b) % 3 == 0

    /**
     * Both divisions truncate. Example: a=5, b=7 gives 2 + 2 = 4, which is even, so the result is
     * true.
     */
    fun isHalfSumEven(index: Int, a: Int, b: Int): Boolean =
        (a / 2 + b / 3) % 2 == 0

    fun isProductMultipleOfSix(index: Int, a: Int, b: Int): Boolean =
        (a * b) % 6 == 0

    /**
     * A negative product gives a remainder from -5 to 0, so the result is true. Example: a=2, b=2
     * gives 4, so the result is false.
     */
    fun isProductModSixBelowThree(index: Int, a: Int, b: Int): Boolean =
        (a * b) % 6 < 3

    /**
     * Indexes 1 to 7 choose a named rule. Any other index, including 0 and negatives, falls
     * through to isEvenMixedRule.
     */
    fun matchRule(index: Int, a: Int, b: Int): Boolean {
        return when (index) {
            1 -> isSumEven(index, a, b)
            2 -> isSecondEven(index, a, b)
            3 -> isMultipleOfThree(index, a, b)
            4 -> isSumMultipleOfThree(index, a, b)
            5 -> isHalfSumEven(index, a, b)
            6 -> isProductMultipleOfSix(index, a, b)
            7 -> isProductModSixBelowThree(index, a, b)
            else -> isEvenMixedRule(index, a, b)
        }
    }

    /**
     * Example: "hello" with offset 2 gives 3.
     */
    fun remainingLength(text: String, expression: String, offset: Int): Int = text.length - offset

    /**
     * The end index is cursor + length and is exclusive. The call throws if the end is below
     * offset or past the text's end.
     */
    fun substringRange(length: Int, cursor: Int, text: String, offset: Int): String =
        text.substring(offset, cursor + length)

    /**
     * The log call gets everything in the builder so far, not only the text just appended.
     */
    fun appendAndLog(builder: StringBuilder, text: String, cursor: Int, events: Int, tag: String) {
        builder.append(text)
        sg.bigo.ads.common.t.a_2.a(cursor, events, tag, builder.toString())
    }

    fun addSpaceToLayout(
        width: Int,
        height: Int,
        weight: Float,
        layout: a_2,
        space: Space,
    ) {
        // The weight shares out the spare space in the LinearLayout among weighted children.
        layout.addView(space, LinearLayout.LayoutParams(width, height, weight))
    }
}
