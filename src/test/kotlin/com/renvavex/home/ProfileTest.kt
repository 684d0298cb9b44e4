/*
 * Drives the profile view models through their onEvent calls and checks the results in three
 * places: each view model's uiState, the global UserSession, and stored data (the user record via
 * storedUser, or the harness backend tables). Each test signs in first. The view models update
 * state asynchronously, so the tests poll with until and assert only after the awaited state
 * appears. Saves report completion through a callback lambda, so a test sets a local flag there
 * and waits on it.
 */
package com.renvavex.home

import com.renvavex.core.domain.models.UserType
import com.renvavex.core.utils.UserSession
import com.renvavex.feature_profile.ui.screens.BusinessProfileEvent
import com.renvavex.feature_profile.ui.screens.BusinessProfileViewModel
import com.renvavex.feature_profile.ui.viewmodels.EditBusinessProfileEvent
import com.renvavex.feature_profile.ui.viewmodels.EditBusinessProfileViewModel
import com.renvavex.feature_profile.ui.viewmodels.EditProfileEvent
import com.renvavex.feature_profile.ui.viewmodels.EditProfileViewModel
import com.renvavex.feature_profile.ui.viewmodels.UserProfileEvent
import com.renvavex.feature_profile.ui.viewmodels.UserProfileViewModel
import com.renvavex.testing.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 13-15: the profile (view, switch role, log out), the personal profile, the business profile and its edit. */
class ProfileTest : AppHarness(grantPermissions = false) {
    /**
     * Reads back the persisted record of the signed-in user. Both non-null assertions make the
     * test fail at once if the session has no primary user id or the store has no row for it.
     */
    private fun stored() = storedUser(UserSession.primaryUserId!!)!!

    @Test
    fun viewSwitchRoleAndLogOut() {
        signIn(UserType.BUYER, name = "Abebe Kebede")
        val vm = viewModel<UserProfileViewModel>()
        until { vm.uiState.value.user?.name == "Abebe Kebede" }
        vm.onEvent(UserProfileEvent.SwitchRole(UserType.SUPPLIER))
        until { vm.uiState.value.user?.userType == UserType.SUPPLIER }
        assertEquals(UserType.SUPPLIER, UserSession.userType)
        // Switching to supplier adds the role to the stored user rather than replacing it: the
        // roles must end as exactly buyer and supplier. They are compared as sets, so their order
        // does not matter.
        until { stored().availableRoles.toSet() == setOf(UserType.BUYER, UserType.SUPPLIER) }

        vm.onEvent(UserProfileEvent.Logout)
        until { !UserSession.isLoggedIn }
        // Logout clears both the session flag and the harness's current user.
        assertEquals(null, currentUser())
    }

    @Test
    fun editThePersonalProfileWithTheLocationPickers() {
        signIn(UserType.BUYER)
        val vm = viewModel<EditProfileViewModel>()
        // The location pickers cascade: each choice loads the next level's list asynchronously.
        // The test therefore waits for that list before picking from it, since it would still be
        // empty right after the previous pick.
        until { vm.uiState.value.availableRegions.any { it.name == "Oromia" } }
        // single throws unless exactly one loaded region is named Oromia.
        vm.onEvent(EditProfileEvent.RegionChanged(vm.uiState.value.availableRegions.single { it.name == "Oromia" }))
        until { vm.uiState.value.availableZones.isNotEmpty() }
        vm.onEvent(EditProfileEvent.ZoneChanged(vm.uiState.value.availableZones.first()))
        until { vm.uiState.value.availableWoredas.isNotEmpty() }
        vm.onEvent(EditProfileEvent.WoredaChanged(vm.uiState.value.availableWoredas.first()))
        until { vm.uiState.value.availableKebeles.isNotEmpty() }
        vm.onEvent(EditProfileEvent.KebeleChanged(vm.uiState.value.availableKebeles.first()))
        vm.onEvent(EditProfileEvent.NameChanged("Almaz Tadesse"))
        // Captured after all picks, so the expected zone, woreda and kebele are whatever entries
        // came first rather than fixed names.
        val chosen = vm.uiState.value
        var saved = false
        vm.onEvent(EditProfileEvent.SaveProfile { saved = true })
        until { saved }
        with(stored()) {
            // Compares all five fields as one list, so a failure shows every field that differs at
            // once.
            assertEquals(listOf("Almaz Tadesse", "Oromia", chosen.zone, chosen.woreda, chosen.kebele), listOf(name, region, zone, woreda, kebele))
        }
        // The save also updates the name held in the session, not only the stored record.
        assertEquals("Almaz Tadesse", UserSession.userName)
    }

    @Test
    fun businessProfileVerifiesTheNationalId() {
        signIn(UserType.SUPPLIER)
        // Cleared so the check starts from an unverified session, whatever signIn set.
        UserSession.isIdentityVerified = false
        val vm = viewModel<BusinessProfileViewModel>()
        until { !vm.uiState.value.isLoading }
        // A two-digit id is rejected: verifyError is set and isVerified stays false.
        vm.onEvent(BusinessProfileEvent.VerifyIdentity("12", "Tigist Alemu"))
        until { vm.uiState.value.verifyError != null }
        assertFalse(vm.uiState.value.isVerified)

        // Spaces are accepted in the input; the assertion below expects the stored identity row to
        // hold the twelve digits without them.
        vm.onEvent(BusinessProfileEvent.VerifyIdentity("1234 5678 9012", "Tigist Alemu"))
        until { vm.uiState.value.isVerified }
        assertTrue(UserSession.isIdentityVerified)
        // Scans every identity row for one that matches both the normalised id and the VERIFIED
        // status.
        assertTrue(backend.table("identities").values.any { it["nationalId"] == "123456789012" && it["status"] == "VERIFIED" })
    }

    @Test
    fun editTheBusinessProfileWithThePayoutAccount() {
        val user = signIn(UserType.SUPPLIER)
        // Seeds a bare backend row holding only id and name. The later payoutAccountNumber check
        // can then pass only if the save writes that field to the backend.
        backend.table("users")[user.id] = mutableMapOf("id" to user.id, "name" to user.name)
        val vm = viewModel<EditBusinessProfileViewModel>()
        // Waits until the initial load has finished, so the edits below are made on loaded state.
        until { vm.uiState.value.availableRegions.isNotEmpty() && !vm.uiState.value.isLoading }
        vm.onEvent(EditBusinessProfileEvent.BusinessNameChanged("Tigist Grain Trading"))
        vm.onEvent(EditBusinessProfileEvent.BusinessTypeChanged("Wholesaler"))
        var saved = false
        vm.onEvent(EditBusinessProfileEvent.SaveProfile { saved = true })
        // Saving without a tax id fails synchronously: the error is already set on the next line,
        // so no wait is needed.
        assertEquals("Tax ID / TIN is mandatory for commercial trading", vm.uiState.value.error)

        vm.onEvent(EditBusinessProfileEvent.TaxIdChanged("0012345678"))
        vm.onEvent(EditBusinessProfileEvent.MajorProductsServicesChanged("Teff, Maize"))
        vm.onEvent(EditBusinessProfileEvent.PayoutBankChanged("CBE"))
        vm.onEvent(EditBusinessProfileEvent.PayoutAccountChanged("1000123456789"))
        vm.onEvent(EditBusinessProfileEvent.SaveProfile { saved = true })
        until { saved }
        // the business profile as the edit screen loads it again
        val again = another<EditBusinessProfileViewModel>("again")
        until { again.uiState.value.businessName == "Tigist Grain Trading" }
        assertEquals(listOf("0012345678", "Teff, Maize"), listOf(again.uiState.value.taxId, again.uiState.value.majorProductsServices))
        // The payout bank and account are written into UserSession.
        assertEquals("CBE" to "1000123456789", UserSession.payoutBank to UserSession.payoutAccountNumber)
        // The backend copy is written asynchronously, hence the poll.
        until { backend.table("users")[user.id]?.get("payoutAccountNumber") == "1000123456789" }
    }
}
