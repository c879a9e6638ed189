/** EmojiCompat internals (its default config factory, font metadata loader and the background loader's callback adapter, package-private in emoji2) under made-up names encoder.ChatPairMapper kind 21 uses: plain declarations. */
package emojiload

abstract class BackgroundLoader {
    abstract val context: android.content.Context
}
