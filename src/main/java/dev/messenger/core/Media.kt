package dev.messenger.core

import kotlinx.serialization.Serializable

/** Вложение; вид задаётся полем [kind]. */
@Serializable data class Media(
    val id: String,
    val mime: String,
    val width: Int,
    val height: Int,
    val size: Int,
    val kind: String = "photo",
    /** Длительность аудио/видео. */
    val duration: Int = 0,
    /** Имя файла. */
    val name: String? = null,
    /** Дорожка голосового сообщения. */
    val wave: String? = null,
    /** Миниатюра. */
    val thumb: String? = null,
)
