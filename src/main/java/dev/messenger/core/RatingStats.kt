/*
 * Serializable snapshot of rating, level, per-day values and boost counts.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable data class RatingStats(val rating: Int, val level: Int, val byDay: List<Int>, val boostersWeek: Int, val boostsToday: Int)
