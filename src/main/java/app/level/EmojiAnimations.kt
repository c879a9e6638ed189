package app.level

/**
 * Emoji whose Lottie animation is bundled as a raw resource, by emoji. The tree holds no res/raw,
 * so none is bundled: [AnimatedEmoji] loads the Noto animation by URL and [BundledEmoji] shows text.
 */
val emojiAnimations: Map<String, Int> = emptyMap()
