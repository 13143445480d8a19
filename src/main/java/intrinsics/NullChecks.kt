package intrinsics

/** The null checks that the Java callers make on Kotlin values. */
object NullChecks {
    @JvmStatic
    fun throwUninitialized(name: String): Nothing = throw UninitializedPropertyAccessException("lateinit property $name has not been initialized")

    @JvmStatic
    fun checkParameterNotNull(name: String, value: Any?) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
    }

    @JvmStatic
    fun checkExpressionNotNull(expression: String, value: Any?) {
        if (value == null) throw NullPointerException("$expression must not be null")
    }

    @JvmStatic
    fun checkNotNull(value: Any?) {
        if (value == null) throw NullPointerException()
    }
}
