/*
 * Serializable request that carries a single integer price with no default.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class SubPriceRequest(val price: Int)
