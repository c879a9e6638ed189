/*
 * Hosts the Compose main screen and forwards incoming intents to the view model. On first
 * creation, and again in onNewIntent, it routes the intent, passes on deep links except the
 * yablokopay scheme, and opens a chat named by a "chatId" extra. Launch extras also set global
 * Painters flags before the content is drawn.
 */
package dev.messenger.app

import android.content.Intent
import android.graphics.Color.TRANSPARENT
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.media.MainScreenContent
import compat.SystemBarsCompat
import kotlinx.coroutines.launch
import app.media.MainViewModel
import nav.IntentRouter
import ui.Painters

class MainActivity : ComponentActivity() {

    val viewModel by viewModels<MainViewModel>()

    // Лаунчер запроса разрешения
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    // Открывает чат из extra "chatId" и убирает extra, чтобы не открыть его повторно
    private fun handleChatIntent(intent: android.content.Intent?) {
        // A null intent or a missing extra both give 0, so no chat is opened.
        val chatId = intent?.getLongExtra("chatId", 0L) ?: 0L
        if (chatId > 0) {
            viewModel.openChatById(chatId)
            intent?.removeExtra("chatId")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge
        enableEdgeToEdge(
            navigationBarStyle = SystemBarStyle.auto(lightScrim = TRANSPARENT, darkScrim = TRANSPARENT)
        )

        super.onCreate(savedInstanceState)

        // ОБЩИЕ НАСТРОЙКИ ОКНА

        intent?.let {
            it.getBooleanExtra("noblur", false)
            // These flags live on a shared object, so they affect every screen drawn afterwards,
            // not just this activity.
            Painters.noWall = it.getBooleanExtra("nowall", false)
            Painters.noShadow = it.getBooleanExtra("noshadow", false)
        }
        // SystemBarsCompat is applied only on API 29 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { SystemBarsCompat.configure(window) }

        // A restored activity skips this block, so a recreation such as rotation does not route or
        // open the same intent again.
        if (savedInstanceState == null) {
            IntentRouter.route(this, intent)

            // 1. Обработка deep link
            intent?.data?.let { uri ->
                // Ссылки схемы yablokopay здесь не обрабатываются
                val url = uri.takeIf { it.scheme != "yablokopay" }

                url?.let {
                    viewModel.handleDeepLink(it)
                }
            }
            // 2. Обработка нажатия на уведомление
            handleChatIntent(intent)
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Errors are collected and discarded, and only while the activity is at least
                // STARTED.
                launch { viewModel.errors.collect {} }
            }
        }

        setContent { MainScreenContent() }
    }

    /**
     * A new intent delivered to this existing activity goes through the same routing, deep-link
     * and chat steps as onCreate, without the saved-state check.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        IntentRouter.route(this, intent)

        intent.data?.let { uri ->
            // Ссылки схемы yablokopay здесь не обрабатываются
            val url = uri.takeIf { it.scheme != "yablokopay" }

            url?.let {
                viewModel.handleDeepLink(it)
            }
        }

        // Обработка нажатия на уведомление
        handleChatIntent(intent)
    }
}
