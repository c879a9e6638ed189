package dev.messenger.core

/** A single donation. */
@kotlinx.serialization.Serializable
data class Donation(
    val name: String,
    val amount: Int,
    val comment: String,
    val at: Long,
)
