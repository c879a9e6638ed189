/**
 * The push SDK's flow manager and exporter, whose suspending members the first commit's frames
 * (FetchContinuation, LoadContinuation, ReportContinuation, SaveContinuation, StepContinuation,
 * ExportContinuation) resume (the SDK is not served by any registry): plain declarations with the
 * members called.
 */
package app.flow

import app.info.AppInfo

interface FlowManager {
    suspend fun fetch(source: Any?): Any?

    suspend fun load(): Any?

    suspend fun report(key: AppInfo?, flag: Boolean): Any?

    suspend fun save(): Any?

    suspend fun step(): Any?
}

interface Exporter {
    suspend fun export(): Any?
}
