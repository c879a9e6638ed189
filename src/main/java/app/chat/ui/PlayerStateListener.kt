package app.chat.ui

/** The video player's error listener under the name MultiLambda kind 14 adds it by: [ErrorFlagSetter]. */
typealias PlayerStateListener = ErrorFlagSetter
