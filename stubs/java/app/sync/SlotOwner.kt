/** A kotlinx.coroutines internal (the owner of the packed permit counter ActionDispatcher variant 0 decrements), with no public counterpart: a plain declaration with the member read. */
package app.sync

class SlotOwner(val counter: Any?)
