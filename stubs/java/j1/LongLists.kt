/** androidx.collection's MutableLongList with its storage (a) and size (b), which are internal there, as app.util2.Adapter kind 12 fills it: a plain declaration. */
package j1

class z_2(initialCapacity: Int = 16) {
    @JvmField var a: LongArray = LongArray(initialCapacity)
    @JvmField var b: Int = 0
}
