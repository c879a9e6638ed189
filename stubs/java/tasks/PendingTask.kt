package tasks

/** Stand-in: a library/SDK internal reached only by SuspendTask kinds the real library never runs; only the called members. */
interface PendingTask {
    suspend fun invoke()
}
