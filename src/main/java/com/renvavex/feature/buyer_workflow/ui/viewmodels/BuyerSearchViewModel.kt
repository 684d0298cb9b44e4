/*
 * Drives a buyer's product search screen. UI events update one state object, and any event that
 * changes the query, filters or sort restarts the search. searchProducts cancels the running
 * search, optionally runs AI matching, then collects a product flow. On each emission it filters
 * and sorts the list, derives up to five name suggestions and publishes the result. Other events
 * save a 30-day product-search subscription built from the current query and price bounds, or
 * store a product as a CART order.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.domain.models.Order
import com.renvavex.core.domain.models.Product
import com.renvavex.core.domain.models.Subscription
import com.renvavex.core.domain.models.SubscriptionDetails
import com.renvavex.core.domain.models.SubscriptionFilters
import com.renvavex.core.domain.models.SubscriptionType
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.OrderRepository
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.ai_matching.domain.usecases.RunBuyerMatchingUseCase
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@HiltViewModel
class BuyerSearchViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val orderRepository: OrderRepository,
    private val runBuyerMatchingUseCase: RunBuyerMatchingUseCase,
    private val subscriptionRepository: com.renvavex.core.repository.SubscriptionRepository
) : BaseViewModel<BuyerSearchState, BuyerSearchEvent>(initialState = BuyerSearchState()) {

    /**
     * Holds the single live search coroutine. Replacing and cancelling it on every search stops an
     * older query's flow from writing into state after a newer one starts.
     */
    private var searchJob: Job? = null
    /**
     * Set only by SuggestionSelected and read-then-reset at the start of the next searchProducts,
     * so it affects exactly one search.
     */
    private var suggestionJustSelected = false

    /**
     * Runs a search with the default state, so results appear before any user input.
     */
    init {
        // Load initial results
        onEvent(BuyerSearchEvent.Search)
    }

    override fun onEvent(event: BuyerSearchEvent) {
        when (event) {
            is BuyerSearchEvent.QueryChanged -> {
                updateStateFlow { it.copy(searchQuery = event.query) }
                // Every query change restarts the search; since the previous job is cancelled,
                // only the latest query's results reach state.
                onEvent(BuyerSearchEvent.Search) 
            }
            is BuyerSearchEvent.Search -> searchProducts()
            is BuyerSearchEvent.AddToCart -> addToCart(event.product)
            is BuyerSearchEvent.SuggestionSelected -> {
                updateStateFlow { it.copy(searchQuery = event.suggestion, isSuggestionsExpanded = false) }
                // Must be set after the state update and before searchProducts, which reads and
                // clears it synchronously.
                suggestionJustSelected = true
                searchProducts()
            }
            is BuyerSearchEvent.SuggestionsExpandedChanged -> {
                updateStateFlow { it.copy(isSuggestionsExpanded = event.expanded) }
            }
            is BuyerSearchEvent.SetAiMatchingEnabled -> {
                // Does not rerun the search; the new setting applies from the next search onward.
                updateStateFlow { it.copy(useAiMatching = event.enabled) }
            }
            is BuyerSearchEvent.ToggleSubscriptionDialog -> {
                updateStateFlow { it.copy(isSubscriptionDialogVisible = event.visible) }
            }
            is BuyerSearchEvent.SubscribeToSearch -> {
                subscribeToSearch(event.schedule)
            }
            is BuyerSearchEvent.ChangeSort -> {
                updateStateFlow { it.copy(sortOption = event.sort) }
                onEvent(BuyerSearchEvent.Search) // Re-filter
            }
            is BuyerSearchEvent.ToggleVideoFilter -> {
                updateStateFlow { it.copy(hasVideo = event.enabled) }
                onEvent(BuyerSearchEvent.Search)
            }
            is BuyerSearchEvent.ToggleRecentFilter -> {
                updateStateFlow { it.copy(recentOnly = event.enabled) }
                onEvent(BuyerSearchEvent.Search)
            }
            is BuyerSearchEvent.SelectCategory -> {
                updateStateFlow { it.copy(selectedCategory = event.category) }
                onEvent(BuyerSearchEvent.Search)
            }
            is BuyerSearchEvent.UpdatePriceRange -> {
                updateStateFlow { it.copy(minPrice = event.minPrice, maxPrice = event.maxPrice) }
                onEvent(BuyerSearchEvent.Search)
            }
        }
    }

    private fun subscribeToSearch(schedule: com.renvavex.core.domain.models.NotificationSchedule) {
        viewModelScope.launch {
            // With no signed-in user nothing is created and the dialog stays open. The
            // Subscription below snapshots the query (blank becomes "Any"), the category (null
            // becomes "All") and the price bounds. Its end date is 30L*24L*60L*60L*1000L =
            // 2,592,000,000 ms ahead, which needs Long arithmetic because it exceeds
            // Int.MAX_VALUE.
            val userId = com.renvavex.core.utils.UserSession.userId ?: return@launch
            try {
                // Create an active Subscription with the provided notification schedule.
                val sub = Subscription(
                    id = java.util.UUID.randomUUID().toString(),
                    userId = userId,
                    userType = UserType.BUYER,
                    subscriptionType = SubscriptionType.PRODUCT_SEARCH,
                    planType = "basic",
                    status = "active",
                    startDate = java.util.Date(),
                    endDate = java.util.Date(System.currentTimeMillis() + 30L*24L*60L*60L*1000L),
                    isAutoRenew = true,
                    notificationCount = 0,
                    maxNotifications = 100,
                    remainingNotifications = 100,
                    totalPaid = 0.0,
                    subscriptionDetails = SubscriptionDetails(
                        purpose = com.renvavex.core.domain.models.PurchasePurpose.OTHER,
                        productType = uiState.value.searchQuery.ifBlank { "Any" },
                        productCategory = uiState.value.selectedCategory ?: "All",
                        quantity = null, priceRange = null, deliveryMethod = null, deliveryPlace = null,
                        deliveryTime = null, paymentMethod = null, paymentTerm = null, location = null,
                        dateRange = null,
                        notificationSchedule = schedule
                    ),
                    filters = SubscriptionFilters(
                        priceMin = uiState.value.minPrice,
                        priceMax = uiState.value.maxPrice
                    )
                )
                subscriptionRepository.createSubscription(sub)
            } catch (e: Exception) {
                // On failure the dialog stays open
                return@launch
            }
            // Closes the dialog once creation succeeded.
            updateStateFlow { it.copy(isSubscriptionDialogVisible = false) }
        }
    }

    private fun searchProducts() {
        // The query is captured once for this job, while the filters and sort are read from state
        // again on every emission.
        val query = uiState.value.searchQuery
        val keepSuggestionsClosed = suggestionJustSelected
        suggestionJustSelected = false
        updateStateFlow { it.copy(isLoading = true) }
        
        // Cancelling before launching keeps at most one search collecting at a time.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            try {
                // Matching is awaited before the product flow is requested, so it delays results,
                // and its return value is not used here.
                if (uiState.value.useAiMatching) {
                    // Run AI matching for this buyer and query
                    runBuyerMatchingUseCase.invoke(com.renvavex.core.utils.UserSession.userId ?: "unknown_buyer", query)
                }

                // A blank or whitespace-only query lists all active products instead of searching.
                val flow = if (query.isBlank()) {
                    productRepository.getAllActiveProducts()
                } else {
                    productRepository.searchProducts(query)
                }
                
                // Collection runs until the job is cancelled, so repository updates keep
                // refreshing results. collectLatest abandons processing of an emission when a
                // newer one arrives.
                flow.collectLatest { list ->
                    var list = list

                    // Client-side filters
                    if (uiState.value.selectedCategory != null) {
                        list = list.filter { it.category == uiState.value.selectedCategory }
                    }
                    if (uiState.value.minPrice != null) {
                        // Both bounds are inclusive: with min 100 and max 200, products priced
                        // exactly 100 or 200 are kept.
                        list = list.filter { it.price >= uiState.value.minPrice!! }
                    }
                    if (uiState.value.maxPrice != null) {
                        list = list.filter { it.price <= uiState.value.maxPrice!! }
                    }
                    if (uiState.value.hasVideo) {
                        list = list.filter { !it.videoUrl.isNullOrBlank() }
                    }
                    if (uiState.value.recentOnly) {
                        // The cutoff is 20*60*1000 = 1,200,000 ms before now, so updatedAt must be
                        // in epoch milliseconds for this comparison to hold.
                        val cutoffMs = System.currentTimeMillis() - 20 * 60 * 1000 // last 20 minutes
                        list = list.filter { it.updatedAt >= cutoffMs }
                    }

                    // Sort client-side
                    list = when (uiState.value.sortOption) {
                        // Kotlin's sorts are stable, so equal prices keep repository order;
                        // DEFAULT leaves that order untouched.
                        SortOption.PRICE_LOW_TO_HIGH -> list.sortedBy { it.price }
                        SortOption.PRICE_HIGH_TO_LOW -> list.sortedByDescending { it.price }
                        SortOption.NEWEST -> list.sortedByDescending { it.updatedAt }
                        SortOption.DEFAULT -> list
                    }

                    // Generate suggestions from current product names (client-side)
                    val suggestions = if (query.isNotBlank()) {
                        // Suggestions come from the filtered, sorted list; names A, B, A, C, D, E,
                        // F yield A, B, C, D, E.
                        list.map { it.name }
                            .distinct()
                            .take(5)
                    } else emptyList()

                    // suggestionsExpanded is set again here, but a list closed by
                    // SuggestionSelected stays closed for that search.
                    updateStateFlow { 
                        // The list opens only when there are suggestions and this search was not
                        // started by SuggestionSelected. For example, picking a suggestion with
                        // three matches still leaves it closed.
                        it.copy(
                            searchResults = list, 
                            isLoading = false,
                            suggestions = suggestions,
                            isSuggestionsExpanded = suggestions.isNotEmpty() && !keepSuggestionsClosed
                        ) 
                    }
                }
            } catch (e: Exception) {
                // Rethrowing cancellation keeps a superseded search from clearing results and
                // isLoading after a newer search has begun.
                if (e is kotlinx.coroutines.CancellationException) throw e
                // On failure the results are emptied rather than left showing a previous query's
                // products.
                updateStateFlow { it.copy(isLoading = false, searchResults = emptyList()) }
            }
        }
    }

    /**
     * Fire-and-forget: no state changes here, and any exception from createOrder is not caught in
     * this method.
     */
    private fun addToCart(product: Product) {
        viewModelScope.launch {
            // Without a signed-in user the product is silently not added.
            val userId = UserSession.userId ?: return@launch
            // Add to Cart is stored as an order with status CART, built from the product
            val order = Order(
                userId = userId,
                productId = product.id,
                productName = product.name,
                quantity = 1,
                price = product.price,
                sellerId = product.sellerId,
                sellerName = product.sellerName ?: "Unknown Seller",
                status = "CART",
                currency = "ETB",
                deliveryAddress = null,
                paymentMethod = "PENDING",
                totalAmount = product.price,
                orderNumber = "ORD-" + System.currentTimeMillis(),
                unit = product.unit
            )
            
            // totalAmount equals price because quantity is always 1 here.
            orderRepository.createOrder(order)
        }
    }
}
