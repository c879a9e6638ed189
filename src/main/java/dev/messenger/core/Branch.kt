package dev.messenger.core

import kotlinx.serialization.Serializable

/** A conditional route: jump to [goto] when [variable] compared by [op] with [value] matches. */
@Serializable
data class Branch(
  val variable: String = "",
  val op: String = "eq",
  val value: String = "",
  val goto: String,
)
