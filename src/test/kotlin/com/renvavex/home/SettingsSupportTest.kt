/*
 * Tests the settings and support view models, some through their events and some through the
 * composed UI. Event-driven tests read uiState and UserSession. UI tests open the profile route,
 * click nodes found by text with semantics matchers, and poll with until because screens load
 * asynchronously. Where a dialog repeats the text of the button that opened it, the matchers add
 * hasAnyAncestor(isDialog()) to reach the dialog's node.
 */
package com.renvavex.home

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import com.renvavex.core.base.models.TicketCategory
import com.renvavex.core.base.models.TicketStatus
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.utils.UserSession
import com.renvavex.feature_settings.ui.viewmodels.SettingsEvent
import com.renvavex.feature_settings.ui.viewmodels.SettingsViewModel
import com.renvavex.feature_settings.ui.viewmodels.SupportEvent
import com.renvavex.feature_settings.ui.viewmodels.SupportViewModel
import com.renvavex.market.screenViewModel
import com.renvavex.testing.AppHarness
import com.renvavex.testing.currentRoute
import com.renvavex.testing.open
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 16 and 17: the settings, and support tickets. */
class SettingsSupportTest : AppHarness() {
    @Test
    fun settingsAreKeptAcrossVisits() {
        signIn(UserType.BUYER)
        val first = viewModel<SettingsViewModel>()
        first.onEvent(SettingsEvent.ChangeLanguage("Amharic"))
        first.onEvent(SettingsEvent.ChangeTheme("Dark"))
        first.onEvent(SettingsEvent.ChangeBackground("Solid"))
        first.onEvent(SettingsEvent.ToggleNotifications(false))
        // The notification toggle is left out of this wait and checked on the second instance
        // instead.
        until { first.uiState.value.let { it.language == "Amharic" && it.themeMode == "Dark" && it.appBackground == "Solid" } }

        // A second instance under its own key must load all four choices from storage.
        val again = another<SettingsViewModel>("again")
        until { again.uiState.value.let { it.language == "Amharic" && it.themeMode == "Dark" && it.appBackground == "Solid" && !it.isNotificationsEnabled } }
        assertEquals("Amharic", UserSession.language)
    }

    @Test
    fun verifyTheFaydaIdFromSettings() {
        signIn(UserType.BUYER)
        // Starts unverified so the verification has something to change.
        UserSession.isIdentityVerified = false
        open(MainDestination.Profile.route)
        until { shows("Settings") }
        compose.onNode(hasText("Settings") and hasClickAction()).performScrollTo().performClick()
        until { shows("Verify with Fayda") }
        compose.onNode(hasText("Verify with Fayda") and hasClickAction()).performScrollTo().performClick()
        // The button that opens the dialog has the same text as the dialog, so the wait looks only
        // for a node inside a dialog.
        until { compose.onAllNodes(hasText("Verify with Fayda") and hasAnyAncestor(isDialog())).fetchSemanticsNodes().isNotEmpty() }
        // Replaces the id field's text and submits; the name field is filled once and kept between
        // attempts.
        fun verify(id: String) {
            compose.onNode(hasText("National ID (FIN)") and hasSetTextAction()).performTextReplacement(id)
            compose.onNode(hasText("Verify") and hasClickAction()).performClick()
        }
        compose.onNode(hasText("Full name") and hasSetTextAction()).performTextReplacement("Abebe Kebede")
        verify("123")
        // A three-digit id gets an error that contains this phrase; substring matching allows
        // surrounding wording.
        until { shows("valid 12-digit", substring = true) }
        verify("123456789012")
        // Takes the view model the shown screen holds on its back-stack entry, not a new instance,
        // so it reflects the clicks above.
        val vm = screenViewModel<SettingsViewModel>()
        until { vm.uiState.value.faydaVerificationSuccess }
        assertEquals(true to "123456789012", vm.uiState.value.isIdentityVerified to vm.uiState.value.faydaId)
    }

    @Test
    fun deleteTheAccountThenLogOut() {
        val user = signIn(UserType.BUYER, id = "u_leaving")
        // Waits for the backend row first, so its later removal shows a real deletion.
        until { backend.table("users")[user.id] != null }
        val vm = viewModel<SettingsViewModel>()
        vm.onEvent(SettingsEvent.DeleteAccount)
        until { vm.uiState.value.accountDeleted }
        // The local record is already gone once accountDeleted is set; the backend row is polled
        // separately below.
        assertEquals(null, storedUser(user.id))
        // the backend's account goes too
        until { backend.table("users")[user.id] == null }
        assertTrue(!UserSession.isLoggedIn && UserSession.userId == null)
    }

    @Test
    fun logOutFromSettings() {
        signIn(UserType.SUPPLIER)
        open(MainDestination.Profile.route)
        until { shows("Settings") }
        compose.onNode(hasText("Settings") and hasClickAction()).performScrollTo().performClick()
        until { shows("Log out") }
        compose.onNode(hasText("Log out") and hasClickAction()).performScrollTo().performClick()
        until { shows("Log out?") }
        // Narrowed to the dialog so the confirm button is clicked, not the settings item with the
        // same text.
        compose.onNode(hasText("Log out") and hasClickAction() and hasAnyAncestor(isDialog())).performClick()
        until { !UserSession.isLoggedIn }
        assertEquals(null, currentUser())
        // Logging out also navigates to the login route.
        assertEquals(MainDestination.Login.route, currentRoute())
    }

    @Test
    fun openASupportTicket() {
        signIn(UserType.BUYER)
        val vm = viewModel<SupportViewModel>()
        // Waits for the existing tickets to load, so the count taken next is not an empty start.
        until { vm.uiState.value.tickets.isNotEmpty() }
        val before = vm.uiState.value.tickets.size
        vm.onEvent(SupportEvent.CreateTicket("Order not delivered", "Teff order is a week late", TicketCategory.DELIVERY, "ord_1"))
        // The new ticket appears first in the list as soon as onEvent returns, with no wait in
        // between.
        val ticket = vm.uiState.value.tickets.first()
        assertEquals(before + 1, vm.uiState.value.tickets.size)
        assertEquals(listOf("Order not delivered", "ord_1"), listOf(ticket.subject, ticket.orderId))
        assertEquals(TicketCategory.DELIVERY to TicketStatus.OPEN, ticket.category to ticket.status)
    }
}
