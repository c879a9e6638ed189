package app.level

/**
 * Emoji whose Lottie animation is bundled as a raw resource, by emoji: EmojiReactions' map. The
 * tree holds none of the animations, so each raw file is a one-shape placeholder.
 */
@Suppress("UNCHECKED_CAST")
val emojiAnimations: Map<String, Int> = EmojiReactions.EMOJI_MAP as Map<String, Int>
