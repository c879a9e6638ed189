package app.chat.ui

import dev.messenger.core.Media

/** The file's own name, as MediaDownloadAction reads it: the wire calls it [Media.name]. */
val Media.fileName: String? get() = name
