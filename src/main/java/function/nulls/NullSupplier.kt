/*
 * Provides one shared function object that returns null on every call.
 */
package function.nulls

object NullSupplier : () -> Any? {

	override fun invoke(): Nothing? = null
}
