package app.stickers

/**
 * Sticker ids the app draws itself, as emoji, instead of loading them. The backend serves every
 * sticker as a media file and names no built-in ones, so there are none.
 */
val builtinStickerIds: Set<String> = emptySet()
