package app.chat.ui

/** An article block's draft under the name MultiLambda kind 12 (a heading's one-line field) reads it by: [MessageDraft]. */
typealias HeadingEntityFamily = MessageDraft
