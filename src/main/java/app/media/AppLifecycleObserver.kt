package app.media

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.SuspendTask
import dev.messenger.app.App
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AppLifecycleObserver(private val app: App, private val jobRef: Ref.ObjectRef<Job?>) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        app.inForeground = true
        // Залочиваем, если прошло больше автоблокировки с последней фоновой активности.
        val locked = app.isPinSet && app.currentSession.value != null &&
            (app.lastActiveAt == 0L || System.currentTimeMillis() - app.lastActiveAt >=
                app.getSharedPreferences("settings", Context.MODE_PRIVATE).getInt("autolock_min", 1) * 60_000L)
        // Locks when a PIN and a session exist, and either lastActiveAt is 0 or the gap reaches
        // autolock_min minutes. The default of 1 gives 60 000 ms.
        if (locked) app.busy.value = true
        // Stops the job launched in onStop. It is null before the first stop.
        jobRef.element?.cancel(null)
        if (app.currentSession.value != null) {
            // Обновляем данные после возврата на передний план.
            app.sync.ensureOutboxRunning()
            app.sync.retrySignal.trySend(Unit)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        app.inForeground = false
        // onStart reads this to measure the time spent in the background.
        app.lastActiveAt = System.currentTimeMillis()
        // Фоновая задача; отменяется в следующем onStart.
        jobRef.element = app.scope.launch(
            block = SuspendTask(
                app,
                16
            )
        )
    }
}
