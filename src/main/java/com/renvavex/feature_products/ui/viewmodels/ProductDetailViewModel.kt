/*
 * Drives a product detail screen by turning each ProductDetailEvent into updates of
 * ProductDetailState through BaseViewModel's updateStateFlow, reading the current state from
 * uiState and the signed-in user from UserSession. LoadProduct has to run first, because the other
 * handlers that need a product return early while the state holds none. Repository work runs in
 * viewModelScope coroutines, and failures end up in errorMessage rather than escaping. Buyers
 * without a subscription to the product's category are shown a subscription dialog before they can
 * negotiate or chat. The AI consultation text is assembled in this class from category prices,
 * seller verification and ratings.
 */
package com.renvavex.feature_products.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.domain.models.NotificationCartItem
import com.renvavex.core.domain.models.Product
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.ChatRepository
import com.renvavex.core.repository.ModeratorRepository
import com.renvavex.core.repository.NotificationCartRepository
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.repository.SubscriptionRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.UserSession
import java.util.Locale
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The repositories arrive by Hilt injection; notificationCartRepository is the only constructor
 * property left public.
 */
@HiltViewModel
class ProductDetailViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    val notificationCartRepository: NotificationCartRepository,
    private val moderatorRepository: ModeratorRepository,
    private val chatRepository: ChatRepository,
    private val userRepository: UserRepository,
    private val subscriptionRepository: SubscriptionRepository
) : BaseViewModel<ProductDetailState, ProductDetailEvent>(ProductDetailState()) {

    /**
     * Routes each event to its handler; a null report description reaches the moderator repository
     * as an empty string.
     */
    override fun onEvent(event: ProductDetailEvent) {
        when (event) {
            is ProductDetailEvent.LoadProduct -> loadProduct(event.productId)
            is ProductDetailEvent.AddToCart -> addToCart(event.product)
            is ProductDetailEvent.ReportProduct -> reportProduct(event.reason, event.description ?: "")
            is ProductDetailEvent.ReportSeller -> reportSeller(event.reason, event.description ?: "")
            is ProductDetailEvent.ContactSeller -> contactSeller()
            is ProductDetailEvent.StartNegotiation -> startNegotiation()
            is ProductDetailEvent.SubscribeToCategory -> subscribeToCategory()
            is ProductDetailEvent.DismissSubscriptionDialog -> {
                updateStateFlow { it.copy(showSubscriptionDialog = false) }
            }
            is ProductDetailEvent.ConsultAI -> consultAI(event.query)
            is ProductDetailEvent.ResetAIResponse -> {
                updateStateFlow { it.copy(aiResponse = null) }
            }
            // Matched without is, so ToggleAgreementPreview is a single object; each event flips
            // the preview flag.
            ProductDetailEvent.ToggleAgreementPreview -> {
                updateStateFlow { it.copy(showAgreementPreview = !it.showAgreementPreview) }
            }
        }
    }

    /**
     * Only gates the negotiation: a buyer who is not subscribed gets the subscription dialog, and
     * every other case leaves the state unchanged here.
     */
    private fun startNegotiation() {
        if (UserSession.userType == UserType.BUYER && !uiState.value.isSubscribedToCategory) {
            updateStateFlow { it.copy(showSubscriptionDialog = true) }
        }
    }

    /**
     * Returns silently without a loaded product or a signed-in user; on success it sets the flag
     * at once, without waiting for the subscription flow collected in loadProduct.
     */
    private fun subscribeToCategory() {
        val product = uiState.value.product ?: return
        val currentUserId = UserSession.userId ?: return
        
        viewModelScope.launch {
            try {
                subscriptionRepository.addCategoryToSubscription(currentUserId, product.category)
                updateStateFlow { it.copy(isSubscribedToCategory = true, showSubscriptionDialog = false) }
            } catch (e: Exception) {
                updateStateFlow { it.copy(errorMessage = "Failed to subscribe: ${e.message}") }
            }
        }
    }

    /**
     * Sets isLoading before the coroutine starts, so the loading indicator shows at once; both the
     * success and the failure path clear it again.
     */
    private fun consultAI(query: String) {
        val product = uiState.value.product ?: return
        updateStateFlow { it.copy(isLoading = true) }

        viewModelScope.launch {
            try {
                // 1. Fetch all products in the same category to calculate market data
                val categoryProducts = productRepository.getProductsByCategory(product.category).first()
                
                // 2. Calculate market average
                val activeProducts = categoryProducts.filter { it.isActive }
                // With no active listings in the category the product's own price becomes the
                // average, so the difference is 0 and the text reads as aligned.
                val avgPrice = if (activeProducts.isNotEmpty()) {
                    activeProducts.map { it.price }.average()
                } else {
                    product.price
                }

                // 3. Structured Insights analysis
                val priceDiff = product.price - avgPrice
                // Example: price 950 against an average of 1000 gives a difference of -50 and -5.0
                // percent; a zero or negative average forces 0 percent.
                val priceDiffPercent = if (avgPrice > 0) (priceDiff / avgPrice) * 100.0 else 0.0
                
                val seller = userRepository.getUser(product.sellerId)
                val isSellerVerified = seller?.isVerified ?: false
                // The live user record takes precedence over the seller name stored on the
                // product, and a fixed phrase is the last fallback.
                val sellerName = seller?.name ?: product.sellerName ?: "The supplier"

                // Within plus or minus 2 percent the price counts as aligned; beyond that the
                // magnitude is printed to one decimal with Locale.US, so the decimal separator is
                // always a dot.
                val priceText = if (priceDiffPercent < -2.0) {
                    "The asking price of ${product.price} ETB is ${String.format(Locale.US, "%.1f", -priceDiffPercent)}% below the market average (${String.format(Locale.US, "%.1f", avgPrice)} ETB) for ${product.category}."
                } else if (priceDiffPercent > 2.0) {
                    "The asking price of ${product.price} ETB is ${String.format(Locale.US, "%.1f", priceDiffPercent)}% above the market average (${String.format(Locale.US, "%.1f", avgPrice)} ETB) for ${product.category}."
                } else {
                    "The asking price of ${product.price} ETB is aligned with the market average (${String.format(Locale.US, "%.1f", avgPrice)} ETB) for ${product.category}."
                }

                val verificationText = if (isSellerVerified) {
                    "$sellerName is a verified supplier, which increases transaction safety."
                } else {
                    "$sellerName is a registered supplier. We recommend reviewing their profile and agreement documents before making payments."
                }

                // A product without a rating is shown as 4.5, and one without a review count as 0
                // reviews.
                val rating = product.rating ?: 4.5
                val reviewCount = product.reviewCount ?: 0
                val ratingsText = "The product has a rating of $rating/5.0 based on $reviewCount reviews."

                // Branches are tried in order, and the first needs strictly below -5 percent. So
                // the -5.0 example above falls through to the competitive verdict even with a
                // verified seller.
                val dealVerdict = when {
                    priceDiffPercent < -5.0 && isSellerVerified -> "This listing offers excellent value with a verified supplier. We highly recommend proceeding with this deal."
                    priceDiffPercent < 0.0 -> "This is a competitive offer. It is priced below average and worth considering."
                    else -> "This is a standard market offer. You may negotiate on price or request delivery terms to improve the deal value."
                }

                val finalResponse = "Based on market analysis:\n\n" +
                        "• $priceText\n" +
                        "• $verificationText\n" +
                        "• $ratingsText\n\n" +
                        "Verdict: $dealVerdict"

                updateStateFlow { it.copy(isLoading = false, aiResponse = finalResponse) }
            } catch (e: Exception) {
                updateStateFlow {
                    it.copy(
                        isLoading = false,
                        errorMessage = e.message ?: "Failed to query market data for AI consultation"
                    )
                }
            }
        }
    }

    /**
     * Needs a loaded product and a signed-in user. An unsubscribed buyer gets the dialog instead
     * of a chat, and a seller viewing their own listing gets nothing.
     */
    private fun contactSeller() {
        val product = uiState.value.product ?: return
        val currentUserId = UserSession.userId ?: return
        
        // Subscription check for buyers
        if (UserSession.userType == UserType.BUYER && !uiState.value.isSubscribedToCategory) {
            updateStateFlow { it.copy(showSubscriptionDialog = true) }
            return
        }

        val sellerId = product.sellerId
        if (currentUserId == sellerId) return

        viewModelScope.launch {
            // The room is keyed on the two participant ids; its id in state signals that a chat
            // room is ready.
            val result = chatRepository.getOrCreateChatRoom(listOf(currentUserId, sellerId))
            result.onSuccess { room ->
                updateStateFlow { it.copy(chatRoomId = room.id) }
            }.onFailure { error ->
                updateStateFlow { it.copy(errorMessage = error.message ?: "Failed to initiate chat") }
            }
        }
    }

    /**
     * Without a session the report is filed under ANONYMOUS. showReportDialog stays true while the
     * submission is pending and is reset on both outcomes.
     */
    private fun reportSeller(reason: String, description: String) {
        val product = uiState.value.product ?: return
        val sellerId = product.sellerId
        val reporterId = UserSession.userId ?: "ANONYMOUS"
        
        updateStateFlow { it.copy(showReportDialog = true, errorMessage = null) }
        viewModelScope.launch {
            val result = moderatorRepository.submitReport(
                reporterId = reporterId,
                targetType = "USER",
                targetId = sellerId,
                reason = reason,
                description = description
            )
            result.onSuccess {
                updateStateFlow { it.copy(showReportDialog = false, reportSubmitted = true) }
            }.onFailure { error ->
                updateStateFlow { it.copy(showReportDialog = false, errorMessage = error.message ?: "Failed to submit report") }
            }
        }
    }

    /**
     * Same flow as reportSeller, but it targets the product id with target type PRODUCT.
     */
    private fun reportProduct(reason: String, description: String) {
        val product = uiState.value.product ?: return
        val reporterId = UserSession.userId ?: "ANONYMOUS"
        
        updateStateFlow { it.copy(showReportDialog = true, errorMessage = null) }
        viewModelScope.launch {
            val result = moderatorRepository.submitReport(
                reporterId = reporterId,
                targetType = "PRODUCT",
                targetId = product.id,
                reason = reason,
                description = description
            )
            result.onSuccess {
                updateStateFlow { it.copy(showReportDialog = false, reportSubmitted = true) }
            }.onFailure { error ->
                updateStateFlow { it.copy(showReportDialog = false, errorMessage = error.message ?: "Failed to submit report") }
            }
        }
    }

    /**
     * Clears any earlier error before loading, so a retry starts from a clean message.
     */
    private fun loadProduct(productId: String) {
        updateStateFlow { it.copy(isLoading = true, errorMessage = null) }
        
        viewModelScope.launch {
            try {
                // Get user info first
                val userId = UserSession.userId
                val userType = UserSession.userType
                // Caches the session identity in state, so the UI can compare it with the seller
                // without reading UserSession.
                updateStateFlow { it.copy(currentUserId = userId, currentUserType = userType) }

                val product = productRepository.getProductById(productId)
                // When a product is found, isLoading deliberately stays true until the
                // subscription status arrives below. A missing product ends loading with a
                // not-found message.
                updateStateFlow {
                    it.copy(
                        isLoading = product != null,
                        product = product,
                        errorMessage = if (product == null) "Product not found" else it.errorMessage
                    )
                }
                
                if (product != null) {
                    val currentUserId = UserSession.userId
                    if (currentUserId != null) {
                        // The subscription flow never completes, so it is collected in its own
                        // coroutine and the seller lookup below runs at once. Each emission
                        // recomputes the subscription flag for this product's category.
                        launch {
                            subscriptionRepository.getUserSubscriptionCategories(currentUserId).collectLatest { categories ->
                                val isSubscribed = categories.contains(product.category)
                                // Every emission also clears isLoading, which completes the load
                                // started above.
                                updateStateFlow { it.copy(isLoading = false, isSubscribedToCategory = isSubscribed) }
                            }
                        }
                    } else {
                        // Without a signed-in user there is no subscription to look up, so loading
                        // ends here with the flag false.
                        updateStateFlow { it.copy(isLoading = false, isSubscribedToCategory = false) }
                    }

                    // The seller record is fetched only when the listing allows profile details;
                    // otherwise seller keeps its earlier value.
                    if (product.showProfileDetails) {
                        val seller = userRepository.getUser(product.sellerId)
                        updateStateFlow { it.copy(seller = seller) }
                    }
                }
            } catch (e: Exception) {
                // Any exception from the product or seller lookup ends loading with the
                // exception's message, or a generic one when it has none.
                updateStateFlow {
                    it.copy(
                        isLoading = false,
                        errorMessage = e.message ?: "Failed to load product"
                    )
                }
            }
        }
    }
    
    /**
     * Returns silently without a signed-in user. Every cart entry is created with a fixed
     * notification count of 10.
     */
    private fun addToCart(product: Product) {
        val userId = UserSession.userId ?: return
        
        viewModelScope.launch {
            val cartItem = NotificationCartItem(
                productId = product.id,
                productName = product.name,
                productCategory = product.category,
                productImageUrl = product.imageUrl,
                notificationCount = 10
            )
            
            val result = notificationCartRepository.addToCart(userId, cartItem)
            // Success leaves the state untouched; only a failure is reported, through
            // errorMessage.
            result.onSuccess {
                // Item added to cart successfully
            }.onFailure { error ->
                updateStateFlow {
                    it.copy(errorMessage = error.message ?: "Failed to add to cart")
                }
            }
        }
    }
}
