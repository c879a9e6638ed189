package dev.messenger.core

import kotlinx.serialization.Serializable

// ---------- Auth ----------

@Serializable
data class AuthStartRequest(val phone: String)
