/** Compose foundation's fling decay internals under the obfuscated names app.util2.Adapter kind 23 uses: i2_2.a the scroll friction, b1_2 the fling spec (a friction, b the deceleration), c1_2 its holder. Plain declarations. */
package l1

object i2_2 {
    @JvmField val a: Float = android.view.ViewConfiguration.getScrollFriction()
}

class b1_2 {
    @JvmField var a: Float = 0f
    @JvmField var b: Float = 0f
}

object c1_2 {
    @JvmField val a: Any? = null
}
