package P1

/** The lock under which MasterKeys makes the master key. */
object d_2 {
    @JvmField
    val a = Any()
}
