/*
 * Serializable span of typed text, placed by offset and length, with optional link, language and
 * color.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
public data class TextEntity(
        val type: String,
        val offset: Int,
        val length: Int,
        val url: String? = null,
        val language: String? = null,
        val color: Int? = null,
) {
    /**
     * Computed on each read; offset 4 with length 3 yields 7.
     */
    public val end: Int
        get() = offset + length
}
