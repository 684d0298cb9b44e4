package com.renvavex.home

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renvavex.core.base.models.TicketCategory
import com.renvavex.core.base.models.TicketStatus
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.utils.UserSession
import com.renvavex.feature_home.ui.screens.ProviderEarningsScreen
import com.renvavex.feature_settings.ui.viewmodels.SettingsEvent
import com.renvavex.feature_settings.ui.viewmodels.SettingsViewModel
import com.renvavex.feature_settings.ui.viewmodels.SupportEvent
import com.renvavex.feature_settings.ui.viewmodels.SupportViewModel
import com.renvavex.testing.AppHarness
import com.renvavex.ui.theme.RenvavexTheme
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 9, 16 and 17: provider earnings and payout, the settings, and support tickets. */
class SettingsSupportTest : AppHarness(grantPermissions = false) {
    @Test
    fun settingsAreKeptAcrossVisits() {
        HomeGraph.signIn(UserType.BUYER)
        val first = HomeGraph.make<SettingsViewModel>()
        first.onEvent(SettingsEvent.ChangeLanguage("Amharic"))
        first.onEvent(SettingsEvent.ChangeTheme("Dark"))
        first.onEvent(SettingsEvent.ChangeBackground("Solid"))
        first.onEvent(SettingsEvent.ToggleNotifications(false))
        until { first.uiState.value.let { it.language == "Amharic" && it.themeMode == "Dark" && it.appBackground == "Solid" } }

        val again = HomeGraph.make<SettingsViewModel>()
        until { again.uiState.value.let { it.language == "Amharic" && it.themeMode == "Dark" && it.appBackground == "Solid" && !it.isNotificationsEnabled } }
        assertEquals("Amharic", UserSession.language)
    }

    @Test
    fun verifyTheFaydaIdFromSettings() {
        HomeGraph.signIn(UserType.BUYER)
        UserSession.isIdentityVerified = false
        val vm = HomeGraph.make<SettingsViewModel>()
        vm.onEvent(SettingsEvent.VerifyFayda("", "Abebe Kebede"))
        until { vm.uiState.value.faydaVerificationError != null }
        vm.onEvent(SettingsEvent.ClearFaydaFeedback)
        vm.onEvent(SettingsEvent.VerifyFayda("123456789012", "Abebe Kebede"))
        until { vm.uiState.value.faydaVerificationSuccess }
        assertEquals(true to "123456789012", vm.uiState.value.isIdentityVerified to vm.uiState.value.faydaId)
    }

    @Test
    fun deleteTheAccountThenLogOut() {
        val user = HomeGraph.signIn(UserType.BUYER)
        val vm = HomeGraph.make<SettingsViewModel>()
        vm.onEvent(SettingsEvent.DeleteAccount)
        until { vm.uiState.value.accountDeleted }
        assertEquals(null, runBlocking { HomeGraph.users.getUserById(user.id) })
        assertTrue(!UserSession.isLoggedIn && UserSession.userId == null)
    }

    @Test
    fun logOutFromSettings() {
        HomeGraph.signIn(UserType.SUPPLIER)
        HomeGraph.make<SettingsViewModel>().onEvent(SettingsEvent.Logout)
        until { !UserSession.isLoggedIn }
        assertEquals(null, runBlocking { HomeGraph.users.getCurrentUser() })
    }

    @Test
    fun openASupportTicket() {
        HomeGraph.signIn(UserType.BUYER)
        val vm = HomeGraph.make<SupportViewModel>()
        until { vm.uiState.value.tickets.isNotEmpty() }
        val before = vm.uiState.value.tickets.size
        vm.onEvent(SupportEvent.CreateTicket("Order not delivered", "Teff order is a week late", TicketCategory.DELIVERY, "ord_1"))
        val ticket = vm.uiState.value.tickets.first()
        assertEquals(before + 1, vm.uiState.value.tickets.size)
        assertEquals(listOf("Order not delivered", "ord_1"), listOf(ticket.subject, ticket.orderId))
        assertEquals(TicketCategory.DELIVERY to TicketStatus.OPEN, ticket.category to ticket.status)
    }

    @Test
    fun providerEarningsAndPayoutRequest() {
        HomeGraph.signIn(UserType.OTHER_SERVICE_PROVIDER)
        UserSession.payoutAccountNumber = "1000123456789"
        compose.runOnUiThread { compose.activity.setContent { RenvavexTheme { ProviderEarningsScreen(onBack = {}) } } }
        until { compose.onAllNodes(hasText("ETB 5,000.00")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Request Payout").performClick()
        compose.onNode(hasText("(1000123456789)", substring = true)).assertExists()
        compose.onNodeWithText("Confirm").performClick()
        compose.waitForIdle()
        compose.onNode(hasText("scheduled for transfer", substring = true)).assertDoesNotExist()
    }
}
