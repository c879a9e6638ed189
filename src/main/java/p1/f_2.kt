package p1

/** mediaClickable's tap (the decompiled lambda's [kind] 1): [onClick] only while [enabled]. */
class f_2(private val enabled: Boolean, private val onClick: () -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (enabled) onClick()
    }
}
