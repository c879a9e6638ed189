/*
 * Holds one immutable snapshot of counts, per-day lists and a platform-to-count map; @Serializable
 * lets kotlinx.serialization encode and decode it, and the class computes nothing itself.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class AdminStats(
    val users: Int,
    val newToday: Int,
    val new7: Int,
    val new30: Int,
    val dau: Int,
    val wau: Int,
    val mau: Int,
    val online: Int,
    val messages: Long,
    val messagesToday: Int,
    val messages7: Int,
    val directs: Int,
    val groups: Int,
    val channels: Int,
    val platforms: Map<String, Int>,
    val signups: List<Int>,
    val messagesByDay: List<Int>,
    val writersByDay: List<Int>,
    val topChannels: List<String>,
    val reports: Int,
    val generatedAt: Long,
)
