package app.payment

/**
 * DTO-модель публичного ключа.
 *
 * @param id Идентификатор ключа.
 * @param value Значение ключа.
 */
data class PublicKeyDto(val id: String, val value: String)
