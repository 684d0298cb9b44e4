/*
 * Drives a product dashboard screen by turning UI events into filter changes and publishing
 * products, stats, categories, loading and error values through the base class's state. Each event
 * passes through onEvent: filter events copy the current ProductFilters and restart one product
 * collection, while load, refresh and clear events rerun a full load. A full load sets the user's
 * role, may add a role-based filter, starts seeding or backend sync, loads stats, restarts product
 * collection and loads categories once. Each successful sync triggers another full load, and the
 * product collection always reads its filters from the current state, so filters must be written
 * to state before collection starts.
 */
package com.renvavex.feature_products.ui.viewmodels

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.base.FlavorConfig
import com.renvavex.core.domain.models.ProductFilters
import com.renvavex.core.domain.models.ProductSortOption
import com.renvavex.core.domain.models.User
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.CategoryRepository
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.sync.SyncManager
import com.renvavex.core.sync.SyncStatus
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.buyer_workflow.data.ProductSimulationService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * ViewModel for Product Dashboard
 * Responsibilities:
 * - Triggers product synchronization
 * - Loads filtered products from the repository
 * - Calculates product statistics
 * - Loads user-specific data based on role
 * - Manages category and location filters
 */
@HiltViewModel
class ProductDashboardViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val userRepository: UserRepository,
    private val syncManager: SyncManager,
    private val simulationService: ProductSimulationService,
    private val categoryRepository: CategoryRepository
) : BaseViewModel<ProductDashboardState, ProductDashboardEvent>(ProductDashboardState()) {

    /**
     * Holds the single running product collection so that startDataCollection can cancel it before
     * starting one for new filters.
     */
    private var dataCollectionJob: Job? = null
    /**
     * Holds the category collection so that a repeated load cancels the earlier collection instead
     * of running two.
     */
    private var categoriesJob: Job? = null

    /**
     * The first load is requested before sync is observed, so the initial data does not wait for a
     * sync to finish.
     */
    init {
        onEvent(ProductDashboardEvent.LoadData)
        observeSyncState()
    }

    /**
     * Refresh data whenever synchronization completes.
     */
    private fun observeSyncState() {
        viewModelScope.launch {
            // Collection runs for the life of viewModelScope; every emitted Success rerun the full
            // load, and other statuses are ignored.
            syncManager.syncState.collect { status ->
                if (status is SyncStatus.Success) {
                    onEvent(ProductDashboardEvent.Refresh)
                }
            }
        }
    }

    override fun onEvent(event: ProductDashboardEvent) {
        when (event) {
            is ProductDashboardEvent.LoadData -> loadDashboardData()
            is ProductDashboardEvent.Refresh -> loadDashboardData()
            is ProductDashboardEvent.ApplyFilters -> applyFilters(event.filters)
            is ProductDashboardEvent.UpdateCategory -> updateCategory(event.category)
            is ProductDashboardEvent.UpdatePriceRange -> updatePriceRange(event.min, event.max)
            is ProductDashboardEvent.UpdateSearchQuery -> updateSearchQuery(event.query)
            is ProductDashboardEvent.UpdateSortOption -> updateSortOption(event.sortBy)
            is ProductDashboardEvent.UpdateLocation -> updateLocation(
                event.region, event.zone, event.woreda, event.kebele
            )
            is ProductDashboardEvent.UpdateUserTypeFilter -> updateUserTypeFilter(event.userType)
            is ProductDashboardEvent.ClearFilters -> clearFilters()
        }
    }

    /**
     * Returns an empty string when no user is in the session, so callers get a String and never
     * null.
     */
    fun getCurrentUserId(): String = UserSession.userId ?: ""

    /**
     * Initialize dashboard data
     */
    private fun loadDashboardData() {
        viewModelScope.launch {
            // Clears any earlier error at the start of each load; loading is reset later by the
            // product collection or by an error path.
            updateState { copy(isLoading = true, error = null) }

            try {
                // A missing session role falls back to BUYER, which gets no role filter below.
                val userType = UserSession.userType ?: UserType.BUYER
                val userId = UserSession.userId ?: ""

                updateState { copy(userType = userType) }

                // Current filters, possibly adjusted to the user's role
                var currentFilters = uiState.value.filters

                // Without a category or search filter, apply the filter matching the user's role
                if (currentFilters.category == null && currentFilters.searchQuery == null) {
                    when (userType) {
                        UserType.DELIVERER -> if (!currentFilters.filterDelivery) {
                            currentFilters = currentFilters.copy(filterDelivery = true)
                            // The state is written here as well as the local copy because
                            // startDataCollection reads filters from uiState, not from
                            // currentFilters. For example, a deliverer with no category or search
                            // gets filterDelivery = true before products are collected.
                            updateState { copy(filters = currentFilters) }
                        }
                        UserType.BANK -> if (!currentFilters.filterFinancing) {
                            currentFilters = currentFilters.copy(filterFinancing = true)
                            updateState { copy(filters = currentFilters) }
                        }
                        UserType.OTHER_SERVICE_PROVIDER -> if (!currentFilters.filterService) {
                            currentFilters = currentFilters.copy(filterService = true)
                            updateState { copy(filters = currentFilters) }
                        }
                        else -> {}
                    }
                }

                // Seed mock data or sync products in the background
                val filtersForSync = currentFilters
                // The seeding or sync runs concurrently, and the rest of this load does not wait
                // for it before computing stats and collecting products.
                viewModelScope.launch {
                    // The build flavor decides between mock seeding and backend sync
                    if (FlavorConfig.isMock) {
                        // --- MOCK MODE BEHAVIOR ---
                        val existingProducts = productRepository.getFilteredProducts(filtersForSync).first()

                        // Seeding happens only when the role-adjusted filters return no products
                        // and no category or search is set, so a narrow search returning nothing
                        // does not seed.
                        if (existingProducts.isEmpty() && filtersForSync.category == null && filtersForSync.searchQuery == null) {
                            // Suppliers are built from the simulated products and deduplicated by
                            // sellerId. A seller without a name becomes "Supplier <id>".
                            val mockProducts = simulationService.generateSimulatedProducts()
                            // Seed Mock Suppliers
                            val mockUsers = mockProducts.map { p ->
                                User(
                                    id = p.sellerId,
                                    email = "${p.sellerId}@demo.example",
                                    name = p.sellerName ?: "Supplier ${p.sellerId}",
                                    isVerified = true,
                                    userType = UserType.SUPPLIER
                                )
                            }.distinctBy { it.id }
                            // Suppliers are seeded before products, and the demo buyer only if no
                            // user with that id exists yet.
                            userRepository.seedUsers(mockUsers)
                            // Seed Mock Buyer
                            if (userRepository.getUserById("demo_buyer") == null) {
                                val mockBuyer = User(
                                    id = "demo_buyer",
                                    email = "buyer@demo.example",
                                    name = "Demo Buyer",
                                    isVerified = true,
                                    userType = UserType.BUYER
                                )
                                userRepository.seedUsers(listOf(mockBuyer))
                            }
                            productRepository.seedProducts(mockProducts)
                        }
                    } else {
                        // --- SANDBOX / PRODUCTION MODE BEHAVIOR ---
                        // We do NOT generate mock products or seed users.
                        // We only attempt to sync from the backend.
                        try {
                             // A sync failure is logged and dropped, so the dashboard still shows
                             // whatever the repository already holds.
                             productRepository.syncProducts()
                        } catch (e: Exception) {
                            Log.w("ProductDashboardVM", "Sync products error: ${e.message}")
                        }
                    }
                }

                // Calculate stats
                val stats = productRepository.getProductStats(userId, userType)
                // Stats are set before collection starts because each collected list copies these
                // stats and only replaces totalProducts.
                updateState {
                    copy(
                        stats = stats
                    )
                }

                // Start collecting filtered products dynamically in background
                startDataCollection()

                // Load sector names as categories
                if (uiState.value.categories.isEmpty()) {
                    // Categories load only while the list is empty, so refreshes after the first
                    // success skip this step.
                    categoriesJob?.cancel()
                    categoriesJob = viewModelScope.launch {
                        categoryRepository.getSectors()
                            .catch { error ->
                                updateState {
                                    // A category failure clears loading and sets an error even if
                                    // the products loaded.
                                    copy(isLoading = false, error = error.message ?: "Failed to load dashboard data")
                                }
                            }
                            .collect { sectors ->
                            val dynamicCategories = sectors.map { it.names["en"] ?: it.id }
                            // Each sector's English name is used, or its id when there is no "en"
                            // entry. For example, a sector with no "en" name shows its id.
                            updateState {
                                copy(
                                    categories = dynamicCategories
                                )
                            }
                        }
                    }
                }

            } catch (e: Exception) {
                // Catches failures of the steps awaited in this coroutine, such as the stats call.
                // The launched seeding, products and categories jobs handle their own errors.
                updateState {
                    copy(isLoading = false, error = e.message ?: "Failed to load dashboard data")
                }
            }
        }
    }

    /**
     * Apply filters and reload the product list
     */
    private fun applyFilters(filters: ProductFilters) {
        // Filters go into state first because startDataCollection reads uiState.value.filters when
        // it launches.
        updateState { copy(isLoading = true, filters = filters) }
        startDataCollection()
    }

    /**
     * Collect filtered products and update statistics dynamically
     */
    private fun startDataCollection() {
        // Only one collection may run: an older one for previous filters would otherwise keep
        // overwriting products.
        dataCollectionJob?.cancel()
        dataCollectionJob = viewModelScope.launch {
            // The filters are read once at launch, so later filter changes take effect only
            // through a new call that cancels this job.
            productRepository.getFilteredProducts(uiState.value.filters)
                .catch { error ->
                    updateState {
                        // An error clears loading but keeps the products from the last successful
                        // emission.
                        copy(error = error.message, isLoading = false)
                    }
                }
                .collect { products ->
                    // Keep the total count in step with the collected products
                    val updatedStats = uiState.value.stats.copy(totalProducts = products.size)

                    // Every emission clears loading. For example, a list of 12 products sets
                    // totalProducts to 12 whatever getProductStats returned.
                    updateState {
                        copy(
                            products = products,
                            stats = updatedStats,
                            isLoading = false
                        )
                    }
                }
        }
    }

    /**
     * Update category filter
     */
    private fun updateCategory(category: String?) {
        val newFilters = uiState.value.filters.copy(category = category)
        // selectedCategory is kept in state separately from filters.category. Both are set here,
        // and clearFilters resets both.
        updateState { copy(selectedCategory = category) }
        applyFilters(newFilters)
    }

    /**
     * Update price range filter
     */
    private fun updatePriceRange(min: Double?, max: Double?) {
        // Only the price bounds change; null leaves that side of the range open in the filters
        // passed on.
        val newFilters = uiState.value.filters.copy(
            minPrice = min,
            maxPrice = max
        )
        applyFilters(newFilters)
    }

    /**
     * Update search query
     */
    private fun updateSearchQuery(query: String) {
        // Blank input, such as "   ", is stored as null. This counts as no search, so the role
        // filter check in loadDashboardData can apply again.
        val newFilters = uiState.value.filters.copy(
            searchQuery = if (query.isBlank()) null else query
        )
        applyFilters(newFilters)
    }

    /**
     * Update sort option
     */
    private fun updateSortOption(sortBy: ProductSortOption) {
        val newFilters = uiState.value.filters.copy(sortBy = sortBy)
        applyFilters(newFilters)
    }

    /**
     * Clear all filters
     */
    private fun clearFilters() {
        // After the reset, a full load follows instead of applyFilters. Its role check can add the
        // role-based filter back when no category or search is set.
        updateState { copy(filters = ProductFilters(), selectedCategory = null) }
        loadDashboardData() // Reload with default filters
    }

    /**
     * Update location filters
     */
    private fun updateLocation(region: String?, zone: String?, woreda: String?, kebele: String?) {
        // All four location levels are replaced together, so any level passed as null is cleared
        // even if it was set before.
        val newFilters = uiState.value.filters.copy(
            region = region,
            zone = zone,
            woreda = woreda,
            kebele = kebele
        )
        applyFilters(newFilters)
    }

    /**
     * Update user type filter
     */
    private fun updateUserTypeFilter(userType: UserType?) {
        // A null userType removes the user type filter from the filters passed to applyFilters.
        val newFilters = uiState.value.filters.copy(
            userTypeFilter = userType
        )
        applyFilters(newFilters)
    }
}
