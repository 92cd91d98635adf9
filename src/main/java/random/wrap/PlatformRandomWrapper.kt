package random.wrap

import java.io.Serializable
import java.util.Random

import kotlin.random.AbstractPlatformRandom

/**
 * Kotlin random backed by the given platform [Random].
 */
class PlatformRandomWrapper(
    override val impl: Random,
) : AbstractPlatformRandom(), Serializable {

    companion object {
        /**
         * A fixed value keeps the serialized form compatible.
         */
        private const val serialVersionUID: Long = 0L
    }
}
