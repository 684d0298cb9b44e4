/*
 * Runs the core layer's storage paths inside AppHarness, whose backend tables are read and seeded
 * through backend.table. Each test seeds state through a repository, UserSession, the backend or
 * shared preferences. It then drives a view model, a data source or a helper, and checks the
 * result in view model state, a DAO, the backend or the preferences file. Asynchronous results are
 * awaited with until rather than read at once. UserSession is one shared object across tests, so
 * the session is cleared after each test.
 */
package com.renvavex.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.renvavex.core.CoreGraph.field
import com.renvavex.core.CoreGraph.remoteDataSource
import com.renvavex.core.database.dao.SubscriptionDao
import com.renvavex.core.domain.models.NotificationTariff
import com.renvavex.core.domain.models.PurchasePurpose
import com.renvavex.core.domain.models.Subscription
import com.renvavex.core.domain.models.SubscriptionDetails
import com.renvavex.core.domain.models.SubscriptionFilters
import com.renvavex.core.domain.models.SubscriptionType
import com.renvavex.core.domain.models.User
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.domain.usecases.SubscriptionGateChecker
import com.renvavex.core.network.ApiResponse
import com.renvavex.core.repository.FinancingRepository
import com.renvavex.core.repository.SubscriptionRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.SecureKeyStoreHelper
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.price_info.ui.viewmodels.PriceInfoViewModel
import com.renvavex.feature.service_provider.ui.viewmodels.LoanRequestViewModel
import com.renvavex.feature_auth.ui.viewmodels.LoginEvent
import com.renvavex.feature_auth.ui.viewmodels.LoginViewModel
import com.renvavex.feature_onboarding_supplier.OnboardingSupplierViewModel
import com.renvavex.testing.AppHarness
import com.renvavex.testing.settle
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** What the core layer stores and reads back: subscriptions' end dates, loan requests, the user's flags, fee answers. */
class CoreStorageTest : AppHarness(grantPermissions = false) {

    /**
     * Clears the user id and login flags that a test set, so the next test does not start signed
     * in as that user.
     */
    @After
    fun signOut() = UserSession.clearSession()

    /**
     * Every wait in this class goes through settle with the same 10_000 bound, polling the given
     * condition.
     */
    private fun until(condition: () -> Boolean) = settle(10_000, condition)

    @Test
    fun aPaidSubscriptionOpensItsGateUntilItsEndDatePasses() = runBlocking {
        val user = "sub-user-1"
        UserSession.setUserId(user)
        val vm = viewModel<PriceInfoViewModel>()
        // The repository is reached from the view model by field name, through the gate checker,
        // so the test writes to the same repository the gate checker holds.
        val subscriptions = vm.field<SubscriptionGateChecker>("subscriptionGateChecker").field<SubscriptionRepository>("subscriptionRepository")
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
        val day = 24L * 60 * 60 * 1000
        // An active bronze plan whose end date is one day ahead, so it is running when created.
        val bronze = Subscription(id = "sub-1", userId = user, userType = UserType.PRICE_SEEKER,
            subscriptionType = SubscriptionType.PRICE_INFORMATION, planType = NotificationTariff.BRONZE.name, status = "active",
            startDate = Date(), endDate = Date(System.currentTimeMillis() + day), isAutoRenew = false, notificationCount = 0,
            maxNotifications = 20, remainingNotifications = 20, totalPaid = 100.0,
            subscriptionDetails = SubscriptionDetails(PurchasePurpose.PERSONAL_CONSUMPTION, "", "", null, null, null, null, null, null, null, null, null),
            filters = SubscriptionFilters())

        subscriptions.createSubscription(bronze)
        // The gate opens only after the view model's state sees the stored subscription, so it is
        // polled rather than read at once.
        until { vm.uiState.value.canAccessPriceInfo }

        // Only the end date moves, to one day in the past, while the status stays "active"; the
        // gate closing shows it follows the end date, not just the status.
        subscriptions.updateSubscription(bronze.copy(endDate = Date(System.currentTimeMillis() - day)))
        until { !vm.uiState.value.canAccessPriceInfo }
        val dao = subscriptions.field<SubscriptionDao>("subscriptionDao")
        // Expiring with the current time as the cutoff must rewrite the status of the subscription
        // whose end date has passed.
        dao.expireOldSubscriptions(Date())
        assertEquals("expired", dao.getSubscriptionById("sub-1")?.status)
    }

    @Test
    fun aLoanRequestIsStoredOnceUnderTheIdTheBackendGaveIt() {
        val vm = viewModel<LoanRequestViewModel>()
        // The borrower must exist locally before submitting, since the request is later matched on
        // this user id.
        runBlocking { vm.field<UserRepository>("userRepository").createUser(User(id = "loan-user-1", email = "loan@example.et", name = "Abebe", userType = UserType.SUPPLIER)) }
        // Links the request to an agreement and an amount of 25000.0 before submitting.
        vm.setAgreementId("ag-loan-1", 25000.0)

        vm.submitLoanRequest()
        // Stops waiting on success or on an error, so a failed submit ends the wait and fails at
        // the backend lookup below.
        until { vm.uiState.value.isSubmitted || vm.uiState.value.error != null }

        // The fetch of the backend's requests (at the next start) stores them under their ids, so one id means one row.
        val sent = backend.table("loans").values.single { it["userId"] == "loan-user-1" }
        // Only the first emission of the repository's flow is read.
        val stored = runBlocking { vm.field<FinancingRepository>("financingRepository").getFinancingRequests().first() }
        // Exactly one stored request for this borrower, under the backend's id: a second copy
        // under any other id would make the list longer.
        assertEquals(listOf(sent["id"]), stored.filter { it.borrowerId == "loan-user-1" }.map { it.id })
    }

    @Test
    fun theGoogleSignInAndTheFinishedOnboardingAreKeptOnTheUserAndSteerTheNextLogin() {
        val login = viewModel<LoginViewModel>()
        // The first social login for this email creates a new user.
        login.onEvent(LoginEvent.SocialLoginClicked("google", "", "Tigist Alemu", "tigist@gmail.test"))
        until { login.uiState.value.isSuccess || login.uiState.value.error != null }
        assertEquals(null, login.uiState.value.userType)   // a new Google user first chooses a role
        // Completing onboarding in the same app must mark the stored user as onboarded.
        viewModel<OnboardingSupplierViewModel>().completeOnboarding {}
        val users = login.field<UserRepository>("userRepository")
        // Polls the repository because the onboarding flag is written asynchronously.
        until { runBlocking { users.getUserByEmail("tigist@gmail.test") }?.onboardingCompleted == true }
        assertTrue(runBlocking { users.getUserByEmail("tigist@gmail.test") }!!.isGoogleUser)

        // Clearing the session makes the second login read its role and flags from the stored user
        // instead of from the session left by the first login.
        UserSession.clearSession()
        login.onEvent(LoginEvent.SocialLoginClicked("google", "", "Tigist Alemu", "tigist@gmail.test"))
        until { login.uiState.value.userType != null || login.uiState.value.error != null }
        // On the second login the role comes back set, unlike the null of the first.
        assertEquals(UserType.BUYER, login.uiState.value.userType)
        assertTrue(UserSession.isOnboardingCompleted && UserSession.isGoogleUser())
    }

    @Test
    fun feesTheBackendDoesNotConfirmAreErrors() = runBlocking {
        // The remote data source is called directly, without any view model.
        val remote = remoteDataSource()
        // Each of the three fee calls must return exactly this error value; the list equality also
        // fixes their order.
        assertEquals(List(3) { ApiResponse.Error("HTTP error: 402") }, listOf(remote.payPriceInfoFee("fee-user", 2),
            remote.payProductPromotionFee("fee-user", "Teff", "FEATURED", 7), remote.payServiceFee("fee-user", 150.0)))
    }

    @Test
    fun subscriptionPreferencesAreStoredOnTheirUserAtTheBackend() = runBlocking {
        // Seeds the backend's user row so the preference update has an existing record to change.
        backend.table("users")["pref-user"] = mutableMapOf("id" to "pref-user", "email" to "p@example.et", "name" to "Kebede",
            "isVerified" to true, "userType" to "BUYER")
        // The trailing arguments are passed through unchanged; only the stored categories are
        // checked below.
        remoteDataSource().updateSubscriptionPreferences("pref-user", listOf("Teff", "Maize"), 5, 30, true)
        assertEquals(listOf("Teff", "Maize"), backend.table("users")["pref-user"]!!["categories"])
    }

    @Test
    fun aStoredPassphraseThatCannotBeDecryptedIsKeptRatherThanReplaced() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The key store's preferences file, cleared and seeded below.
        val prefs = context.getSharedPreferences("renvavex_db_key_store", Context.MODE_PRIVATE)
        // Stores a passphrase and an IV that the keystore cannot decrypt. commit() writes
        // synchronously, so the snapshot below already sees both entries.
        prefs.edit().clear().putString("db_passphrase", "c2AhdYBcXWYkj4QqoVFas2D=").putString("db_passphrase_iv", "dHfdiWWmPQV0rNMl").commit()
        // toMap takes a copy, so the later comparison is against the entries as seeded.
        val stored = prefs.all.toMap()
        // The helper must throw instead of producing a passphrase.
        assertTrue(runCatching { SecureKeyStoreHelper.getOrCreateDatabasePassphrase(context) }.isFailure)
        // Neither entry may be removed or overwritten by the failed attempt.
        assertEquals(stored, prefs.all)
    }
}
