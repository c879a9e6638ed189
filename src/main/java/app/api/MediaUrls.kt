package app.api

/**
 * The address of a media id the backend gives (avatars, files): GET /v1/media/{id} on the backend.
 * A full URL passes as it is, and no id means no image.
 */
fun ApiClient.mediaUrl(path: String?): String? = when {
    path.isNullOrEmpty() -> null
    path.startsWith("http") -> path
    else -> BackendUrls.backend().trimEnd('/') + "/v1/media/" + path
}
