/*
 * Wraps Math.min over Ints as a callable reference to yh.a_2's min, shared through instance.
 */
package app.ui4

/** Function reference to `min(Int, Int)`. */
class MinFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, owner, name, signature, flags), wh.h_2<Any?, Any?, Any?> {

    /**
     * Non-integer numbers are truncated by toInt first; null or non-Number arguments throw.
     */
    override fun invoke(a: Any?, b: Any?): Any? = Math.min((a as Number).toInt(), (b as Number).toInt())

    companion object {
        @JvmField
        val instance = MinFunction(2, yh.a_2::class.java, "min", "min(II)I", 1)
    }
}
