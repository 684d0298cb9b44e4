/*
 * Exercises a product's details and chat through their view models, without screens. openTeff
 * seeds two Grains products, signs a role in and loads the teff product. The tests cover the
 * subscription gate a buyer meets before reaching the seller, the chat rooms and messages a user
 * fetches, and reports that land in the moderators' queue. They also cover the deal check against
 * the category average, the notification cart and an unknown product id. Messages from other users
 * are sent straight through the ApiService the chat view model holds, standing for other devices.
 */
package com.renvavex.home

import com.renvavex.core.domain.models.ReportTargetType
import com.renvavex.core.domain.models.UserType
import com.renvavex.feature_home.ui.viewmodels.ModeratorDashboardViewModel
import com.renvavex.feature_chat.ui.viewmodels.ChatEvent
import com.renvavex.feature_chat.ui.viewmodels.ChatListViewModel
import com.renvavex.feature_chat.ui.viewmodels.ChatViewModel
import com.renvavex.feature_products.ui.viewmodels.ProductDetailEvent
import com.renvavex.feature_products.ui.viewmodels.ProductDetailViewModel
import com.renvavex.core.network.api.ApiService
import com.renvavex.core.network.models.SendMessageRequest
import com.renvavex.testing.AppHarness
import com.renvavex.testing.runFor
import com.renvavex.testing.dep
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 3 and 18: a product's details (contact the seller, report, subscribe, deal check, notification cart) and chat (each user's rooms). */
class ProductDetailChatTest : AppHarness(grantPermissions = false) {
    private fun openTeff(role: UserType = UserType.BUYER): ProductDetailViewModel {
        // showProfileDetails lets the details show the seller, whose name the subscription test
        // waits for.
        seedProduct("p_teff", "White Teff", "Grains", 130.0, extra = mapOf("showProfileDetails" to true))
        // The maize sets the category average the deal check uses: (130 + 70) / 2 = 100.
        seedProduct("p_maize", "Yellow Maize", "Grains", 70.0)
        signIn(role)
        val vm = viewModel<ProductDetailViewModel>()
        vm.onEvent(ProductDetailEvent.LoadProduct("p_teff"))
        // The wait includes the loading flag, so no later event races the load.
        until { vm.uiState.value.product != null && !vm.uiState.value.isLoading }
        return vm
    }

    @Test
    fun aBuyerSubscribesToTheCategoryBeforeContactingTheSeller() {
        val vm = openTeff()
        until { vm.uiState.value.seller?.name == "Tigist Supplies" }
        vm.onEvent(ProductDetailEvent.ContactSeller)
        until { vm.uiState.value.showSubscriptionDialog }
        // A buyer's first contact opens the dialog and makes no chat room yet.
        assertEquals(null, vm.uiState.value.chatRoomId)
        vm.onEvent(ProductDetailEvent.SubscribeToCategory)
        until { !vm.uiState.value.showSubscriptionDialog }
        // the subscription is stored: the product's details, opened again, know it; the seller is then reached
        val again = another<ProductDetailViewModel>("again")
        again.onEvent(ProductDetailEvent.LoadProduct("p_teff"))
        until { again.uiState.value.isSubscribedToCategory }
        again.onEvent(ProductDetailEvent.ContactSeller)
        until { again.uiState.value.chatRoomId != null }
    }

    @Test
    fun contactTheSellerAndChatInTheRoom() {
        // the subscription gate is for buyers; a price seeker reaches the seller directly
        val vm = openTeff(UserType.PRICE_SEEKER)
        vm.onEvent(ProductDetailEvent.ContactSeller)
        until { vm.uiState.value.chatRoomId != null }
        val roomId = vm.uiState.value.chatRoomId!!

        val list = viewModel<ChatListViewModel>()
        // The room's participants are the price seeker's default id and the product's seller.
        until { list.uiState.value.chatRooms.any { it.id == roomId && it.participantIds.toSet() == setOf("u_price_seeker", "seller_tigist") } }

        val chat = viewModel<ChatViewModel>()
        // on other devices: Almaz writes to this user, and Kebede to Almaz
        runBlocking {
            // Room ids join two user ids with an underscore. This room includes the signed-in
            // user; the next one, between Almaz and Kebede, does not, so it must not be listed.
            dep<ApiService>(chat).sendMessage(SendMessageRequest("Teff from Wollo?", "u_almaz_u_price_seeker", "u_almaz"))
            dep<ApiService>(chat).sendMessage(SendMessageRequest("Our deal", "u_almaz_u_kebede", "u_kebede"))
        }
        chat.onEvent(ChatEvent.LoadMessages(roomId))
        // Loading the room fills in the other party's name from its participants.
        until { chat.uiState.value.otherUserName == "Tigist Supplies" }
        // the rooms fetched are this user's, each with both parties
        until { list.uiState.value.chatRooms.any { it.id == "u_almaz_u_price_seeker" && it.participantIds.toSet() == setOf("u_almaz", "u_price_seeker") } }
        assertTrue(list.uiState.value.chatRooms.none { it.id == "u_almaz_u_kebede" })
        chat.onEvent(ChatEvent.SendMessage(roomId, "Is the teff still available?"))
        // The receiver is the room's other participant, the seller.
        until { chat.uiState.value.messages.any { it.content == "Is the teff still available?" && it.receiverId == "seller_tigist" } }
        until { backend.table("messages").values.any { it["content"] == "Is the teff still available?" } }
        // the backend files it under the app's id, so a re-sync of the room keeps it once
        chat.onEvent(ChatEvent.LoadMessages(roomId))
        // A fixed run rather than until, because the check is that no second copy appears, which a
        // condition wait cannot show.
        runFor(1_000)
        assertEquals(1, chat.uiState.value.messages.count { it.content == "Is the teff still available?" })
    }

    @Test
    fun reportDealCheckAndNotificationCart() {
        val vm = openTeff()
        vm.onEvent(ProductDetailEvent.ReportProduct("Fake listing", "Photo is not teff"))
        until { vm.uiState.value.reportSubmitted }
        // The seller report carries no details, only a reason.
        vm.onEvent(ProductDetailEvent.ReportSeller("Scam", null))
        // the moderators' queue holds both
        val queue = viewModel<ModeratorDashboardViewModel>()
        // Two reports, one for the product and one for its seller.
        until { queue.uiState.value.pendingReports.size == 2 }
        assertEquals(setOf(ReportTargetType.PRODUCT to "p_teff", ReportTargetType.USER to "seller_tigist"),
            queue.uiState.value.pendingReports.map { it.targetType to it.targetId }.toSet())

        // 130 against a category average of 100 is above the market
        vm.onEvent(ProductDetailEvent.ConsultAI("Is this a good deal?"))
        until { vm.uiState.value.aiResponse != null }
        // The reply is passed as the message, so a failure shows its text. 130 against 100 is 30%
        // above.
        assertTrue(vm.uiState.value.aiResponse!!, vm.uiState.value.aiResponse!!.contains("30.0% above the market average (100.0 ETB)"))

        vm.onEvent(ProductDetailEvent.AddToCart(vm.uiState.value.product!!))
        // The cart is read through the repository the view model exposes, keyed by the buyer's id.
        until { runBlocking { vm.notificationCartRepository.getCart("u_buyer").first() }.items.any { it.productId == "p_teff" } }
    }

    @Test
    fun anUnknownProductEndsLoadingWithAMessage() {
        signIn(UserType.BUYER)
        val vm = viewModel<ProductDetailViewModel>()
        // No product with this id is seeded, so the load must end in an error.
        vm.onEvent(ProductDetailEvent.LoadProduct("p_none"))
        until { !vm.uiState.value.isLoading }
        assertEquals("Product not found", vm.uiState.value.errorMessage)
    }
}
