/** Lottie's Logger under the obfuscated name lc.c_2: a its debug hook, b a warning. */
package lc

object c_2 {
    @JvmStatic fun a() {}

    @JvmStatic fun b(message: String) {
        com.airbnb.lottie.utils.Logger.warning(message)
    }
}
