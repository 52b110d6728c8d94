package I3

object o_2 {
    @JvmField
    val a: Unit = Unit
}
