package com.renvavex.home

import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renvavex.core.domain.models.UserType
import com.renvavex.feature_checkout.ui.screens.CartScreen
import com.renvavex.feature_checkout.ui.screens.CartViewModel
import com.renvavex.feature_checkout.ui.screens.CheckoutScreen
import com.renvavex.feature_checkout.ui.screens.CheckoutViewModel
import com.renvavex.feature_checkout.ui.screens.OrderSuccessScreen
import com.renvavex.testing.AppHarness
import com.renvavex.ui.theme.RenvavexTheme
import org.junit.Test

/**
 * Job 12: cart, checkout and order success, as the checkout graph chains them (its screens with the view models the
 * app's graph makes). The cart total follows the items, and Chapa adds its 3.5% fee to the amount to pay.
 */
class CheckoutTest : AppHarness(grantPermissions = false) {
    private fun has(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun cartThenCheckoutThenOrderSuccess() {
        HomeGraph.signIn(UserType.BUYER)
        val cart = HomeGraph.make<CartViewModel>()
        val checkout = HomeGraph.make<CheckoutViewModel>()
        var screen by mutableStateOf("cart")
        compose.runOnUiThread {
            compose.activity.setContent {
                RenvavexTheme {
                    when {
                        screen == "cart" -> CartScreen(onNavigateToCheckout = { screen = "checkout" }, onNavigateBack = {}, viewModel = cart)
                        screen == "checkout" -> CheckoutScreen(onOrderSuccess = { screen = "success:$it" }, onNavigateBack = {}, viewModel = checkout)
                        else -> OrderSuccessScreen(orderId = screen.removePrefix("success:"), onContinueShopping = {})
                    }
                }
            }
        }
        // 2 x 15.99 + 9.50
        until { has("Total: ETB 41.48") }
        compose.onNodeWithText("Premium Coffee Beans x2").assertExists()
        compose.onNodeWithText("Proceed to Checkout").performClick()

        until { has("Subtotal: ETB 41.48") }
        compose.onNodeWithText("Pay ETB 42.93").assertExists()
        compose.onNodeWithText("TELEBIRR").performClick()
        until { has("Pay ETB 41.48") }
        compose.onNodeWithText("Pay ETB 41.48").performClick()

        until { has("Order placed") }
        compose.onNode(hasText("Order ID: ORD-", substring = true)).assertExists()
    }
}
