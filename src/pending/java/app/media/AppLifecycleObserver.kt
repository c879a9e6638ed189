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
        app.started = true
        // Залочиваем, если прошло больше автоблокировки с последней фоновой активности.
        val locked = app.isPinSet() && app.session.value != null &&
            (app.lastUpdate == 0L || System.currentTimeMillis() - app.lastUpdate >=
                app.getSharedPreferences("settings", Context.MODE_PRIVATE).getInt("autolock_min", 1) * 60_000L)
        // Locks when a PIN and a session exist, and either lastUpdate is 0 or the gap reaches
        // autolock_min minutes. The default of 1 gives 60 000 ms.
        if (locked) app.busy.value = true
        // Stops the job launched in onStop. It is null before the first stop.
        jobRef.element?.cancel(null)
        if (app.session.value != null) {
            // Обновляем данные после возврата на передний план.
            app.sync.refresh()
            app.sync.refreshEvents.tryEmit(Unit)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        app.started = false
        // onStart reads this to measure the time spent in the background.
        app.lastUpdate = System.currentTimeMillis()
        // Фоновая задача; отменяется в следующем onStart.
        jobRef.element = app.scope.launch(
            block = SuspendTask(
                app,
                16
            )
        )
    }
}
