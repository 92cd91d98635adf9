/*
 * Adapts a Kotlin function to a LiveData Observer by forwarding each value to it.
 */
package com.custom.emoji.maker

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataFunctionObserver<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hashCode follow the wrapped function. Two wrappers around the same function
     * therefore compare equal, so a fresh wrapper matches an earlier one wherever observers are
     * compared by equals.
     */
    override fun equals(other: Any?): Boolean = if ((other is Observer<*>) && (other is FunctionAdapter)) {
        function == other.getFunctionDelegate()
    } else {
        false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
