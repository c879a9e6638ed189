/** androidx.collection's MutableObjectIntMap as its raw arrays (a metadata, b keys, c values; f removes at an index), internal: app.ui.StepLambda kind 2. A plain declaration. */
package j1

abstract class c0_2 {
    abstract val a: LongArray
    abstract val b: Array<Any?>
    abstract val c: IntArray
    abstract fun f(index: Int)
}
