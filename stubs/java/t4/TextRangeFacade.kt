/** Compose's TextRange factory (TextRangeKt) under its obfuscated name t4.g0_2: b packs start and end into one Long. */
package t4

object g0_2 {
    /** Another class merged under this name: compose-ui-text's Android savers, whose e is the restore: b EmojiSupportMatch (app.text.AnnotatedTextSaver kind 22 saves it, ObjectFactory kind 2 restores it), e TextMotion.Linearity (kinds 25 and 5). */
    @JvmField val b = f0.Restorer { app.text.ObjectFactory(2).invoke(it) }
    @JvmField val e = f0.Restorer { app.text.ObjectFactory(5).invoke(it) }

    @JvmStatic fun b(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}
