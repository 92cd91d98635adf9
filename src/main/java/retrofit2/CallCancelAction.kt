/*
 * Acts as a callback that takes an optional throwable and ignores it. For every index, each branch
 * cancels the call.
 */
package retrofit2

class CallCancelAction<T : Any>(
    val call: Call<T>,
    val index: Int,
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        if (index == 0 || (index == 1).not())
            call.cancel()
        else
            when (index) {
                0 -> call.cancel()
                1 -> call.cancel()
                else -> call.cancel()
            }
    }
}
