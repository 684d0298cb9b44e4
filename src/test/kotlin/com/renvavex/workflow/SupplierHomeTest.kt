package com.renvavex.workflow

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.renvavex.app.fcm.RenvavexFcmService
import com.renvavex.core.domain.models.User
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.utils.UserSession
import com.renvavex.testing.AppHarness
import com.renvavex.testing.currentRoute
import com.renvavex.testing.navController
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.robolectric.Robolectric

/**
 * Jobs 9-11 from the start: a signed-in supplier's Home opens the supplier workflow (its dashboard) from the Sales tile,
 * whose Financing opens the loan application with agreements as collateral; the posting wizard and the inventory from theirs.
 */
class SupplierHomeTest : AppHarness() {
    /** Before MainActivity starts, as after a login: a supplier stored through the app's user store, and the session. */
    @get:Rule(order = -2)
    val signedIn = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                val user = User(id = "u_supplier_home", email = "hora@renvavex.test", name = "Hora Grain", userType = UserType.SUPPLIER,
                    phoneNumber = "0911000000")
                // the app's user store, as the app's member injection hands it to its push-message service
                runBlocking { Robolectric.buildService(RenvavexFcmService::class.java).create().get().userRepository.createUser(user) }
                UserSession.initializeFromUser(user, onboardingCompleted = true)
                base.evaluate()
            }
        }
    }

    @Test
    fun salesTileOpensTheSupplierDashboardAndItsFinancing() {
        until { shows("Sales") }
        compose.onNodeWithText("Sales").performScrollTo().performClick()
        until { shows("Supplier Dashboard") && shows("Revenue: 0.0 ETB") }
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText("Financing"))
        compose.onNode(hasText("Financing") and hasClickAction()).performClick()
        until { shows("Loan Application") && shows("Request financing by using your agreements as collateral") }
    }

    @Test
    fun postNewProductOpensTheWizardAndInventoryTheInventory() {
        until { shows("Inventory") }
        compose.onNodeWithText("Post new product").performScrollTo().performClick()
        until { currentRoute() == "product_posting" }
        compose.runOnUiThread { navController().popBackStack() }
        until { shows("Inventory") }
        compose.onNodeWithText("Inventory").performScrollTo().performClick()
        until { currentRoute() == "product_inventory" && shows("My Products") }
    }
}
