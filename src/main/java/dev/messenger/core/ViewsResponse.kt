/*
 * Serializable response holding one map from string keys to Int values.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class ViewsResponse(val views: Map<String, Int>)
