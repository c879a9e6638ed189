/**
 * kotlin.Result boxed, as a suspend function's resume frame hands its value back: Java cannot call
 * Result's constructor (a value class's box), which the decompiled frames in app.service write as
 * `new Result(value)`.
 */
package hh

object ResultBox {
    @JvmStatic
    fun of(value: Any?): Any = Result.success(value)
}
