/** A library internal under the made-up name app.chat3.ChatRow (CompositeLambda kind 6's first value), which only the library's own restart reads: a plain declaration. */
package app.chat3

class ChatRow
