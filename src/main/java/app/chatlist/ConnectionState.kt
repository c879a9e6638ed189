package app.chatlist

/** The sync socket's state: ONLINE once the backlog after a hello has been stored, OFFLINE otherwise. */
enum class ConnectionState { OFFLINE, ONLINE }
