/*
 * Runs the application process and owns its shared state: an encrypted local database, stored
 * secrets, the signed-in session, the API client and the chat sync client. onCreate builds these
 * in a fixed order: the SQLCipher library and key first, then the database, then the session
 * restored from secrets, then the API and sync clients, whose providers read the session lazily.
 * signIn and clearSession are the two paths that change the session; both also update the stored
 * secrets and the sync client. Connectivity and process-lifecycle callbacks feed the sync client
 * and the lifecycle observer.
 */
package dev.messenger.app

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.api.ApiClient
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import data.Repository
import db.Database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import app.media.AuthSession
import app.media.AppLifecycleObserver
import kotlin.jvm.internal.Ref
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import push.PushTokens
import ru.rustore.sdk.pushclient.RuStorePushClient
import ru.rustore.sdk.pushclient.common.logger.DefaultLogger
import security.SecretStore
import app.chatlist.ChatSyncClient
import java.security.SecureRandom

class App : Application() {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others started on this
     * scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val mutex = Mutex()
    private val session = MutableStateFlow<AuthSession?>(null)
    val currentSession: StateFlow<AuthSession?> = session.asStateFlow()
    val busy = MutableStateFlow(false)
    val isBusy: StateFlow<Boolean> = busy.asStateFlow()
    lateinit var secrets: SecretStore
    lateinit var repo: Repository
    lateinit var sync: ChatSyncClient

    /** [sync] as the Java callers of the chat screen ask for it. */
    fun syncClient(): ChatSyncClient = sync
    lateinit var api: ApiClient
        private set
    var lastActiveAt: Long = 0L
    /**
     * Volatile makes a write from one thread visible to reads on any other thread.
     */
    @Volatile
    var inForeground: Boolean = false

    /**
     * True whenever a "pin" string is stored, independent of whether a session exists.
     */
    val isPinSet: Boolean get() = secrets.getString("pin") != null

    /**
     * If api.logout throws, clearSession is not reached and local state stays as it was.
     */
    suspend fun logout() { api.logout(); clearSession() }

    /**
     * Also passed to the sync client as onRevoked. It wipes the stored credentials and the local
     * tables, and publishes a null session last.
     */
    fun clearSession() {
        sync.disconnect()
        secrets.putBytes("token", null); secrets.putBytes("user", null); secrets.putBytes("pin", null)
        busy.value = false
        repo.queries.clearAll()
        session.value = null
    }

    fun pushToken(token: String) {
        // Without a session the token is dropped; registration failures are swallowed by
        // runCatching.
        if (session.value == null) return
        scope.launch { runCatching { api.registerPushToken(token) } }
    }

    /**
     * The session is set before sync starts, so tokenProvider and cursorProvider already return the
     * new user when sync runs.
     */
    fun signIn(userId: Long, token: String) {
        secrets.putString("token", token)
        secrets.putString("user", "$userId")
        session.value = AuthSession(token, userId)
        sync.ensureOutboxRunning()
        // trySend nudges the sync client to retry at once without suspending the caller.
        sync.retrySignal.trySend(Unit)
        PushTokens.register(this)
    }

    override fun onCreate() {
        super.onCreate()

        // 1. Загружаем нативную библиотеку SQLCipher
        System.loadLibrary("sqlcipher")

        // 2. Инициализируем хранилище секретов
        secrets = SecretStore(this)

        // 3. Получаем или генерируем ключ
        var passArray = secrets.getBytes("db-key")
        // The 32-byte key is generated only on first launch and then persisted, so later launches
        // open local.db with the same key.
        if (passArray == null) {
            passArray = ByteArray(32).apply { SecureRandom().nextBytes(this) }
            secrets.putBytes("db-key", passArray)
        }

        // 4. Создаем фабрику и БД
        val factory = SupportOpenHelperFactory(passArray)
        val config = SupportSQLiteOpenHelper.Configuration(
            this,
            "local.db",
            AndroidSqliteDriver.Callback(Database.Schema),
            false
        )
        val supportDb = factory.create(config)
        val driver = AndroidSqliteDriver(supportDb)

        repo = Repository(Database(driver))

        // 5. Восстанавливаем сессию
        val token = secrets.getString("token")
        // The user id is read only when a token exists; for example, user "42" gives userId 42,
        // while "abc" gives null and so no session.
        val userId = token?.let { secrets.getString("user") }?.toLongOrNull()
        session.value = if (token != null && userId != null) AuthSession(token, userId) else null

        // 6. Запускаем API и Синхронизацию
        api = ApiClient(tokenProvider = { session.value?.token })
        sync = ChatSyncClient(
            okHttp = api,
            repository = repo,
            scope = scope,
            tokenProvider = { session.value?.token.orEmpty() },
            cursorProvider = { session.value?.userId },
            onRevoked = { clearSession() },
        )

        // 7. Жизненный цикл процесса
        // lastActiveAt becomes the time the app last went to the background. It stays 0 until the
        // first stop.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(this, Ref.ObjectRef()))

        // 8. Отслеживаем появление сети
        getSystemService(ConnectivityManager::class.java)?.registerDefaultNetworkCallback(
            object : ConnectivityManager.NetworkCallback() {
                // trySend does not suspend, so the connectivity callback never blocks.
                override fun onAvailable(network: Network) {
                    sync.retrySignal.trySend(Unit)
                }
            }
        )

        // 9. Push Notifications
        if (!RUSTORE_PROJECT_ID.isBlank()) {
            val ch = NotificationChannel("messages", "Сообщения", NotificationManager.IMPORTANCE_HIGH)
            ch.description = "Новые сообщения в чатах, группах и каналах"
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(ch)
            runCatching {
                RuStorePushClient.init(this, RUSTORE_PROJECT_ID, DefaultLogger("RuStorePushClient"))
            }
        }

        // Registration runs whether or not the push client was initialised above.
        PushTokens.register(this)
    }

    companion object {
        private const val RUSTORE_PROJECT_ID = "YOUR_RUSTORE_PROJECT_ID"
    }
}
