/*
 * Adapts a Kotlin Random to the java.util.Random API by forwarding bit, number and byte requests
 * to impl.
 */
package random.wrap

import java.util.Random

class KotlinRandomWrapper(
    val impl: kotlin.random.Random,
) : Random() {

    companion object {
        /**
         * java.util.Random is Serializable, so this class also declares a version id.
         */
        private const val serialVersionUID: Long = 0L
    }

    /**
     * The base class's other methods that draw on next get their bits from impl.
     */
    public override fun next(bitCount: Int): Int =
        impl.nextBits(bitCount)

    // The superclass constructor sets the seed once; only later calls are rejected.
    var seedSet = false

    /**
     * The seed never reaches impl. A call while seedSet is false only sets the flag, and any call
     * after that throws.
     */
    override fun setSeed(seed: Long) {
        if (seedSet)
            throw UnsupportedOperationException("Setting seed is not supported.")

        seedSet = true
    }

    override fun nextInt(): Int =
        impl.nextInt()

    /**
     * Kotlin's nextInt(until) throws IllegalArgumentException when until is 0 or less.
     */
    override fun nextInt(until: Int): Int =
        impl.nextInt(until)

    override fun nextLong(): Long =
        impl.nextLong()

    override fun nextBoolean(): Boolean =
        impl.nextBoolean()

    override fun nextDouble(): Double =
        impl.nextDouble()

    override fun nextFloat(): Float =
        impl.nextFloat()

    /**
     * Every byte of the array is overwritten.
     */
    override fun nextBytes(array: ByteArray) {
        impl.nextBytes(array)
    }
}
