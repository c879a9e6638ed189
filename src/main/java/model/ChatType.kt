package model

/** The chat kind (direct, group, channel) under the name the chat card (StickerPackItemContent) imports it by. */
typealias ChatType = app.model.ChatType
