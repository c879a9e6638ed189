package dev.messenger.core

import kotlinx.serialization.Serializable

/** Статистика канала. */
@Serializable
data class ChannelStats(
    val days: Int,
    val subscribers: Int,
    val joined: Int,
    val left: Int,
    @JvmField val growth: List<DayPoint>,
    val posts: List<PostStat>,
    val avgViews: Int,
    val avgReactions: Double,
)
