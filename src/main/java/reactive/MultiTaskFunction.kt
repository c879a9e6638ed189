/*
 * Bundles many unrelated zero-argument jobs behind one function type: invoke casts target to the
 * type the chosen kind expects and runs that job, so pairing a kind with the wrong target type
 * fails with ClassCastException. Jobs include disposing a held disposable, dispatching positioned
 * work, creating storage files, building framework services, opening a database and reading the
 * app version; kinds outside 0 to 13 all return the event batch endpoint URL.
 */
package reactive

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.Trace
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.SavedStateViewModelFactory

import com.vk.push.common.messaging.RemoteMessage

import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Locale

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

import ru.rustore.sdk.pushclient.internal.arbiter.ArbiterBroadcastReceiver

import analytics.AppVersion
import analytics.EventDatabaseHelper
import analytics.EventTask
import appinfo.AppInfoProvider
import core.Disposable
import database.DatabaseProvider
import editing.InputViewHolder
import fragments.BaseFragment
import fragments.FragmentDebug
import input.TextInputController
import layout.PositionedDispatcher
import locale.CountryDefaults
import logging.DefaultLogger
import region.RegionProvider
import sdk.PushClientHolder
import storage.PushFileStorage
import app.core3.PackageFlags
import ui.RefreshController
import work.WorkItem
import worker.BackgroundWorker
import worker.BackgroundWorkerJob

/** Runs one of several unrelated deferred actions, selected by [kind], on [target]. */
public class MultiTaskFunction(
    private val kind: Int,
    private val target: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Disposes whatever the shared reference holds at call time; a null element is
                // ignored.
                val disposable = (target as Ref.ObjectRef<*>).element as Disposable?
                disposable?.dispose()
                Unit
            }
            1 -> {
                val dispatcher = target as PositionedDispatcher
                // Clears the pending request before dispatch runs; the finally block ends the
                // trace section even when dispatch throws.
                dispatcher.pendingRequest = null
                Trace.beginSection("OnPositionedDispatch")
                try {
                    dispatcher.dispatch()
                } finally {
                    Trace.endSection()
                }
                Unit
            }
            2 -> {
                val storage = target as PushFileStorage
                // Creates the directory under the app's files dir if missing and makes both it and
                // the file accessible; either creation failing throws IOException, and the file is
                // returned.
                val dir = File((storage.context as Context).filesDir.path + "/vkpns")
                if (dir.exists() && dir.isDirectory) {
                    PushFileStorage.ensureAccessible(dir)
                } else {
                    if (!dir.mkdir()) {
                        throw IOException("Can't create vkpns dir")
                    }
                    PushFileStorage.ensureAccessible(dir)
                }
                val file = File(dir.path + "/" + (storage.fileName as String))
                if (file.exists() && file.isFile) {
                    PushFileStorage.ensureAccessible(file)
                } else {
                    val created = file.createNewFile()
                    val message = "Can't create " + file.path + " file"
                    if (!created) {
                        throw IOException(message)
                    }
                    PushFileStorage.ensureAccessible(file)
                }
                file
            }
            3 -> {
                val receiver = target as ArbiterBroadcastReceiver
                // Uses the shared component's logger when one is set, otherwise a new default
                // logger, and returns the logger scoped to the receiver.
                val component = PushClientHolder.component
                (component?.logger ?: DefaultLogger("VkpnsClientSdk", 1)).forComponent(receiver)
            }
            4 -> {
                val controller = target as RefreshController
                // Pushes Unit into the refresh events holder so its observers see a new refresh
                // signal.
                controller.refreshEvents.setValue(Unit)
                Unit
            }
            5 -> {
                // Returns the network country code upper-cased with Locale.ROOT, e.g. "de" becomes
                // "DE"; a missing service, a null code or UnsupportedOperationException all yield
                // the fallback country.
                val systemService = (target as RegionProvider).contextHolder.context
                    .getSystemService(TelephonyManager::class.java)
                try {
                    systemService?.networkCountryIso?.uppercase(Locale.ROOT) ?: CountryDefaults.fallbackCountry()
                } catch (e: UnsupportedOperationException) {
                    CountryDefaults.fallbackCountry()
                }
            }
            6 -> {
                val worker = target as BackgroundWorker
                // Launches the worker's job in its scope and returns without waiting for it.
                worker.scope.launch(block = BackgroundWorkerJob(worker, null, 0))
                Unit
            }
            7 -> {
                val fragment = target as BaseFragment
                // Builds the default ViewModel factory once and caches it on the fragment; later
                // calls return the cached factory.
                if (fragment.host == null) {
                    throw IllegalStateException("Can't access ViewModels from detached fragment")
                }
                if (fragment.defaultFactory == null) {
                    var application: Application? = null
                    var context = fragment.requireContext().applicationContext
                    // Unwrap context wrappers until the Application is found.
                    while (context is ContextWrapper) {
                        // Walks baseContext links; if no Application is found the factory is still
                        // built with a null application, and a debug message is logged only when
                        // that log level is enabled.
                        if (context is Application) {
                            application = context
                            break
                        }
                        context = context.baseContext
                    }
                    if (application == null && FragmentDebug.isLoggingEnabled(3)) {
                        Log.d(
                            "FragmentManager",
                            "Could not find Application instance from Context " + fragment.requireContext().applicationContext + ", you will need CreationExtras to use AndroidViewModel with the default ViewModelProvider.Factory",
                        )
                    }
                    val arguments = fragment.arguments
                    fragment.defaultFactory = SavedStateViewModelFactory(application, fragment, arguments)
                }
                fragment.defaultFactory
            }
            // Looks up the input method service through the controller's view context; a null
            // service makes the cast throw.
            8 -> {
                ((target as TextInputController).view as View).context
                    .getSystemService("input_method") as InputMethodManager
            }
            9 -> {
                // Creates a plain input connection on the holder's view; false means it is not
                // treated as a full editor.
                BaseInputConnection((target as InputViewHolder).view, false)
            }
            10 -> {
                val empty = emptyList<String>()
                val data = (target as RemoteMessage).c
                val keys: List<String> = data.getStringArrayList("vk.data_key") ?: empty
                val values: List<String> = data.getStringArrayList("vk.data_value") ?: empty
                // Pairs keys and values by position: zip stops at the shorter list, a missing list
                // yields an empty map, and a repeated key keeps its last value, e.g. keys [a, a,
                // b] with values [1, 2] give {a=2}.
                keys.zip(values).toMap()
            }
            11 -> {
                val writableDatabase = ((target as DatabaseProvider).helper as EventDatabaseHelper).writableDatabase
                // Enables write-ahead logging each time this runs, then returns the same writable
                // database.
                writableDatabase.enableWriteAheadLogging()
                writableDatabase
            }
            12 -> {
                val context = (target as AppInfoProvider).context
                runCatching {
                    val packageManager = context.packageManager
                    val packageName = context.packageName
                    // API 33 and above use the flags overload; any failure, including a null
                    // versionName, yields null instead of throwing.
                    val packageInfo = if (Build.VERSION.SDK_INT >= 33) {
                        packageManager.getPackageInfo(packageName, PackageFlags.none())
                    } else {
                        packageManager.getPackageInfo(packageName, 0)
                    }
                    AppVersion(requireNotNull(packageInfo.versionName))
                }.getOrNull()
            }
            13 -> {
                ((target as WorkItem).task as EventTask).execute()
                Unit
            }
            else -> {
                // Resolving an absolute path replaces any path on the base URI, keeping only
                // scheme and host.
                URI("https://stats-dg.rustore.ru").resolve("/v1/send_custom_event_batch").toURL()
            }
        }
    }
}
