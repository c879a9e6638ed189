package dev.messenger.core

import kotlinx.serialization.Serializable

/** Сводка доходов канала. */
@Serializable
data class ChannelIncome(
    val earned: Int, val month: Int, val paidSubscribers: Int,
    val subPrice: Int, val donations: List<Donation>,
)
