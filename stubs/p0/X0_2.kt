package p0

/** Stand-in for the settings of Glance's sized content under its short name: a, the defaults. */
class X0_2 private constructor() {
    companion object {
        @JvmField
        val a = X0_2()
    }
}
