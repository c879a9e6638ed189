package dev.messenger.core

import kotlinx.serialization.Serializable

/** Статистика канала. */
@Serializable
data class ChannelStats(
    val days: Int,
    val subscribers: Int,
    val joined: Int,
    val left: Int,
    val growth: List<Int>,
    val posts: List<Int>,
    val avgViews: Int,
    val avgReactions: Double,
)
