/*
 * Drives the whole app under Robolectric against a local server from startStandIn to test the
 * apple wallet: channel donations, the owner's income list, wallet history, an unpaid purchase
 * through the pay SDK, and a paid channel subscription. Each test builds its users, channels and
 * balances partly over HTTP with call and put and partly by editing standIn.backend directly under
 * its monitor, then taps through the UI and checks both the screen and the server's wallet.
 * @Before starts the server and then the activity, and @After takes them down in the reverse
 * order. waitUntil is the only waiting step and idles the main looper and Compose before each
 * check.
 */
package app.chat.ui

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import dev.messenger.app.MainActivity
import dev.messenger.core.AuthVerifyResponse
import dev.messenger.core.Chat
import dev.messenger.core.Donation
import dev.messenger.core.Wallet
import dev.messenger.server.StandIn
import dev.messenger.server.WireJson
import dev.messenger.server.startStandIn
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import ru.rustore.sdk.pay.internal.presentation.ui.PayActivity
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/**
 * The wallet under Настройки → Яблочки shows the server's balance, and a channel's
 * subscriber gives its author apples with a few words from the channel's "Поддержать" (the
 * stand-in moves them; the balance is set by the test's own call, as no purchase is ever paid here).
 * A paid post reaches a non-subscriber locked, as its card, whose button sells the month; then its text shows.
 */
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private lateinit var standIn: StandIn
    private lateinit var start: ActivityController<MainActivity>
    private val http = HttpClient.newHttpClient()
    /**
     * A getter, so each use reads the view model of the current test's activity.
     */
    private val vm get() = start.get().viewModel

    @Before fun start() {
        standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        // As in SignInJobsTest: lifecycle's factory keeps the previous test's Application in a static.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        // setup() runs the activity through create, start and resume before any test body taps.
        start = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After fun stop() {
        // The session is cleared while the activity and the server are still up, and only then is
        // the activity destroyed and the server stopped.
        vm.app.clearSession()
        start.pause().stop().destroy()
        standIn.stop()
        System.clearProperty("messenger.backend")
        System.clearProperty("messenger.chat")
    }

    /**
     * A null body sends a GET and any other body a POST; the response body is returned whatever
     * the status. An empty token still sends the header, as the /auth/password calls do.
     */
    private fun call(path: String, body: String?, token: String): String = http.send(
        HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1$path")).header("Authorization", "Bearer $token")
            .apply { if (body != null) POST(HttpRequest.BodyPublishers.ofString(body)) }.build(),
        HttpResponse.BodyHandlers.ofString(),
    ).body()

    private fun put(path: String, body: String, token: String): String = http.send(
        HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1$path")).header("Authorization", "Bearer $token")
            .PUT(HttpRequest.BodyPublishers.ofString(body)).build(),
        HttpResponse.BodyHandlers.ofString(),
    ).body()

    /**
     * Reads the balance, earnings and history straight from the server, not from the screen.
     */
    private fun wallet(token: String) = WireJson.decodeFromString(Wallet.serializer(), call("/wallet", null, token))

    /** The stand-in's wallet gets [amount] apples, as a paid purchase would give them. */
    private fun give(userId: Long, amount: Int) = synchronized(standIn.backend) {
        // Taken under the backend's monitor like every other direct backend edit in these tests.
        standIn.backend.credit(standIn.backend.account(userId), amount, "purchase", "Покупка")
    }

    /**
     * Polls on wall-clock time for up to 60 s, failing with the given description.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 60_000
        while (true) {
            // Main-looper work and pending recomposition are run before each check, so results
            // posted to the main thread are on screen when the condition looks.
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            if (condition()) return
            // The deadline is checked after the condition, so a condition met at the last moment
            // still passes.
            check(System.currentTimeMillis() < until) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /**
     * A one-shot look with no waiting; waitUntil or tap supplies the waiting.
     */
    private fun shown(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

    private fun tap(matcher: SemanticsMatcher) {
        waitUntil("$matcher") { shown(matcher) }
        // When several nodes match, the last one is clicked, through its OnClick action rather
        // than a touch, so no hit test is involved.
        compose.onAllNodes(matcher).onLast().performSemanticsAction(SemanticsActions.OnClick)
    }

    /**
     * Anna gets 120 apples and gives 100, leaving 20; then the first amount, 50, exceeds those 20,
     * so no send button shows and the top-up leads to the wallet with no apples moved.
     */
    @Test
    fun aSubscriberSupportsAChannelAndADonationAboveTheBalanceIsNotSent() {
        val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
        // create=true registers Борис on the spot; the request carries an empty token because no
        // one is signed in for it.
        val boris = WireJson.decodeFromString(AuthVerifyResponse.serializer(),
            call("/auth/password", """{"username":"boris_p","password":"password1","create":true,"name":"Борис"}""", ""))
        val news = WireJson.decodeFromString(Chat.serializer(), call("/chats/channel", """{"title":"Новости"}""", boris.token))
        // Anna joins Борис's channel and a post appears in it without going through the UI.
        synchronized(standIn.backend) {
            val room = standIn.backend.rooms.getValue(news.id)
            standIn.backend.addMember(room, me.user.id)
            standIn.backend.post(room, boris.user.id, "p1", "Первая новость.")
        }
        give(me.user.id, 120)

        tap(hasText("Новости") and hasClickAction())
        tap(hasText("Поддержать") and hasClickAction())
        waitUntil("the sheet") { shown(hasText("Поддержать «Новости»")) }
        waitUntil("the balance in the sheet") { shown(hasText("На балансе: 120")) }
        tap(hasText("100") and hasClickAction())
        // Assumes the comment field is the only text field on screen, as onNode needs exactly one
        // match.
        compose.onNode(hasSetTextAction()).performTextInput("Спасибо за обзоры")
        tap(hasText("Отправить 100") and hasClickAction())
        // Polls the server because the donation reaches it asynchronously after the tap.
        waitUntil("the apples moved") { wallet(me.token).balance == 20 }
        assertEquals(100, wallet(boris.token).earned)
        assertEquals(100, wallet(boris.token).balance)
        val donations = WireJson.decodeFromString(ListSerializer(Donation.serializer()), call("/chats/${news.id}/donations", null, boris.token))
        // Exactly one donation is listed, with Anna's name, the amount and her words.
        assertEquals(listOf(Triple("Анна", 100, "Спасибо за обзоры")), donations.map { Triple(it.name, it.amount, it.comment) })
        waitUntil("the sheet closed") { !shown(hasText("Поддержать «Новости»")) }

        // 50 (the sheet's first amount) is more than the 20 left: the sheet offers a top-up instead of sending.
        tap(hasText("Поддержать") and hasClickAction())
        waitUntil("the sheet again") { shown(hasText("Поддержать «Новости»")) }
        waitUntil("the balance left") { shown(hasText("На балансе: 20")) }
        // Checked right after the balance of 20 shows, so the sheet has already drawn its amounts.
        check(!shown(hasText("Отправить 50")))
        tap(hasText("Пополнить яблочки") and hasClickAction())
        // The top-up opens the wallet, with its purchases.
        waitUntil("the wallet") { shown(hasText("яблочек на балансе")) && shown(hasText(formatApples(100)) and hasClickAction()) }
        // Both balances are what the first donation left: opening the wallet moves nothing.
        assertEquals(20, wallet(me.token).balance)
        assertEquals(100, wallet(boris.token).balance)
    }

    /** The owner's «Доходы» draws each donation as the first commit's row (content.ComposeLambda kind 11): who, the comment or else the date, the amount. */
    @Test
    fun theOwnerSeesWhoGaveAndWhatTheyWrote() {
        // Anna owns the channel; two donors, named from their amounts, each get exactly what they
        // give, so each ends at zero.
        val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
        val news = WireJson.decodeFromString(Chat.serializer(), call("/chats/channel", """{"title":"Новости"}""", me.token))
        for ((name, amount, comment) in listOf(Triple("Борис", 100, "Спасибо за обзоры"), Triple("Вера", 50, ""))) {
            val donor = WireJson.decodeFromString(AuthVerifyResponse.serializer(),
                call("/auth/password", """{"username":"donor_$amount","password":"password1","create":true,"name":"$name"}""", ""))
            synchronized(standIn.backend) { standIn.backend.addMember(standIn.backend.rooms.getValue(news.id), donor.user.id) }
            give(donor.user.id, amount)
            // The comment goes into the JSON as-is, which these two strings allow; Вера's empty
            // comment makes her row show the date.
            call("/chats/${news.id}/donate", """{"amount":$amount,"comment":"$comment"}""", donor.token)
        }
        // Вера's donation time is read back so the expected date text matches what the screen
        // formats from it.
        val vera = WireJson.decodeFromString(ListSerializer(Donation.serializer()), call("/chats/${news.id}/donations", null, me.token)).single { it.name == "Вера" }
        tap(hasText("Новости") and hasClickAction())
        tap(hasText("подписчик", substring = true) and hasClickAction())
        tap(hasContentDescription("Ещё") and hasClickAction())
        // Limited to the open popup, so a same-named node elsewhere on screen is not tapped.
        tap(hasText("Управление") and hasAnyAncestor(isPopup()))
        tap(hasText("Доходы") and hasClickAction())
        // All six texts must be on screen at the same time for the wait to end.
        waitUntil("both donations") { listOf("Борис", "Спасибо за обзоры", "+100", "Вера", formatDateTime(vera.at), "+50").all { shown(hasText(it)) } }
    }

    /** The history draws each move as the first commit's row (content.ComposeLambda kinds 14 and 12): its title, date and signed amount. */
    @Test
    fun theWalletShowsTheServersBalanceAndHistory() {
        // 75 apples in, 25 donated out leaves 50, which both the Настройки row and the wallet
        // should show.
        val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
        give(me.user.id, 75)
        val boris = WireJson.decodeFromString(AuthVerifyResponse.serializer(),
            call("/auth/password", """{"username":"boris_p","password":"password1","create":true,"name":"Борис"}""", ""))
        val news = WireJson.decodeFromString(Chat.serializer(), call("/chats/channel", """{"title":"Новости"}""", boris.token))
        synchronized(standIn.backend) { standIn.backend.addMember(standIn.backend.rooms.getValue(news.id), me.user.id) }
        // An empty comment, so only the channel title and amount identify this move in the
        // history.
        call("/chats/${news.id}/donate", """{"amount":25,"comment":""}""", me.token)

        tap(hasText("Настройки") and hasClickAction())
        waitUntil("the apples row with the balance") { shown(hasText("Яблочки")) && shown(hasText("50")) }
        tap(hasText("Яблочки") and hasClickAction())
        waitUntil("the wallet's balance") { shown(hasText("50")) && shown(hasText("яблочек на балансе")) }
        // The last history entry is taken as the purchase whose date the screen must show.
        val bought = wallet(me.token).history.last()
        // Scrolls the last "+75" into view before the one-shot check below, which does not wait.
        compose.onAllNodes(hasText("+75")).onLast().performScrollTo()
        // The debit is written with the Unicode minus sign, not a hyphen.
        check(listOf("ИСТОРИЯ", "Новости", "\u221225", "Покупка", formatDateTime(bought.at)).all { shown(hasText(it)) })
    }

    /** A purchase opens the pay SDK's sheet, whose billing never confirms a payment here: it ends unpaid, the balance stays. */
    @Test
    fun buyingApplesOpensThePaySheetWhichEndsUnpaidAndLeavesTheBalance() {
        // 75 apples are given first, so an unchanged 75 after the failed payment shows the
        // purchase added nothing.
        val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
        give(me.user.id, 75)

        tap(hasText("Настройки") and hasClickAction())
        tap(hasText("Яблочки") and hasClickAction())
        waitUntil("the wallet's balance") { shown(hasText("75")) && shown(hasText("яблочек на балансе")) }
        tap(hasText(formatApples(100)) and hasClickAction())
        // The SDK starts its sheet's activity; Robolectric only records the start, so it is created here as the system would.
        var sheet: Intent? = null
        // nextStartedActivity hands out each recorded start once, so the loop keeps taking starts
        // until one targets PayActivity.
        waitUntil("the pay sheet started") { sheet = shadowOf(start.get().application).nextStartedActivity; sheet?.component?.className == PayActivity::class.java.name }
        // The activity is built from the captured intent so it sees the extras the SDK gave it.
        val pay = Robolectric.buildActivity(PayActivity::class.java, sheet)
        val added = mutableListOf<String>()
        // Registered before setup, and recursive, so every fragment attached from the first
        // onCreate on, child fragments included, is recorded in order.
        pay.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) { added += f.javaClass.simpleName }
        }, true)
        pay.setup()
        waitUntil("the sheet's failure shown") { ShadowToast.getTextOfLatestToast() == "Оплата не подтверждена" }
        // The failure also ends the pay activity.
        check(pay.get().isFinishing)
        // The first commit's sheet was shown first: its dialog, with the purchase-creation screen in it.
        assertEquals(listOf("DialogFragmentHost", "JalleRixFragment"), added)
        assertEquals(75, wallet(me.token).balance)
        // Matches only a purchase row without the Disabled property, i.e. one that can be tapped
        // again.
        waitUntil("the purchase row enabled again") { shown(hasText(formatApples(100)) and hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Disabled, Unit).not()) }
        check(shown(hasText("75")))
    }

    /**
     * The channel's price is 30 and Anna has 50, so paying leaves her 20 and gives Борис 30
     * earned.
     */
    @Test
    fun aSubscriberPaysTheChannelsMonthlyPriceFromTheWallet() {
        val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
        val boris = WireJson.decodeFromString(AuthVerifyResponse.serializer(),
            call("/auth/password", """{"username":"boris_p","password":"password1","create":true,"name":"Борис"}""", ""))
        val news = WireJson.decodeFromString(Chat.serializer(), call("/chats/channel", """{"title":"Новости"}""", boris.token))
        synchronized(standIn.backend) {
            val room = standIn.backend.rooms.getValue(news.id)
            standIn.backend.addMember(room, me.user.id)
            standIn.backend.post(room, boris.user.id, "p1", "Первая новость.")
            // paid = true makes this the post that reaches Anna locked until she pays.
            standIn.backend.post(room, boris.user.id, "p2", "Только для подписчиков.", paid = true)
        }
        // The price is set by Борис over HTTP, as the owner.
        put("/chats/${news.id}/sub-price", """{"price":30}""", boris.token)
        give(me.user.id, 50)

        tap(hasText("Новости") and hasClickAction())
        // The paid post comes locked: its card, not its text, until the month is paid from its button.
        waitUntil("the paid post's card") { shown(hasText("Пост для платных подписчиков")) }
        // The locked post's text must not be reachable even as a content description.
        check(!shown(hasContentDescription("Только для подписчиков.", substring = true))) { "a locked post's text shown" }
        tap(hasText("Подписка — 30", substring = true) and hasClickAction())
        waitUntil("the price to pay") { shown(hasText("Подписаться · 30 яблочек")) }
        tap(hasText("Подписаться · 30 яблочек") and hasClickAction())
        waitUntil("the price paid") { wallet(me.token).balance == 20 }
        assertEquals(30, wallet(boris.token).earned)
        val paid = WireJson.decodeFromString(Chat.serializer(), call("/chats/${news.id}", null, me.token))
        // 86_400_000 ms is one day, so the paid period must run at least 29 days past now.
        check(paid.paidUntil > System.currentTimeMillis() + 29L * 86_400_000L) { "paid until ${paid.paidUntil}" }
        waitUntil("the sheet closed") { !shown(hasText("Подписаться · 30 яблочек")) }
        // Once paid, the post's text shows and its locked card is gone, both at once.
        waitUntil("the paid post's text") {
            shown(hasContentDescription("Только для подписчиков.", substring = true)) && !shown(hasText("Пост для платных подписчиков"))
        }

        tap(hasText("Платная подписка") and hasClickAction())
        // The paid-subscription row shows a check mark and how long is left.
        waitUntil("the subscription paid") { shown(hasText("Платная подписка ✓")) && shown(hasText("оплачено · ещё", substring = true)) }
    }
}
