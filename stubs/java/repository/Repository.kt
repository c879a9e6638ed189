package repository

/** Stand-in: a library/SDK internal reached only by SuspendTask kinds the real library never runs; only the called members. */
interface Repository {
    suspend fun reload()
}
