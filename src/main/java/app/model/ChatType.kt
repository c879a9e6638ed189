package app.model

/** The chat screen's name for [ChatKind] (direct, group, channel). */
typealias ChatType = ChatKind
