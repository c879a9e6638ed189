/**
 * Compose foundation's internal scroll step of the bring-into-view animation (no public
 * counterpart), under the name ComplaintSendContinuation kind 0 builds: only its constructor.
 */
package app.animation

import app.chat.upload.ChatConfig
import app.chat.upload.MediaSource
import app.chat.upload.UploadSession
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job

@Suppress("UNUSED_PARAMETER")
class ScrollStepBlock(source: MediaSource, session: UploadSession, config: ChatConfig, id: Long, job: Job, completion: Continuation<*>?)
