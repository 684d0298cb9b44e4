/*
 * Drives a search screen by loading the current user's type, their subscription categories and a
 * four-level category tree (sector, group, class, item) into one state flow. It turns UI events
 * into state updates and runs product and buyer-requirement searches against the repositories.
 * Most filter events first write the new value into GlobalSearchState and then call performSearch,
 * which reads that updated snapshot. The category tree loads one level at a time: choosing a level
 * cancels the collectors for that level and every level below it, then starts a collector for the
 * next level down. Running jobs are kept in fields so that a newer request can cancel an older one
 * before it launches.
 */
package com.renvavex.feature.search.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.domain.models.NotificationCartItem
import com.renvavex.core.domain.models.Product
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.domain.usecases.CheckSubscriptionForCategoryUseCase
import com.renvavex.core.repository.BuyerRequirementRepository
import com.renvavex.core.repository.CategoryRepository
import com.renvavex.core.repository.NotificationCartRepository
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.repository.SubscriptionRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.UserSession
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

@HiltViewModel
class GlobalSearchViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val buyerRequirementRepository: BuyerRequirementRepository,
    private val userRepository: UserRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val checkSubscriptionUseCase: CheckSubscriptionForCategoryUseCase,
    private val notificationCartRepository: NotificationCartRepository,
    private val categoryRepository: CategoryRepository
) : ViewModel() {

    /**
     * The single source of screen state. Every write goes through update, which applies its change
     * atomically, so collectors in different coroutines cannot lose each other's writes.
     */
    private val _uiState = MutableStateFlow(GlobalSearchState())
    val uiState: StateFlow<GlobalSearchState> = _uiState.asStateFlow()

    private var subscribedCategories: List<String> = emptyList()

    /**
     * Each job holds the live collector for one tree level or for the current search. Without
     * these, a collector for a previously chosen parent could keep emitting and overwrite the
     * lists of the new selection.
     */
    private var groupsJob: Job? = null
    private var classesJob: Job? = null
    private var itemsJob: Job? = null
    private var searchJob: Job? = null

    /**
     * All three loaders launch separate coroutines, so their results can arrive in any order, not
     * in call order.
     */
    init {
        loadUserType()
        observeSubscriptions()
        loadCategories()
    }

    private fun loadCategories() {
        viewModelScope.launch {
            categoryRepository.getSectors().collect { sectors ->
                val sectorNames = sectors.map { it.names["en"] ?: it.id }
                _uiState.update {
                    it.copy(
                        categories = sectorNames,
                        availableSectors = sectors
                    )
                }
            }
        }
    }

    private fun loadGroups(sectorId: String) {
        // Cancels all three levels because a new sector invalidates its groups and everything
        // beneath them. For example, after choosing sector A, a group and a class, switching to
        // sector B would otherwise let A's class collector keep writing availableClasses.
        groupsJob?.cancel()
        classesJob?.cancel()
        itemsJob?.cancel()
        groupsJob = viewModelScope.launch {
            categoryRepository.getSubCategories(sectorId).collect { groups ->
                _uiState.update { it.copy(availableGroups = groups) }
            }
        }
    }

    private fun loadClasses(groupId: String) {
        classesJob?.cancel()
        itemsJob?.cancel()
        classesJob = viewModelScope.launch {
            // The same getSubCategories call serves every level below sector, returning the
            // children of the given parent id.
            categoryRepository.getSubCategories(groupId).collect { classes ->
                _uiState.update { it.copy(availableClasses = classes) }
            }
        }
    }

    private fun loadItems(classId: String) {
        itemsJob?.cancel()
        itemsJob = viewModelScope.launch {
            categoryRepository.getSubCategories(classId).collect { items ->
                _uiState.update { it.copy(availableItems = items) }
            }
        }
    }

    private fun observeSubscriptions() {
        viewModelScope.launch {
            UserSession.userId?.let { userId ->
                subscriptionRepository.getUserSubscriptionCategories(userId).collect { categories ->
                    subscribedCategories = categories
                }
            }
        }
    }

    private fun loadUserType() {
        viewModelScope.launch {
            // When there is no current user, userType keeps whatever default GlobalSearchState
            // starts with, and performSearch then branches on that value.
            val user = userRepository.getCurrentUser()
            if (user != null) {
                _uiState.update { it.copy(userType = user.userType) }
            }
        }
    }

    fun onEvent(event: GlobalSearchEvent) {
        when (event) {
            is GlobalSearchEvent.QueryChanged -> {
                _uiState.update { it.copy(searchQuery = event.query) }
                // A query of zero or one character only updates the text, while "ab" starts a
                // search. The filter events below check only for a blank query, so after typing
                // "a" a sort or price change still searches for "a".
                if (event.query.length >= 2) performSearch()
            }
            is GlobalSearchEvent.PriceRangeChanged -> {
                _uiState.update { it.copy(minPrice = event.min, maxPrice = event.max) }
                performSearch()
            }
            is GlobalSearchEvent.SortChanged -> {
                _uiState.update { it.copy(sortBy = event.sortBy) }
                performSearch()
            }
            is GlobalSearchEvent.LocationChanged -> {
                _uiState.update { it.copy(selectedLocation = event.location) }
                performSearch()
            }
            is GlobalSearchEvent.NegotiableToggled -> {
                _uiState.update { it.copy(onlyNegotiable = event.onlyNegotiable) }
                performSearch()
            }
            is GlobalSearchEvent.DeliveryToggled -> {
                _uiState.update { it.copy(onlyWithDelivery = event.onlyWithDelivery) }
                performSearch()
            }
            is GlobalSearchEvent.SectorChanged -> {
                // Clears the lower selections and lists before loading the groups, so groups from
                // the old sector are never shown under the new one. Changing the tree does not
                // search by itself. The search runs when the dialog closes.
                _uiState.update {
                    it.copy(
                        selectedSectorId = event.sectorId,
                        selectedGroupId = null,
                        selectedClassId = null,
                        selectedItemId = null,
                        availableGroups = emptyList(),
                        availableClasses = emptyList(),
                        availableItems = emptyList()
                    )
                }
                loadGroups(event.sectorId)
            }
            is GlobalSearchEvent.GroupChanged -> {
                _uiState.update {
                    it.copy(
                        selectedGroupId = event.groupId,
                        selectedClassId = null,
                        selectedItemId = null,
                        availableClasses = emptyList(),
                        availableItems = emptyList()
                    )
                }
                loadClasses(event.groupId)
            }
            is GlobalSearchEvent.ClassChanged -> {
                _uiState.update {
                    it.copy(
                        selectedClassId = event.classId,
                        selectedItemId = null,
                        availableItems = emptyList()
                    )
                }
                loadItems(event.classId)
            }
            is GlobalSearchEvent.ItemChanged -> {
                // The item is the leaf level, so choosing one only records it and starts no
                // loader.
                _uiState.update { it.copy(selectedItemId = event.itemId) }
            }
            is GlobalSearchEvent.OpenCategoryDialog -> {
                _uiState.update { it.copy(showCategoryDialog = true) }
            }
            is GlobalSearchEvent.CloseCategoryDialog -> {
                _uiState.update { it.copy(showCategoryDialog = false) }
                // Closing the dialog is the point where category choices are applied to the
                // results.
                performSearch()
            }
            GlobalSearchEvent.Search -> performSearch()
            GlobalSearchEvent.ClearSearch -> {
                // Resets every field except userType, categories and availableSectors. Those are
                // filled only by the loaders started in init, which do not run again.
                _uiState.update { 
                    GlobalSearchState(
                        userType = it.userType,
                        categories = it.categories,
                        availableSectors = it.availableSectors
                    ) 
                }
            }
            is GlobalSearchEvent.AddToCart -> addToCart(event.product)
        }
    }

    private fun addToCart(product: Product) {
        // When there is no session user, the call returns without adding anything and without
        // reporting an error.
        val buyerId = UserSession.userId ?: return
        viewModelScope.launch {
            val result = notificationCartRepository.addToCart(
                buyerId,
                NotificationCartItem(
                    productId = product.id,
                    productName = product.name,
                    productCategory = product.category,
                    productImageUrl = product.imageUrl,
                    notificationCount = 10
                )
            )
            // Only a failure changes state. A success leaves the UI as it was.
            result.onFailure { error ->
                _uiState.update { state -> state.copy(error = error.message ?: "Failed to add to cart") }
            }
        }
    }

    private fun performSearch() {
        // The snapshot is taken before launching, so the whole search uses these filter values. A
        // later event launches its own search with newer ones.
        val currentState = _uiState.value
        if (currentState.searchQuery.isBlank()) return

        // Cancelling the earlier search keeps its late emissions from overwriting the results of
        // this newer query.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Clearing error here keeps a failure from an earlier search or add-to-cart
            // from showing next to new results.
            _uiState.update { it.copy(isLoading = true, error = null) }
            
            try {
                // Determine relevant category IDs based on selection
                val selectedCategoryId = currentState.selectedItemId 
                    ?: currentState.selectedClassId 
                    ?: currentState.selectedGroupId 
                    ?: currentState.selectedSectorId
                
                val categoryIds = selectedCategoryId?.let { listOf(it) }

                when (currentState.userType) {
                    // BUYER / PRICE SEEKER Logic - Advanced Product Search
                    UserType.BUYER, UserType.PRICE_SEEKER -> {
                        // Collection lasts as long as the flow keeps emitting. isLoading clears on
                        // the first emission, and each later emission replaces productResults.
                        productRepository.searchProductsAdvanced(
                            query = currentState.searchQuery,
                            categories = categoryIds,
                            minPrice = currentState.minPrice,
                            maxPrice = currentState.maxPrice,
                            region = currentState.selectedLocation,
                            onlyNegotiable = currentState.onlyNegotiable,
                            onlyWithDelivery = currentState.onlyWithDelivery,
                            sortBy = currentState.sortBy,
                            userType = currentState.userType
                        ).collect { results ->
                            _uiState.update { state ->
                                state.copy(
                                    productResults = results,
                                    isLoading = false
                                )
                            }
                        }
                    }

                    // SUPPLIER / SERVICE PROVIDER Logic - Advanced Product + Buyer Requirements
                    UserType.SUPPLIER, UserType.OTHER_SERVICE_PROVIDER -> coroutineScope {
                        // Search products using advanced search
                        launch {
                            // coroutineScope waits for both child launches to finish. If either
                            // one throws, the other is cancelled and the exception reaches the
                            // catch below. Whichever search emits first clears isLoading, even
                            // while the other is still pending.
                            productRepository.searchProductsAdvanced(
                                query = currentState.searchQuery,
                                categories = categoryIds,
                                minPrice = currentState.minPrice,
                                maxPrice = currentState.maxPrice,
                                region = currentState.selectedLocation,
                                onlyNegotiable = currentState.onlyNegotiable,
                                onlyWithDelivery = currentState.onlyWithDelivery,
                                sortBy = currentState.sortBy,
                                userType = currentState.userType
                            ).collect { results ->
                                _uiState.update { state ->
                                    state.copy(
                                        productResults = results,
                                        isLoading = false
                                    )
                                }
                            }
                        }

                        // Search buyer requirements
                        launch {
                            // Requirements are filtered only by query, categories and price.
                            // Location, delivery, negotiable and sort are not passed on.
                            buyerRequirementRepository.searchRequirements(
                                query = currentState.searchQuery,
                                categories = categoryIds,
                                minPrice = currentState.minPrice,
                                maxPrice = currentState.maxPrice
                            ).collect { buyerResults ->
                                 _uiState.update { state ->
                                    state.copy(
                                        requirementResults = buyerResults,
                                        isLoading = false
                                    )
                                }
                            }
                        }
                    }
                    
                    else -> {
                        // Default fallback
                        productRepository.searchProductsAdvanced(
                             query = currentState.searchQuery,
                             categories = categoryIds,
                             minPrice = currentState.minPrice,
                             maxPrice = currentState.maxPrice,
                             sortBy = currentState.sortBy,
                             userType = currentState.userType
                         ).collect { results ->
                             _uiState.update { state -> 
                                 state.copy(productResults = results, isLoading = false) 
                             }
                         }
                    }
                }

            } catch (e: CancellationException) {
                // CancellationException is an Exception, so without this rethrow a search
                // cancelled by a newer one would fall into the next catch. It would then write an
                // error and isLoading = false over the newer search's state.
                throw e
            } catch (e: Exception) {
                 // Any other failure stops the loading state and shows the message. Results from
                 // the previous search stay in state.
                 _uiState.update { 
                    it.copy(isLoading = false, error = e.message ?: "Search failed") 
                }
            }
        }
    }

}
