/** EmojiCompat internals (its default config factory, font metadata loader and the background loader's callback adapter, package-private in emoji2) under made-up names encoder.ChatPairMapper kind 21 uses: plain declarations. */
package emojiconfig

abstract class EmojiConfig {
    abstract val metadataLoader: MetadataLoader

    abstract class MetadataLoader {
        abstract fun load(callback: Any?)
    }
}

object DefaultEmojiConfigFactory {
    fun create(context: android.content.Context): EmojiConfig? = throw UnsupportedOperationException("emoji2 internal")
}
