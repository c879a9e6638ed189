package callbacks

/** A step row's click in the "Новый шаг" sheet (kind 26): hands the picked step kind to [onSelected]. */
@Suppress("unused")
class SelectAction(private val kind: Int, private val onSelected: (Any?) -> Any?, private val value: Any?) : () -> Any? {
    override fun invoke(): Any? = onSelected(value)
}
