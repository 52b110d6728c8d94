package r2

/** R8 form of play-services' Preconditions, as FirebaseOptions.Builder inlines them. */
object s_2 {
    @JvmStatic
    fun e(value: String?, errorMessage: Any?): String {
        require(!value.isNullOrEmpty()) { errorMessage.toString() }
        return value
    }
}
