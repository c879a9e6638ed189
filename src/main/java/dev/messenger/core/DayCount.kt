package dev.messenger.core

/** A per-day counter. */
@kotlinx.serialization.Serializable
data class DayCount(
    val day: Long,
    val count: Int,
)
