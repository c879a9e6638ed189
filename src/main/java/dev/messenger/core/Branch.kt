package dev.messenger.core

import kotlinx.serialization.Serializable

/** A conditional route: jump to [goto] when [variable] compared by [op] with [value] matches. */
@Serializable
data class Branch(
  val variable: String = "",
  val op: String = "eq",
  val value: String = "",
  val goto: String,
) {
  /** [op] ("tag" for a tag test), [variable] and [goto] under the names the builder's step cards (StepContent) read them by. */
  val kind: String get() = op
  val condition: String get() = variable
  val target: String get() = goto
}
