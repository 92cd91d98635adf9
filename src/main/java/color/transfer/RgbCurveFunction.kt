/*
 * Wraps a color space transfer curve as a function. Mode 0 clamps the input to [min, max] and then
 * applies the EOTF. Any other mode applies the OETF and then clamps the output.
 */
package color.transfer

import androidx.compose.ui.graphics.colorspace.Rgb

class RgbCurveFunction(
    val colorSpace: Rgb,
    val mode: Int,
) : (Double) -> Double {

    override fun invoke(value: Double): Double =
        when (mode) {
            0 -> colorSpace.eotfOrig.invoke(value.coerceIn(colorSpace.min, colorSpace.max))
            else -> colorSpace.oetfOrig.invoke(value).coerceIn(colorSpace.min, colorSpace.max)
        }
}
