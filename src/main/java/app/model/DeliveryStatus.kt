package app.model

/** The chat screen's name for [MessageStatus] (sending, sent, read, failed). */
typealias DeliveryStatus = MessageStatus
