/** Compose foundation's IndicationKt under its obfuscated names: y0_2.a is LocalIndication, b1_2 Indication. */
package o1

typealias b1_2 = androidx.compose.foundation.Indication

object y0_2 {
    @JvmField val a = androidx.compose.foundation.LocalIndication
}
