package A3

// R8 outline of a string concatenation.
object e_2 {
    @JvmStatic
    fun j(a: String, b: String) = a + b
}
