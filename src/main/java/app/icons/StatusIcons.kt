/*
 * Four delivery-status icons, each a getter with no backing field that returns a Material icon on
 * every read.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.outlined.Done
import androidx.compose.material.icons.outlined.DoneAll
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.ui.graphics.vector.ImageVector

// A message's delivery marks, drawn beside its time (Material's icons).

val PendingStatusIcon: ImageVector get() = Icons.Outlined.Schedule
val SentStatusIcon: ImageVector get() = Icons.Outlined.Done
/**
 * Delivered and read both show the double tick; only outlined versus filled style tells them
 * apart.
 */
val DeliveredStatusIcon: ImageVector get() = Icons.Outlined.DoneAll
val ReadStatusIcon: ImageVector get() = Icons.Filled.DoneAll
