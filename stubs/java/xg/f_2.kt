/** Compose UI's LocalInspectionMode under the obfuscated name xg.f_2.a that app.ui.UiContentLambda kind 13 reads (in inspection mode no shared element is applied). */
package xg

object f_2 {
    @JvmField val a = androidx.compose.ui.platform.LocalInspectionMode
}
