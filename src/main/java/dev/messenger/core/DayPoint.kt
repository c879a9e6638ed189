package dev.messenger.core

/** One day of subscriber growth. */
@kotlinx.serialization.Serializable
data class DayPoint(
    val day: Long,
    @JvmField val subscribers: Int,
    @JvmField val joined: Int,
    @JvmField val left: Int,
)
