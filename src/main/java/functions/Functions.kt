package functions

fun interface Callback {
    fun invoke()
}

fun interface TwoArgFunction {
    fun invoke(first: Any?, second: Any?): Any?
}
