package d4

// kotlin.text.StringsKt members under their R8 names; F0 takes the count first.
object l_2 {
    @JvmStatic
    fun F0(n: Int, text: String) = text.take(n)

    @JvmStatic
    fun q0(text: CharSequence) = text.isBlank()
}
