package dev.messenger.app

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.assertIsEnabled
import dev.messenger.server.Backend
import dev.messenger.server.StandIn
import dev.messenger.server.startStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The sign-in jobs from the start (the manifest's App, MainActivity) against the in-process stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val console = mutableListOf<String>()
    private lateinit var standIn: StandIn
    private lateinit var start: ActivityController<MainActivity>
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun startServerAndApp() {
        standIn = startStandIn(0, Backend(console = { synchronized(console) { console += it } }))
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        // The cause of a second UI test seeing nothing load: lifecycle's AndroidViewModelFactory keeps
        // the first Application it was given in a static, so a later test's MainViewModel got the
        // previous test's App (its api, session and database). One process has one App on a device.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        start = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun stop() {
        start.pause().stop().destroy()
        app.sync.disconnect()
        standIn.stop()
        System.clearProperty("messenger.backend")
        System.clearProperty("messenger.chat")
    }

    /** Waits as the screen would: main-looper work (coroutine resumptions) runs, then the condition is read. */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            if (condition()) return
            check(System.currentTimeMillis() < until) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }
    private fun waitFor(text: String) = waitUntil(text) { compose.onAllNodes(hasText(text, substring = false)).fetchSemanticsNodes().isNotEmpty() }
    private fun click(text: String) = compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
    // The text field labelled so: its label is merged into it, or (the app's own fields) its content description.
    private fun field(label: String) = compose.onNode(hasSetTextAction() and (hasText(label) or hasContentDescription(label)))
    private fun type(label: String, value: String) = field(label).performTextInput(value)
    private fun retype(label: String, value: String) = field(label).performTextReplacement(value)
    private fun signedIn() = waitUntil("session") { app.currentSession.value != null }
    /** The logout row of the settings tab (settingsRoot → mainContent → detailPane → SettingsTab → CardGroupContent), then its dialog's "Выйти". */
    private fun signOut() {
        click("Настройки")
        waitFor("Выйти")
        click("Выйти")
        waitUntil("dialog") { compose.onAllNodesWithText("Выйти").fetchSemanticsNodes().size == 2 }
        waitFor("Выйти из аккаунта?")
        waitFor("Отмена")
        // The row only asks; nothing is signed out until the dialog's button.
        assertNotNull(app.currentSession.value)
        compose.onAllNodesWithText("Выйти").onLast().performSemanticsAction(SemanticsActions.OnClick)
        waitFor("Войти по логину и паролю")
    }
    private fun vkRedirect(state: String?) =
        start.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("vkYOUR_APP_ID://vk.ru/blank.html?code=c1&state=$state&device_id=vk-42")))

    private fun phoneCode(): String {
        click("Другой способ входа")
        click("По номеру телефона")
        // The button waits for a whole number; the field shows "+7" before the digits and groups them.
        compose.onNodeWithText("Получить код").assertIsNotEnabled()
        // The field keeps the ten digits after "+7": a pasted "+7 ..." loses its country code.
        type("Номер телефона", "+7 900 123-45-67")
        waitFor("900 123-45-67")
        click("Получить код")
        // A person reads the code off the server's console (it stands in for the SMS gateway).
        waitUntil("SMS") { synchronized(console) { console.any { "sign-in code" in it } } }
        // The stand-in sends an SMS, and the code step words itself so.
        waitFor("Мы отправили SMS с кодом на +7 900 •••-••-67.")
        return synchronized(console) { console.last { "sign-in code" in it } }.takeLast(6)
    }

    @Test
    fun welcomeListsTheServersMethods() {
        waitFor("Войти по логину и паролю")
        compose.onNodeWithText("VK").assertExists()
        compose.onNodeWithText("Другой способ входа").assertExists()
    }

    @Test
    fun phoneCodeFromTheConsoleSignsInAndAWrongOneIsRefused() {
        waitFor("Другой способ входа")
        val code = phoneCode()
        // The code step has no button: a complete code is checked at once.
        type("Код", code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        waitFor("Неверный код")
        assertNull(app.currentSession.value)
        type("Код", code)
        signedIn()
    }

    @Test
    fun newLoginSignsUpWithItsNameAndAWrongPasswordIsRefused() {
        synchronized(standIn.backend) {
            standIn.backend.newAccount("Пётр").also { it.username = "petr_k"; it.passwordHash = standIn.backend.hash("right-pass", "00") }
        }
        waitFor("Войти по логину и паролю")
        click("Войти по логину и паролю")
        // The first commit's form (BottomSheetContent): the error shows under the password.
        type("Имя пользователя", "petr_k")
        type("Пароль", "wrong-pass")
        click("Войти")
        waitFor("Неверный логин или пароль")
        assertNull(app.currentSession.value)
        click("Создать аккаунт")
        type("Как вас зовут", "Анна")
        retype("Имя пользователя", "anna_k")
        retype("Пароль", "secret-pass")
        click("Создать аккаунт")
        signedIn()
        assertEquals("Анна", synchronized(standIn.backend) { standIn.backend.byUsername("anna_k")!!.name })
    }

    @Test
    fun formRulesKeepItsButtonOffAndATakenLoginIsRefused() {
        synchronized(standIn.backend) { standIn.backend.newAccount("Пётр").username = "petr_k" }
        waitFor("Войти по логину и паролю")
        click("Войти по логину и паролю")
        // Sign-in: a login of at least 5 characters and any password; the login keeps only letters,
        // digits and "_", so the "." is dropped and the login below is the taken "petr_k".
        type("Имя пользователя", "pe.tr")
        type("Пароль", "x")
        compose.onNodeWithText("Войти").assertIsNotEnabled()
        type("Имя пользователя", "_k")
        compose.onNodeWithText("Войти").assertIsEnabled()
        // Sign-up: a password of at least 8 characters and a display name as well.
        click("Создать аккаунт")
        retype("Пароль", "1234567")
        compose.onNodeWithText("Создать аккаунт").assertIsNotEnabled()
        type("Пароль", "8")
        compose.onNodeWithText("Создать аккаунт").assertIsNotEnabled()
        type("Как вас зовут", "Анна")
        compose.onNodeWithText("Создать аккаунт").assertIsEnabled()
        click("Создать аккаунт")
        waitFor("Этот логин уже занят")
        assertNull(app.currentSession.value)
        // The form's way back to sign-in.
        click("У меня уже есть аккаунт")
        waitFor("Вход")
    }

    @Test
    fun vkRedirectWithItsStateSignsInAndAnotherStateDoesNot() {
        waitFor("VK")
        click("VK")
        // The browser hop: VK ID would send back the state of the page the app opened.
        val state = shadowOf(app).nextStartedActivity.data!!.getQueryParameter("state")
        vkRedirect("other")
        waitFor("Вход устарел. Нажмите «Войти с VK ID» ещё раз")
        assertNull(app.currentSession.value)
        vkRedirect(state)
        signedIn()
        // The old error goes with the successful sign-in: the welcome screen after log-out is clean.
        signOut()
        assertEquals(0, compose.onAllNodesWithText("Вход устарел", substring = true).fetchSemanticsNodes().size)
    }

    @Test
    fun newAccountIsAskedItsNameThenItsLoginAndBothAreSaved() {
        waitFor("Другой способ входа")
        type("Код", phoneCode())
        // The first commit's name card (NameSetupCardContent): its button waits for a name.
        waitFor("Как вас зовут?")
        compose.onNodeWithText("Готово").assertIsNotEnabled()
        type("Имя", "Иван Петров")
        click("Готово")
        waitFor("Ваш логин")
        type("Ваш логин", "ivan_p")
        click("Войти")
        waitUntil("saved") { synchronized(standIn.backend) { standIn.backend.byUsername("ivan_p") } != null }
        assertEquals("Иван Петров", synchronized(standIn.backend) { standIn.backend.byUsername("ivan_p")!!.name })
        // The profile shows both at once, not after a reconnect.
        waitFor("Настройки")
        compose.onAllNodesWithText("Настройки").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        waitFor("Профиль")
        click("Профиль")
        waitUntil("profile") { compose.onAllNodes(hasSetTextAction() and hasText("Иван Петров")).fetchSemanticsNodes().isNotEmpty() &&
            compose.onAllNodes(hasSetTextAction() and hasText("ivan_p", substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun vkSignIn() {
        waitFor("VK")
        click("VK")
        vkRedirect(shadowOf(app).nextStartedActivity.data!!.getQueryParameter("state"))
        signedIn()
        waitUntil("sync") { app.repo.readMeta() != null }
    }

    @Test
    fun logoutOrARevokedSessionReturnsToTheWelcomeScreenWithLocalDataGone() {
        // A session ended elsewhere (another device's "end session") signs this one out over the socket.
        vkSignIn()
        synchronized(standIn.backend) { standIn.backend.sessions.values.forEach(standIn.backend::revoke) }
        waitFor("Войти по логину и паролю")
        assertNull(app.repo.readMeta())
        vkSignIn()
        signOut()
        assertNull(app.secrets.getString("token"))
        assertNull(app.repo.readMeta())
        assertEquals(emptyList<Any>(), synchronized(standIn.backend) { standIn.backend.sessions.values.filter { !it.revoked } })
    }
}
