package app.api

/**
 * Where the backend runs: the fixed addresses unless the system properties `messenger.backend` and
 * `messenger.chat` point runs and tests at a stand-in server on this machine. Read only here.
 */
object BackendUrls {
    @JvmStatic fun backend(): String = System.getProperty("messenger.backend") ?: "https://backend.example"

    @JvmStatic fun chat(): String = System.getProperty("messenger.chat") ?: "https://chat.example"
}
