/*
 * Runs the core background jobs end to end on Robolectric: the sync worker, the tax-reporting
 * worker, the push service's token and message handlers, and the deep-link parser. Workers and the
 * push service come from CoreGraph, so they carry the app's injected repositories, and their DAOs
 * are read out by field name. The backend's tables are filled as plain maps before each job runs.
 * signIn sets the session user and stores a local row, and signOut clears the session after every
 * test.
 */
package com.renvavex.core

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import com.google.firebase.messaging.RemoteMessage
import com.renvavex.core.CoreGraph.field
import com.renvavex.core.database.dao.AgreementDao
import com.renvavex.core.database.dao.SyncDao
import com.renvavex.core.database.dao.UserDao
import com.renvavex.core.database.entities.AgreementEntity
import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.domain.models.AgreementType
import com.renvavex.core.domain.models.Product
import com.renvavex.core.domain.models.User
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.navigation.DeepLinkHandler
import com.renvavex.core.navigation.DeepLinkResult
import com.renvavex.core.network.api.ApiService
import com.renvavex.core.network.models.SignAgreementRequest
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.FinancialRepository
import com.renvavex.core.repository.NotificationRepository
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.sync.SyncManager
import com.renvavex.core.sync.SyncType
import com.renvavex.core.sync.SyncWorker
import com.renvavex.core.sync.TaxReportingWorker
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.subscription.navigation.SubscriptionDestination
import com.renvavex.testing.AppHarness
import com.renvavex.testing.dep
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The core layer's jobs, each from the app's start (MainActivity held at its permission gate, since the splash screen
 * past it does not start yet), through the app's own Dagger graph and the backend stand-in. */
class CoreJobsTest : AppHarness(grantPermissions = false) {

    /**
     * UserSession is reached statically, so without this the user id set by signIn would carry
     * over into the next test.
     */
    @After
    fun signOut() = UserSession.clearSession()

    /**
     * Gives a test a signed-in user in two places: in the session, and as a local user row created
     * through the push service's repository, which the app's graph builds.
     */
    private fun signIn(id: String) = runBlocking {
        UserSession.setUserId(id)
        CoreGraph.fcmService().userRepository.createUser(User(id = id, email = "$id@example.et", name = "Abebe", userType = UserType.BUYER))
    }

    @Test
    fun backgroundSyncSendsTheQueueAndPullsTheUsersDataFromTheBackend() = runBlocking {
        val id = "sync-user-1"
        // Without this, the device reports no internet and the sync stops at its network check;
        // CoreRulesTest shows that path.
        CoreGraph.online()
        signIn(id)
        // The server copy of the user carries a longer name than the local row, so the later name
        // check proves the server's row replaced the local one.
        backend.table("users")[id] = mutableMapOf("id" to id, "email" to "$id@example.et", "name" to "Abebe Kebede",
            "isVerified" to true, "userType" to "BUYER", "region" to "Oromia")
        // This agreement exists only on the backend and has this user as buyer, so the pull must
        // bring it into the local store.
        backend.table("agreements")["ag-sync-1"] = mutableMapOf("id" to "ag-sync-1", "buyerId" to id, "buyerName" to "Abebe",
            "supplierId" to "s1", "supplierName" to "Almaz", "productDetails" to "Teff", "amount" to 1200.0, "terms" to "30 days",
            "deliveryDetails" to "Adama", "status" to "PENDING", "signedByBuyer" to false, "signedBySupplier" to false,
            "holdAmount" to 0.0, "serviceFee" to 0.0, "totalAmount" to 1200.0, "createdAt" to "2026-01-05T10:00:00Z",
            "sharedWithBanks" to emptyList<String>())
        backend.table("notifications")["n-sync-1"] = mutableMapOf("id" to "n-sync-1", "userId" to id, "title" to "Match",
            "message" to "A supplier matches", "type" to "MATCH", "createdAt" to "2026-01-05T10:00:00Z")
        backend.table("products")["p-sync-1"] = mutableMapOf("id" to "p-sync-1", "supplierId" to "s1", "name" to "Teff",
            "category" to "Grain", "price" to 95.0, "quantity" to 40, "region" to "Oromia")

        // Stores a push token locally before the sync. The server copy has no fcmToken, so the
        // final check shows the pull does not erase it.
        CoreGraph.fcmService().userRepository.updateFcmToken(id, "device-token-1")

        // The worker comes from the app's WorkerFactory. Its syncManager field is therefore the
        // injected manager, and the test reads its DAOs and repositories from it.
        val worker = CoreGraph.worker<SyncWorker>()
        val manager = worker.field<SyncManager>("syncManager")
        // Empties the queue first, so leftovers from app start or earlier tests cannot decide the
        // final empty-queue check.
        manager.field<SyncDao>("syncDao").clearAll()
        manager.enqueueTask(SyncType.USER_DATA)
        // an agreement and a posted service the app holds, filed on the backend under their ids; the backend then
        // takes the supplier's signature and publishes the service
        val agreements = manager.field<AgreementRepository>("agreementRepository")
        val products = manager.field<ProductRepository>("productRepository")
        val now = System.currentTimeMillis()
        agreements.createAgreement(Agreement(id = "ag-held-1", buyerId = id, supplierId = "s1", productDetails = "Sugar",
            quantity = 1, unit = "Unit", amount = 2400.0, terms = "cash", type = AgreementType.DELIVERY_AGREEMENT,
            deliveryDetails = "Adama", status = "PENDING", signedByBuyer = false, signedBySupplier = false, signedByBuyerAt = null,
            agreementDocumentUrl = null, bankLoanRequested = false, signedBySupplierAt = null, telebirrHoldAmount = 600.0,
            serviceFee = 60.0, createdAt = now, updatedAt = now))
        // These local steps are the buyer's signature, an escrow that is set up and then released,
        // and an assigned deliverer. The final list expects each of them to survive the pull.
        agreements.signAgreementAsBuyer("ag-held-1")
        agreements.setupEscrow("ag-held-1", 2400.0)
        agreements.releaseEscrow("ag-held-1")
        agreements.assignDeliverer("ag-held-1", "d1")
        // The service is posted inactive, with a description and notification limit that the
        // backend copy must not overwrite.
        products.createProduct(Product(id = "p-held-1", name = "Tractor hire", description = "55 HP tractor with driver",
            price = 1500.0, quantity = 1, region = "Oromia", category = "Machinery", sellerId = id, classification = "Service",
            isActive = false, notificationLimit = 20))
        // Signs as supplier s1 through the ApiService taken from the agreement repository, so the
        // supplier's signature exists only on the backend until the sync pulls it.
        dep<ApiService>(agreements).signAgreement(SignAgreementRequest("ag-held-1", "s1"))
        // The backend row is set to ACTIVE after creation, so the local isActive can only become
        // true by the pull reading this status.
        backend.table("products")["p-held-1"]!!["status"] = "ACTIVE"

        // doWork is called directly on this thread, so the asserts below run after the whole sync
        // has finished.
        assertEquals(ListenableWorker.Result.success(), worker.doWork())

        // An empty queue means every queued task was sent without error.
        assertTrue(manager.field<SyncDao>("syncDao").getAllTasks().isEmpty())
        val users = CoreGraph.fcmService().userRepository
        // The user's row takes the server's copy and stays the signed-in user, with its push token.
        assertEquals("Abebe Kebede", users.getUser(id)?.name)
        assertEquals(id, users.getCurrentUser()?.id)
        assertEquals("device-token-1", users.getUser(id)?.fcmToken)
        assertNotNull(manager.field<AgreementRepository>("agreementRepository").getAgreementById("ag-sync-1"))
        // (beside the app's own notice of the deliverer's assignment)
        assertTrue("n-sync-1" in manager.field<NotificationRepository>("notificationRepository")
            .getUserNotifications(id).first().map { it.id })
        assertEquals("Teff", manager.field<ProductRepository>("productRepository").getProductById("p-sync-1")?.name)
        // the backend's status and signature come in, and what only the app holds stays
        val held = agreements.getAgreementById("ag-held-1")!!
        // The fields are compared as one list so a failure prints them all at once. Status and the
        // supplier's signature come from the backend; the buyer's signature, escrow, amounts, type
        // and delivery fields are kept from the local row.
        assertEquals(listOf("signed", true, true, true, "RELEASED", 2400.0, 600.0, 60.0, AgreementType.DELIVERY_AGREEMENT, "d1", "ASSIGNED"),
            listOf(held.status, held.signedByBuyer, held.signedBySupplier, held.signedByBuyerAt != null, held.escrowStatus,
                held.escrowAmount, held.telebirrHoldAmount, held.serviceFee, held.type, held.delivererId, held.deliveryStatus))
        val service = products.getProductById("p-held-1")!!
        // Active status comes from the backend's ACTIVE, while description and notification limit
        // are values only the app held.
        assertEquals(listOf(true, "55 HP tractor with driver", 20), listOf(service.isActive, service.description, service.notificationLimit))
    }

    @Test
    fun taxReportingReportsTheUntaxedAgreementsAndMarksThemReported() = runBlocking {
        val worker = CoreGraph.worker<TaxReportingWorker>()
        // The agreement DAO is reached through the worker's own financial repository, so the row
        // is written to the database the worker reads.
        val agreements = worker.field<FinancialRepository>("financialRepository").field<AgreementDao>("agreementDao")
        val now = System.currentTimeMillis()
        // This completed agreement has a taxpayer id and a tax amount, with its reported flag left
        // at the default, which is the case getUntaxedAgreements is expected to return.
        agreements.insertAgreement(AgreementEntity(id = "ag-tax-1", buyerId = "b1", supplierId = "s1", productDetails = "Coffee",
            amount = 5000.0, terms = "cash", type = "SUPPLIER_PURCHASE", deliveryDetails = "Jimma", status = "COMPLETED",
            signedByBuyer = true, signedBySupplier = true, signedByBuyerAt = now, signedBySupplierAt = now,
            agreementDocumentUrl = null, bankLoanRequested = false, loanAmountRequested = null, telebirrHoldAmount = null,
            serviceFee = null, createdAt = now, updatedAt = now, taxpayerId = "0012345678", taxAmount = 750.0))

        assertEquals(ListenableWorker.Result.success(), worker.doWork())

        // Once reported, the row is marked on its own, and the untaxed query below no longer
        // returns it.
        assertTrue(agreements.getAgreementById("ag-tax-1")!!.isTaxReported)
        assertTrue(agreements.getUntaxedAgreements().isEmpty())
    }

    @Test
    fun aNewPushTokenIsStoredForTheSignedInUserAndSentToTheBackend() {
        val id = "fcm-user-1"
        signIn(id)
        // The backend user row must exist before the token can be written onto it. It starts
        // without an fcmToken, so the polling below waits for the upload.
        backend.table("users")[id] = mutableMapOf("id" to id, "email" to "$id@example.et", "name" to "Abebe",
            "isVerified" to false, "userType" to "BUYER")
        val service = CoreGraph.fcmService()

        // The test does not treat the upload as finished when onNewToken returns, so the backend
        // copy is polled for up to 5000 ms in 50 ms steps.
        service.onNewToken("token-abc")

        val userDao = service.userRepository.field<UserDao>("userDao")
        val deadline = System.currentTimeMillis() + 5000
        while (backend.table("users")[id]?.get("fcmToken") == null && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals("token-abc", backend.table("users")[id]?.get("fcmToken"))
        // The local row is read straight from the DAO, so the check sees what was actually stored.
        assertEquals("token-abc", runBlocking { userDao.getUserById(id) }?.fcmToken)
    }

    @Test
    fun aPushMessageIsShownAsALocalNotificationAndTheAppSyncs() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The harness grants no permissions, so this test grants POST_NOTIFICATIONS itself before
        // the message arrives.
        shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val service = CoreGraph.fcmService()
        // The sync state is taken before the message arrives, so the sync that the message starts
        // can be seen leaving Idle.
        val syncs = service.syncManager.syncState

        service.onMessageReceived(RemoteMessage.Builder("renvavex@fcm").addData("title", "New offer")
            .addData("message", "Almaz offers teff").build())

        val manager = context.getSystemService(NotificationManager::class.java)
        // single() also fails if the message produced more than one notification.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("New offer", shadowOf(shown).contentTitle)
        assertEquals("Almaz offers teff", shadowOf(shown).contentText)
        val deadline = System.currentTimeMillis() + 5000
        // The sync status is polled for up to 5000 ms, in 50 ms steps, until it leaves Idle.
        while (syncs.value is com.renvavex.core.sync.SyncStatus.Idle && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue(syncs.value !is com.renvavex.core.sync.SyncStatus.Idle)
    }

    @Test
    fun deepLinksOfTheAppsSchemeResolveToTheirRoutesAndPaymentCallbacks() {
        val handler = DeepLinkHandler()
        fun open(link: String) = handler.handleDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse(link)))

        assertEquals(DeepLinkResult.Route(SubscriptionDestination.List.route), open("renvavex://subscription/plans"))
        assertEquals(DeepLinkResult.PaymentCallback("TX-77", "success"), open("renvavex://payment/chapa-success?trx_ref=TX-77"))
        // A subscription path that matches no route gives Unknown; it does not fall back to the
        // plans route.
        assertEquals(DeepLinkResult.Unknown, open("renvavex://subscription/payment"))
        // A link passed as the deep_link extra, not as the intent data, must resolve to the same
        // result as parsing the URI directly.
        val notification = handler.handleDeepLink(Intent().putExtra("deep_link", "renvavex://notification?id=N1"))
        assertEquals(notification, handler.parseDeepLink(Uri.parse("renvavex://notification?id=N1")))
    }
}
