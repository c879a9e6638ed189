/** A holder merged under an obfuscated name in package androidx.recyclerview.widget (g its recorder), as encoder.ChatPairMapper kind 23 reads it: a plain declaration. */
package androidx.recyclerview.widget

abstract class w_2 {
    abstract val g: Any?
}
