package com.renvavex.home

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import com.renvavex.core.domain.models.UserType
import com.renvavex.feature.search.ui.viewmodels.AdvancedSearchEvent
import com.renvavex.feature.search.ui.viewmodels.AdvancedSearchViewModel
import com.renvavex.feature_orders.ui.viewmodels.CreateOrderEvent
import com.renvavex.feature_orders.ui.viewmodels.CreateOrderViewModel
import com.renvavex.core.network.api.ApiService
import com.renvavex.core.network.models.SendMessageRequest
import com.renvavex.feature_chat.ui.viewmodels.ChatViewModel
import com.renvavex.testing.AppHarness
import com.renvavex.testing.currentRoute
import com.renvavex.testing.dep
import com.renvavex.testing.open
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runners.model.Statement

/**
 * The area's jobs from the start, through the screens: a signed-in buyer's MainActivity opens on home, and each job is
 * reached the way a user reaches it (tiles, top bar, the screens' own buttons).
 */
class JourneyTest : AppHarness() {
    @get:Rule(order = -2)
    val signedIn = TestRule { base, _ -> object : Statement() { override fun evaluate() {
        seedProduct("j_teff", "Wollo Teff", "Grains", 130.0, extra = mapOf("showProfileDetails" to true))
        signIn(UserType.BUYER)
        base.evaluate()
    } } }

    private fun click(text: String) {
        until { shows(text) }
        val node = compose.onAllNodes(hasText(text) and hasClickAction()).onFirst()
        runCatching { node.performScrollTo() }
        node.performClick()
    }
    private fun tile(title: String) {
        until { shows("TradeHub") }
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText(title) and hasClickAction())
        compose.onAllNodes(hasText(title) and hasClickAction()).onFirst().performClick()
    }
    private fun icon(description: String) {
        until { compose.onAllNodes(hasContentDescription(description)).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasContentDescription(description)).onFirst().performClick()
    }
    private fun back() = compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

    /**
     * Jobs 2, 3, 4 and 18: products, a product's details, the wishlist, a chat with the seller and the list of chats,
     * which fetches the user's conversations as it opens.
     */
    @Test
    fun fromProductsToDetailsWishlistAndChat() {
        tile("Products")
        click("Wollo Teff")
        until { shows("Seller: Tigist Supplies") }
        click("Save to Wishlist")
        // a buyer subscribes to the category before the seller is reached
        click("Contact Seller")
        click("Subscribe")
        until { shows("Subscribed to Grains") }
        click("Contact Seller")
        until { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("Is the Wollo teff ready to ship?")
        icon("Send")
        until { backend.table("messages").values.any { it["content"] == "Is the Wollo teff ready to ship?" } }
        back(); back(); back()
        tile("Wishlist")
        until { shows("Wollo Teff") }
        // the chat is in the list of chats, from home's top bar, and opens again
        back()
        icon("Messages")
        click("seller_tigist")
        until { shows("Is the Wollo teff ready to ship?") }
        // two buyers wrote to a supplier from their phones (on the backend only): on this one, the supplier's Messages
        // fetches both conversations
        val api = dep<ApiService>(viewModel<ChatViewModel>())
        runBlocking { for (buyer in listOf("u_dawit", "u_hana")) api.sendMessage(SendMessageRequest("Teff for $buyer?", "${buyer}_u_supplier", buyer)) }
        signIn(UserType.SUPPLIER)
        open("home")
        icon("Messages")
        until { shows("u_dawit") && shows("u_hana") }
    }

    /** Job 6: home's Saved filters tile lists the filters the buyer saved in advanced search. */
    @Test
    fun savedFiltersTileListsTheSavedFilters() {
        val search = viewModel<AdvancedSearchViewModel>()
        search.onEvent(AdvancedSearchEvent.QueryChanged("Teff"))
        search.onEvent(AdvancedSearchEvent.SaveCurrentFilter)
        until { search.uiState.value.isFilterSaved }
        tile("Saved filters")
        until { shows("Query: Teff") }
    }

    /** Job 11: buy now from a product's details; short telebirr funds offer the loan, Chapa places the order. */
    @Test
    fun buyNowWithTheLoanPathThenOneClickOrder() {
        tile("Products")
        click("Wollo Teff")
        click("Buy Now")
        until { shows("Delivery address") }
        compose.onNode(hasText("Delivery address") and hasSetTextAction()).performTextInput("Bole, Addis Ababa")
        click("TELEBIRR")
        click("Buy Now")
        until { shows("Insufficient funds") }
        click("Request Loan")
        // the loan request for this order's agreement and amount, sent to the banks
        until { shows("Request a Loan") && shows("Financing for agreement", substring = true) }
        click("Submit Loan Request")
        until { backend.table("loans").values.any { it["userId"] == "u_buyer" } }
        // once sent, the form is left for the order before it
        until { !shows("Request a Loan") && shows("Place Order") }
        click("CHAPA")
        click("Buy Now")
        // the order's details: 130 + Chapa's 3.5%
        until { shows("Order Details") && shows("Total: 134.55 ETB") }
        until { backend.table("agreements").values.any { it["buyerId"] == "u_buyer" && it["amount"] == 134.55 } }
    }

    /** Job 12: the buyer's workflow leads to the cart, then checkout and the order's success. */
    @Test
    fun cartCheckoutAndOrderSuccess() {
        tile("Workflow")
        icon("Cart")
        // 2 x 15.99 + 9.50
        until { shows("Total: ETB 41.48") }
        click("Proceed to Checkout")
        // Chapa adds its 3.5% fee; telebirr none
        until { shows("Pay ETB 42.93") }
        click("TELEBIRR")
        click("Pay ETB 41.48")
        until { shows("Order placed") }
        until { shows("Order ID: ORD-", substring = true) }
    }

    /** Job 10: my orders, an order's details, tracking it and confirming its delivery. */
    @Test
    fun myOrdersDetailsTrackAndConfirm() {
        val order = viewModel<CreateOrderViewModel>()
        order.onEvent(CreateOrderEvent.LoadOrderContext("j_teff"))
        until { order.uiState.value.product != null }
        order.onEvent(CreateOrderEvent.UpdateDeliveryDetails("Bole, Addis Ababa"))
        order.onEvent(CreateOrderEvent.SubmitOrder)
        until { order.uiState.value.orderSuccess }

        tile("My orders")
        until { shows("Wollo Teff") }
        // its button sits under the floating "shop" button on this small screen, so it is pressed by its click action
        compose.onNode(hasText("View Details") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        click("Track Order")
        until { shows("Order ORD-", substring = true) }
        back()
        click("Confirm Delivery")
        until { backend.table("orders")[order.uiState.value.createdOrderId]?.get("status") == "DELIVERED" }
    }

    /** Jobs 13, 16 and 17: the profile from home's avatar, the settings and support from home's top bar. */
    @Test
    fun profileSettingsAndSupport() {
        compose.onAllNodes(hasText("T") and hasClickAction()).onFirst().performClick()
        click("Business Profile")
        until { !shows("Switch role") }
        // the profile saved on the edit screen shows on return
        click("Edit Business Profile")
        until { shows("Trade Registration No.") }
        mapOf("Business Name" to "Tigist Grain Trading", "Business Type" to "Wholesaler", "Trade Registration No." to "ET-0045-2211")
            .forEach { (field, text) -> compose.onNode(hasText(field) and hasSetTextAction()).performTextInput(text) }
        icon("Save")
        until { shows("Tigist Grain Trading") && shows("Tax ID: ET-0045-2211") }
        back()
        click("Edit Profile")
        back()
        back()
        icon("Settings")
        until { shows("Mesh") }
        click("Support")
        until { currentRoute() == "support" }
    }

    /** Job 9: a service provider's earnings and the payout request to the payout account. */
    @Test
    fun providerEarningsAndPayout() {
        signIn(UserType.OTHER_SERVICE_PROVIDER)
        com.renvavex.core.utils.UserSession.payoutAccountNumber = "1000123456789"
        tile("Earnings")
        until { shows("ETB 5,000.00") }
        click("Request Payout")
        until { shows("(1000123456789)", substring = true) }
        click("Confirm")
        until { !shows("(1000123456789)", substring = true) }
    }
}
