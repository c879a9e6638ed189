package dev.messenger.core

import kotlinx.serialization.Serializable

// ---------- Доступные методы входа сервера ----------

@Serializable
data class AuthMethods(
    val vk: Boolean = false,
    val phone: Boolean = false,
    val password: Boolean = false,
)
