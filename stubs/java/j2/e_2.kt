/** Stand-in: Compose UI's flag for the text-input session's extra job (androidx.lifecycle.p0_2 kind 5); only the library builds that kind. */
package j2

object e_2 {
    @JvmField var a: Boolean = false
}
