/*
 * Starts MainActivity with links of the renvavex scheme and polls the composed UI or the backend
 * until the linked screen or its effect shows up. Before each launch, the tests seed a signed-in
 * user, and an agreement or a payment when one is needed. They do this through repositories and
 * DAOs reached from a view model or from the harness's activity. launchUntil runs the main looper
 * between polls so that the app's start-up work and navigation can proceed. A separate test hosts
 * the app's nav graph and checks that each route DeepLinkHandler produces is one that graph can
 * match.
 */
package com.renvavex.core

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import com.renvavex.app.MainActivity
import com.renvavex.app.navigation.RenvavexNavHost
import com.renvavex.core.CoreGraph.field
import com.renvavex.core.database.dao.AgreementDao
import com.renvavex.core.database.entities.AgreementEntity
import com.renvavex.core.domain.models.User
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.navigation.DeepLinkHandler
import com.renvavex.core.navigation.DeepLinkResult
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.agreement.ui.viewmodels.AgreementViewModel
import com.renvavex.testing.AppHarness
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import com.renvavex.core.base.models.PaymentStatus
import com.renvavex.core.domain.models.Payment
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Deep links: MainActivity started by a link of the app's scheme goes on, after its start, to the linked screen; the
 * routes DeepLinkHandler gives are those the nav graph registers.
 */
class DeepLinkTest : AppHarness() {

    /**
     * Clears the signed-in user that each test sets, so the next test does not start signed in.
     */
    @After
    fun signOut() = UserSession.clearSession()

    @Test
    fun anAgreementLinkOpensThatAgreementOnceTheSignedInAppHasStarted() {
        // This id is both the buyer of the seeded agreement and the signed-in user.
        val id = "link-buyer-1"
        val now = System.currentTimeMillis()
        // The view model is used only to reach its repositories.
        val agreements = viewModel<AgreementViewModel>()
        runBlocking {
            agreements.field<UserRepository>("userRepository")
                .createUser(User(id = id, email = "$id@example.et", name = "Abebe", userType = UserType.BUYER))
            // The agreement is written straight through the DAO, so it exists only in local
            // storage before the link opens.
            agreements.field<AgreementRepository>("agreementRepository").field<AgreementDao>("agreementDao").insertAgreement(
                AgreementEntity(id = "ag-link-1", buyerId = id, supplierId = "s1",
                productDetails = "White teff from Arsi", amount = 8000.0, terms = "cash", type = "SUPPLIER_PURCHASE",
                deliveryDetails = "Adama", status = "PENDING", signedByBuyer = false, signedBySupplier = false,
                signedByBuyerAt = null, signedBySupplierAt = null, agreementDocumentUrl = null, bankLoanRequested = false,
                loanAmountRequested = null, telebirrHoldAmount = null, serviceFee = null, createdAt = now, updatedAt = now))
        }
        // Setting the user id and the logged-in flag makes the app start signed in, which is what
        // lets it go on to the linked screen.
        UserSession.setUserId(id)
        UserSession.isLoggedIn = true

        // The agreement's product text appears only once the agreement screen for that id is
        // shown.
        launchUntil("renvavex://agreement?id=ag-link-1") { compose.onAllNodes(hasText("White teff from Arsi")).fetchSemanticsNodes().isNotEmpty() }
    }

    /** The notification list's link opens the list, not the notification graph's own detail link with id "list". */
    @Test
    fun theNotificationListLinkOpensTheList() {
        // The same set-up as the agreement test, without an agreement.
        val id = "link-reader-1"
        runBlocking { viewModel<AgreementViewModel>().field<UserRepository>("userRepository")
            .createUser(User(id = id, email = "$id@example.et", name = "Abebe", userType = UserType.BUYER)) }
        UserSession.setUserId(id)
        UserSession.isLoggedIn = true
        // The empty-list text shows that the list screen opened, not a detail screen.
        launchUntil("renvavex://notification/list") { compose.onAllNodes(hasText("No notifications yet")).fetchSemanticsNodes().isNotEmpty() }
    }

    /** A payment's return from Chapa reaches the app's verification of that payment, which stays unconfirmed. */
    @Test
    fun aPaymentCallbackIsVerifiedAndStaysUnpaid() {
        val tx = "tx-link-1"
        // The payment repository is taken from the harness's activity.
        val payments = compose.activity.paymentRepository
        // A pending local payment whose transaction id is the link's trx_ref.
        runBlocking { payments.createPayment(Payment(id = tx, orderId = "o-link-1", userId = "link-buyer-2", amount = 120.0,
            currency = "ETB", status = "pending", numberOfNotifications = 10, numberOfPages = null, paymentMethod = "chapa",
            transactionId = tx, createdAt = System.currentTimeMillis(), completedAt = null)) }
        backend.table("payments")[tx] = mutableMapOf("id" to tx, "txRef" to tx, "amount" to 120.0)   // the provider's record
        // The wait ends once the app's verification has written a status to the backend's payment
        // record.
        launchUntil("renvavex://payment/chapa-success?trx_ref=$tx") { backend.table("payments")[tx]!!["status"] != null }
        // After verification, the local payment still must not be COMPLETED.
        assertNotEquals(PaymentStatus.COMPLETED, runBlocking { payments.getTransactionById(tx) }!!.status)
    }

    /** Starts MainActivity with [link] and waits until [condition] holds. */
    private fun launchUntil(link: String, condition: () -> Boolean) {
        // An explicit ACTION_VIEW intent aimed at MainActivity and carrying the link as its data.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link), compose.activity, MainActivity::class.java)
        // use closes the scenario, and with it the activity, when the wait ends or fails.
        ActivityScenario.launch<MainActivity>(intent).use {
            // Each poll first advances the main looper by 100 ms so that posted work runs, for up
            // to 15_000 ms in all.
            compose.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition() }
        }
    }

    @Test
    fun theScreenLinksResolveToRoutesTheNavGraphRegisters() {
        // Set inside the composition below and read only after waitForIdle.
        lateinit var nav: NavHostController
        // setContent has to run on the UI thread; it hosts the app's real nav graph with a
        // controller the test can inspect.
        compose.runOnUiThread { compose.activity.setContent { nav = rememberNavController(); RenvavexNavHost(controller = nav) } }
        compose.waitForIdle()
        val handler = DeepLinkHandler()
        // Links that DeepLinkHandler should turn into screen routes.
        for (link in listOf("agreement/list", "agreement/create", "agreement?id=A1", "notification/list", "notification?id=N1",
                "profile", "home", "subscription/list", "subscription/plans")) {
            // A link that parses to something other than a Route throws here and fails the test.
            val route = (handler.parseDeepLink(Uri.parse("renvavex://$link")) as DeepLinkResult.Route).route
            // the match navigate(route) makes
            assertNotNull("$link -> $route", nav.graph.matchRouteComprehensive(route, true, true, nav.graph))
        }
    }
}

