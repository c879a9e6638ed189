/** EmojiCompat internals (its default config factory, font metadata loader and the background loader's callback adapter, package-private in emoji2) under made-up names encoder.ChatPairMapper kind 21 uses: plain declarations. */
package emoji

abstract class FontMetadataLoader : emojiconfig.EmojiConfig.MetadataLoader() {
    abstract val lock: Any
    abstract var executor: java.util.concurrent.Executor?
}

class LoaderCallbackAdapter(val callback: images.LoadCallback, val executor: java.util.concurrent.ThreadPoolExecutor)
