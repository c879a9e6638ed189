package dev.messenger.core

import kotlinx.serialization.Serializable

// Назначение / снятие администратора.
@Serializable data class RoleRequest(val userId: Long, val admin: Boolean)
