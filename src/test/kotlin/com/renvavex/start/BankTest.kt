/*
 * Covers the bank side: three-step bank onboarding, the dashboard's approve and decline of
 * agreements with loans requested, and loan management through FinancingRepository and the
 * backend's loans table. It also covers the risk, report and analytics views over that loan book,
 * agreement validation with loan offers stored as agreements, and a buyer's loan application.
 * Helpers sign a user in by writing to UserRepository and UserSession, store signed purchase
 * agreements, and submit financing requests whose ids the backend assigns. The until helper polls
 * for asynchronous state. Several tests replace the activity's content with a NavHost holding only
 * the screen under test and empty destinations, and read where the screen navigated from its
 * controller.
 */
package com.renvavex.start

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.domain.models.AgreementType
import com.renvavex.core.domain.models.FinancingRequest
import com.renvavex.core.domain.models.FinancingStatus
import com.renvavex.core.domain.models.User
import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.FinancingRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.UserSession
import com.renvavex.feature_onboarding_bank.LoanOfferDetails
import com.renvavex.feature_onboarding_bank.LoanRequest
import com.renvavex.feature_onboarding_bank.OnboardingBankScreen
import com.renvavex.feature_onboarding_bank.OnboardingBankViewModel
import com.renvavex.feature_onboarding_bank.navigation.bankOnboardingNavigation
import com.renvavex.feature_onboarding_bank.ui.LoanOfferScreen
import com.renvavex.feature_onboarding_bank.ui.screens.LoanApplicationScreen
import com.renvavex.feature_onboarding_bank.ui.AgreementValidationViewModel
import com.renvavex.feature_onboarding_bank.ui.screens.LoanManagementEvent
import com.renvavex.feature_onboarding_bank.ui.screens.LoanManagementViewModel
import com.renvavex.feature_onboarding_bank.ui.viewmodels.BankDashboardViewModel
import com.renvavex.feature_onboarding_bank.ui.viewmodels.BankOnboardingEvent
import com.renvavex.feature_onboarding_bank.ui.viewmodels.BankOnboardingViewModel
import com.renvavex.feature_onboarding_bank.ui.viewmodels.CustomerAnalyticsViewModel
import com.renvavex.feature_onboarding_bank.ui.viewmodels.FinancialReportsViewModel
import com.renvavex.feature_onboarding_bank.ui.viewmodels.LoanApplicationViewModel
import com.renvavex.feature_onboarding_bank.ui.viewmodels.RiskAssessmentViewModel
import com.renvavex.testing.AppHarness
import com.renvavex.ui.theme.RenvavexTheme
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 13 to 17: bank onboarding, its dashboard, loan management, risk, reports, analytics, offers, loan applications. */
class BankTest : AppHarness(grantPermissions = false) {
    /**
     * After each test the session is reset, so the next signIn starts from no user.
     */
    @After fun clear() = freshSession()

    /**
     * Getters ask appSingleton on each access, so tests use the app's own repository instances.
     */
    private val agreements get() = appSingleton<AgreementRepository>()
    private val financing get() = appSingleton<FinancingRepository>()

    /**
     * Stores the user and starts a session marked as onboarded. The onboarding test clears that
     * mark again after signing in.
     */
    private fun signIn(type: UserType, id: String): User = runBlocking {
        val user = User(id = id, email = "$id@renvavex.test", name = "Name $id", userType = type)
        appSingleton<UserRepository>().createUser(user)
        UserSession.initializeFromUser(user, onboardingCompleted = true)
        user
    }

    /**
     * Stores a purchase signed by both sides, with status "signed" and supplier sup-1.
     * loanRequested decides whether the bank dashboard lists it as a loan application or as a
     * prospect. The amount defaults to 50,000.
     */
    private fun purchase(id: String, buyer: String, loanRequested: Boolean, amount: Double = 50_000.0) = runBlocking {
        val now = System.currentTimeMillis()
        Agreement(
            id = id, buyerId = buyer, supplierId = "sup-1", productDetails = "Teff", quantity = 10, unit = "quintal",
            amount = amount, terms = "cash", type = AgreementType.SUPPLIER_PURCHASE, deliveryDetails = "Adama",
            status = "signed", signedByBuyer = true, signedBySupplier = true, signedByBuyerAt = now,
            agreementDocumentUrl = null, bankLoanRequested = loanRequested, signedBySupplierAt = now,
            telebirrHoldAmount = null, serviceFee = null, createdAt = now, updatedAt = now
        ).also { agreements.createAgreement(it) }
    }

    /** The backend's loan book holds one loan only it knows; waits until the repository's start-up fetch brought it in. */
    private fun loanBookFetched() {
        backend.table("loans").clear()      // the loans of this JVM's earlier tests would count in the totals
        // fr-0 stays PENDING, so it adds nothing to approved totals. It does count among pending
        // loans, which is why pending checks in later tests use at least comparisons.
        backend.table("loans")["fr-0"] =
            mutableMapOf("id" to "fr-0", "userId" to "buyer-0", "amount" to 1_000.0, "loanPurpose" to "Seed", "status" to "PENDING")
        until { runBlocking { financing.getFinancingRequests().first() }.any { it.id == "fr-0" } }
    }

    /** Submits a loan request; returns the id the backend gave it, which the app stores it under. */
    private fun loanRequest(borrower: String, agreementId: String?, amount: Double): String = runBlocking {
        // The request is built with a local id and the agreement id passed twice. The backend
        // replaces the local id, as the lookup below reads.
        financing.submitFinancingRequest(
            FinancingRequest("local-$borrower", borrower, "Name $borrower", agreementId, amount, "Working capital", 12, agreementId)
        )
        // single() needs exactly one backend loan for the borrower, so each test uses borrowers of
        // its own.
        backend.table("loans").values.single { it["userId"] == borrower }["id"] as String
    }

    /**
     * Null when no agreement has the id.
     */
    private fun status(id: String) = runBlocking { agreements.getAgreementById(id)?.status }
    /**
     * Reads the current list once and throws if the id is not in it.
     */
    private fun request(id: String) = runBlocking { financing.getFinancingRequests().first().first { it.id == id } }

    @Test
    fun bankOnboardingThreeStepsEndsInTheMainGraphMarkedComplete() {
        signIn(UserType.BANK, "bank-1")
        // Cleared after signIn so the onboarding screen has something to complete.
        UserSession.isOnboardingCompleted = false
        val vm = viewModel<BankOnboardingViewModel>()
        // The sector and region lists load asynchronously, and first() on them below would throw
        // while they are empty.
        until { vm.uiState.value.availableSectors.isNotEmpty() && vm.uiState.value.availableRegions.isNotEmpty() }
        var completed = false
        // Assigned inside the composition, which runs on the UI thread, and read only after the
        // screen has shown.
        lateinit var route: () -> String?
        compose.runOnUiThread {
            compose.activity.setContent {
                RenvavexTheme {
                    val nav = rememberNavController()
                    route = { nav.currentDestination?.route }
                    // Only two destinations: the onboarding screen and an empty main_graph to land
                    // on.
                    NavHost(nav, startDestination = "onboarding_bank") {
                        composable("onboarding_bank") { OnboardingBankScreen(nav, viewModel = vm, onComplete = { completed = true }) }
                        composable("main_graph") {}
                    }
                }
            }
        }
        compose.onNodeWithText("Bank Partner Name").performTextInput("Awash Bank")
        compose.onNodeWithText("Next").performClick()
        // The first Next moves to the lending-focus step.
        compose.onNodeWithText("Define Your Lending Focus").assertExists()
        // Sector and region are picked through events, not by clicking, taking the first offered
        // of each.
        vm.onEvent(BankOnboardingEvent.SectorFocusChanged(vm.uiState.value.availableSectors.first()))
        vm.onEvent(BankOnboardingEvent.RegionalCoverageChanged(vm.uiState.value.availableRegions.first()))
        compose.onNodeWithText("Next").performClick()
        compose.onNodeWithText("Complete Setup").performClick()
        until { completed }
        // The screen itself navigated to main_graph as well as calling onComplete.
        assertEquals("main_graph", route())
        assertTrue(UserSession.isOnboardingCompleted)
        // the stored user keeps the mark, which the next login reads
        assertTrue(runBlocking { appSingleton<UserRepository>().getUserById("bank-1") }!!.onboardingCompleted)
        assertEquals("Awash Bank", vm.uiState.value.bankName)
    }

    @Test
    fun bankDashboardListsLoanRequestsAndApprovesAndDeclinesThem() {
        signIn(UserType.BANK, "bank-2")
        purchase("ag-loan-1", "buyer-1", loanRequested = true)
        purchase("ag-loan-2", "buyer-2", loanRequested = true)
        purchase("ag-plain", "buyer-3", loanRequested = false)
        val vm = viewModel<BankDashboardViewModel>()
        // Only the two agreements with loanRequested become active applications.
        until { vm.uiState.value.activeApplications.size == 2 }
        assertEquals(listOf("ag-plain"), vm.uiState.value.agreementProspects.map { it.id })
        // The pending count matches the two requested loans.
        assertEquals(2, vm.uiState.value.pendingLoansCount)
        vm.approveLoan("ag-loan-1")
        vm.declineLoan("ag-loan-2")
        // Approve and decline write "approved" and "declined" as the agreements' status,
        // asynchronously.
        until { status("ag-loan-1") == "approved" && status("ag-loan-2") == "declined" }
        // Once decided, neither loan stays among the active applications.
        until { vm.uiState.value.activeApplications.isEmpty() }
    }

    @Test
    fun loanManagementSetsARateAndApprovesThroughTheBackend() {
        signIn(UserType.BANK, "bank-3")
        // The loan book is reset and fetched before the request is added, so the fetch's result
        // includes only fr-0.
        loanBookFetched()
        val fr1 = loanRequest("buyer-4", null, 80_000.0)
        val vm = viewModel<LoanManagementViewModel>()
        until { vm.uiState.value.requests.any { it.id == fr1 } }
        // At least 1, because fr-0 is pending too.
        assertTrue(vm.uiState.value.pendingCount >= 1)
        vm.onEvent(LoanManagementEvent.ProposeRate(fr1, 13.5))
        // Proposing a rate moves the request to NEGOTIATING and stores the rate.
        until { request(fr1).status == FinancingStatus.NEGOTIATING }
        assertEquals(13.5, request(fr1).bankInterestRate!!, 0.0)
        vm.onEvent(LoanManagementEvent.ApproveLoan(fr1))
        until { request(fr1).status == FinancingStatus.APPROVED }
        // Exactly 80,000: fr-0 is never approved, so only fr1 counts.
        until { vm.uiState.value.approvedAmount == 80_000.0 }
        assertNull(vm.uiState.value.error)
        // the screen's "View" opens a loan as its linked agreement (its own id where it has none)
        lateinit var nav: NavHostController
        compose.runOnUiThread {
            compose.activity.setContent {
                RenvavexTheme {
                    nav = rememberNavController()
                    // The bank navigation graph starts at loan management, with an empty
                    // AgreementDetail destination added to navigate to.
                    NavHost(nav, startDestination = MainDestination.LoanManagement.route) {
                        bankOnboardingNavigation(nav); composable(MainDestination.AgreementDetail.route) {}
                    }
                }
            }
        }
        until { compose.onAllNodesWithText("View").fetchSemanticsNodes().isNotEmpty() }
        // The first View on the list is clicked, whichever loan it belongs to.
        compose.onAllNodesWithText("View")[0].performClick()
        until { nav.currentDestination?.route == MainDestination.AgreementDetail.route }
        // The list's order is not fixed, so the argument only has to match one request's linked
        // agreement or id.
        assertTrue(nav.currentBackStackEntry!!.arguments!!.getString("agreementId") in vm.uiState.value.requests.map { it.requirementId ?: it.id })
    }

    @Test
    fun riskAssessmentReportsAndAnalyticsReadTheLoanBook() {
        signIn(UserType.BANK, "bank-4")
        // buyer-5 is stored as a user with an agreement of its own, which its loan request links
        // to.
        signIn(UserType.BUYER, "buyer-5")
        purchase("ag-risk", "buyer-5", loanRequested = true, amount = 20_000.0)
        loanBookFetched()
        val fr2 = loanRequest("buyer-5", "ag-risk", 20_000.0)
        // A borrower named nobody asks for 2,000,000 with no agreement.
        val fr3 = loanRequest("nobody", null, 2_000_000.0)
        val risk = viewModel<RiskAssessmentViewModel>()
        // At least two profiles, because fr-0 is profiled as well.
        until { risk.uiState.value.riskProfiles.size >= 2 }
        val profiles = risk.uiState.value.riskProfiles.associateBy { it.request.id }
        assertEquals("ag-risk", profiles.getValue(fr2).linkedAgreement?.id)
        assertEquals("HIGH", profiles.getValue(fr3).riskRating.name)      // no wallet linked, over a million
        // Approved straight through the repository, not through a screen.
        runBlocking { financing.updateFinancingRequestStatus(fr2, FinancingStatus.APPROVED) }
        val reports = viewModel<FinancialReportsViewModel>()
        // Worked total: only fr2 is approved, at 20,000. fr-0 and fr3 stay pending.
        until { reports.uiState.value.totalDisbursed == 20_000.0 }
        assertEquals("PENDING", reports.uiState.value.recentTransactions.first { it.id == fr3 }.status)
        // fr3's 2,000,000 is pending, and fr-0 may add to it.
        assertTrue(reports.uiState.value.repaymentPending >= 2_000_000.0)
        val analytics = viewModel<CustomerAnalyticsViewModel>()
        until { analytics.uiState.value.borrowersLeaderboard.any { it.id == "buyer-5" } }
        with(analytics.uiState.value.borrowersLeaderboard.first { it.id == "buyer-5" }) {
            // buyer-5 borrowed only through fr2, 20,000.
            assertEquals(20_000.0, totalBorrowed, 0.0)
            assertTrue(loanCount >= 1)
        }
    }

    @Test
    fun aSignedAgreementValidatesAndALoanOfferIsStoredAgainstIt() {
        signIn(UserType.BANK, "bank-5")
        purchase("ag-valid", "buyer-6", loanRequested = true)
        val check = viewModel<AgreementValidationViewModel>()
        // Validation runs asynchronously, and isValid stays null until it has an answer.
        check.validate("ag-valid")
        until { check.isValid.value != null }
        assertTrue(check.isValid.value!!)
        check.validate("no-such-agreement")
        // An id with no stored agreement validates as false.
        until { check.isValid.value == false }

        val offers = viewModel<OnboardingBankViewModel>()
        // Read right after the call, with no waiting.
        offers.validateAgreement("ag-valid")
        assertTrue(offers.uiState.value.isAgreementValid)
        offers.createLoanOffer(
            LoanRequest("Buyer Six", "ag-valid", 50_000.0, "Teff purchase", 12),
            LoanOfferDetails(45_000.0, 12.0, 12, 4_000.0, 48_000.0)
        )
        // The offer is stored as an agreement of type LOAN_AGREEMENT, written asynchronously.
        until { runBlocking { agreements.getAllAgreements().first() }.any { it.type == AgreementType.LOAN_AGREEMENT } }
        val offer = runBlocking { agreements.getAllAgreements().first() }.first { it.type == AgreementType.LOAN_AGREEMENT }
        // The offer's buyer is the validated agreement's buyer, and its supplier is the signed-in
        // bank.
        assertEquals("buyer-6" to "bank-5", offer.buyerId to offer.supplierId)
        // The offer's stored amount is 45,000 from the offer details, not the 50,000 asked in the
        // request.
        assertEquals(45_000.0, offer.amount, 0.0)
        assertEquals("pending", offer.status)
    }

    @Test
    fun aLoanOfferWithoutAnAmountOrWithAZeroTermIsNotCreated() {
        signIn(UserType.BANK, "bank-8")
        val vm = viewModel<OnboardingBankViewModel>()
        compose.runOnUiThread {
            compose.activity.setContent {
                RenvavexTheme {
                    val nav = rememberNavController()
                    NavHost(nav, startDestination = "offer") { composable("offer") { LoanOfferScreen(nav, vm) } }
                }
            }
        }
        // The text is matched in the unmerged tree because the button merges its children.
        compose.onNodeWithText("Create Offer", useUnmergedTree = true).performClick()       // no amount yet
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("12000")
        // The third editable field is set to 0, the zero term of the test's name.
        compose.onAllNodes(hasSetTextAction())[2].performTextReplacement("0")
        compose.onNodeWithText("Create Offer", useUnmergedTree = true).performClick()
        compose.onNodeWithText("Create Offer", useUnmergedTree = true).assertExists()      // the screen stays open, with no offer made
        // No agreement supplied by bank-8 means neither click created an offer.
        assertTrue(runBlocking { agreements.getAllAgreements().first() }.none { it.supplierId == "bank-8" })
    }

    @Test
    fun aLoanApplicationMarksTheChosenAgreementsAsCollateral() {
        val buyer = signIn(UserType.BUYER, "buyer-7")
        purchase("ag-c1", buyer.id, loanRequested = false)
        purchase("ag-c2", buyer.id, loanRequested = false)
        val vm = viewModel<LoanApplicationViewModel>()
        // Both agreements must be loaded before one can be toggled.
        until { vm.uiState.value.userAgreements.size == 2 }
        vm.submit()
        // Submitting with no agreement chosen is refused at once, through uiState.
        assertEquals("Please select at least one agreement as collateral", vm.uiState.value.error)
        vm.toggleAgreement("ag-c1")
        vm.updateAmount(30_000.0)
        vm.submit()
        until { vm.uiState.value.requirePayment }      // the default notification limit goes on to payment
        assertFalse(vm.uiState.value.isSuccess)
        // Only the chosen agreement is marked as requesting a bank loan; ag-c2 stays unmarked.
        assertTrue(runBlocking { agreements.getAgreementById("ag-c1") }!!.bankLoanRequested)
        assertFalse(runBlocking { agreements.getAgreementById("ag-c2") }!!.bankLoanRequested)
    }

    @Test
    fun aLoanApplicationEstimatesTheFiveBirrABankThePaymentCharges() {
        signIn(UserType.BUYER, "buyer-9")
        // The view model is made first and handed to the screen, which shows its default
        // notification count and cost.
        val vm = viewModel<LoanApplicationViewModel>()
        compose.runOnUiThread {
            compose.activity.setContent {
                RenvavexTheme {
                    val nav = rememberNavController()
                    NavHost(nav, startDestination = "loan") { composable("loan") { LoanApplicationScreen(onBack = {}, navController = nav, viewModel = vm) } }
                }
            }
        }
        // the default 10 banks, at the 5 ETB a notification the fee payment charges
        compose.onNodeWithText("Estimated Cost: 50.0 ETB").assertExists()
    }
}
