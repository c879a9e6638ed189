package dev.messenger.core

/** One day of subscriber growth. */
@kotlinx.serialization.Serializable
data class DayPoint(
    val day: Long,
    val subscribers: Int,
    val joined: Int,
    val left: Int,
)
