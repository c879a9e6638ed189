/*
 * Serializable rating and level; a missing nextBoostAt decodes to 0 and canBoost to true.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class BoostState(
    val rating: Int,
    val level: Int,
    val nextBoostAt: Long = 0,
    val canBoost: Boolean = true
)
