/*
 * Drives an advanced search screen. Each user edit to text, prices, location, the category
 * hierarchy or the other filters arrives as an event and is folded into one state object through
 * updateStateFlow. Location and category choices cascade: changing a level clears everything below
 * it and starts a collector that fills the next level's options. A search picks its data source
 * from the user type and whether a query is present, and each result collector empties the other
 * two result lists. Filters can be saved, reapplied or deleted for the signed-in user. Export
 * first shows a cost, then runs a payment, and only a successful payment leads to the export step.
 */
package com.renvavex.feature.search.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.base.models.PaymentProvider
import com.renvavex.core.base.models.PaymentType
import com.renvavex.core.domain.enums.SortOption
import com.renvavex.core.domain.models.PaymentResult
import com.renvavex.core.domain.models.PriceInfoFilter
import com.renvavex.core.domain.models.SearchFilter
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.domain.usecases.SubscriptionGateChecker
import com.renvavex.core.repository.BuyerRequirementRepository
import com.renvavex.core.repository.CategoryRepository
import com.renvavex.core.repository.LocationRepository
import com.renvavex.core.repository.PaymentRepository
import com.renvavex.core.repository.PriceInfoRepository
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.repository.SearchFilterRepository
import com.renvavex.core.repository.SubscriptionRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.UserSession
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.math.ceil

/**
 * Holds one search screen's state and reacts to AdvancedSearchEvent. Long-lived collectors started
 * in init keep sectors, regions, saved filters and subscription data current for the ViewModel's
 * lifetime.
 */
@HiltViewModel
class AdvancedSearchViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val buyerRequirementRepository: BuyerRequirementRepository,
    internal val subscriptionRepository: SubscriptionRepository,
    private val searchFilterRepository: SearchFilterRepository,
    private val userRepository: UserRepository,
    private val categoryRepository: CategoryRepository,
    private val locationRepository: LocationRepository,
    private val priceInfoRepository: PriceInfoRepository,
    private val paymentRepository: PaymentRepository,
    internal val subscriptionGateChecker: SubscriptionGateChecker
) : BaseViewModel<AdvancedSearchState, AdvancedSearchEvent>(AdvancedSearchState()) {

    /**
     * The category ids the user is subscribed to, kept up to date by SubscriptionObserver.
     */
    internal var subscribedCategories: List<String> = emptyList()

    /**
     * Refers to the running search coroutine, so a new search can cancel the previous one before
     * its collector writes stale results into state.
     */
    private var searchJob: Job? = null

    /**
     * Each call below launches its own coroutines and returns at once, so their order does not
     * delay the others. If no user is signed in, subscriptions and saved filters are simply never
     * loaded.
     */
    init {
        observeSubscriptions()
        loadSavedFilters()
        loadInitialData()
    }

    /**
     * The two collectors run side by side and keep replacing the top-level sector and region
     * options whenever their flows emit.
     */
    private fun loadInitialData() {
        viewModelScope.launch {
            categoryRepository.getSectors().collect { sectors ->
                updateStateFlow { it.copy(availableSectors = sectors) }
            }
        }
        viewModelScope.launch {
            locationRepository.getRegions().collect { regions ->
                updateStateFlow { it.copy(availableRegions = regions) }
            }
        }
    }

    /**
     * Both child coroutines run inside the same outer launch, so they are cancelled together with
     * viewModelScope.
     */
    private fun observeSubscriptions() {
        viewModelScope.launch {
            val userId = UserSession.userId ?: return@launch
            // The gate decides canUseAdvancedFilters and the current tariff; the subscribed
            // categories are kept in subscribedCategories.
            launch { observeSubscriptionGate(userId) }
            launch { SubscriptionObserver(this@AdvancedSearchViewModel, userId).observe() }
        }
    }

    /**
     * The saved list in state follows the repository flow, so saves and deletes made elsewhere
     * show up here when that flow emits again.
     */
    private fun loadSavedFilters() {
        viewModelScope.launch {
            UserSession.userId?.let {
                searchFilterRepository.getSavedFilters(it).collect { filters ->
                    updateStateFlow { s -> s.copy(savedFilters = filters) }
                }
            }
        }
    }

    /**
     * Copies a saved filter into the editable fields and remembers it as editingFilter. Prices go
     * back to text through Double, so a stored 500.0 appears as "500.0". If the id is not in an
     * emitted list, that emission is ignored. A failure to collect is shown as the error message.
     */
    private fun loadSpecificFilter(filterId: String) {
        viewModelScope.launch {
            try {
                val uid = UserSession.userId ?: return@launch
                // The flow is collected without end, so the fields are overwritten again each time
                // the saved list emits and still contains this id.
                searchFilterRepository.getSavedFilters(uid).collect { list ->
                    val filter = list.find { it.id == filterId }
                    if (filter != null) {
                        updateStateFlow {
                            it.copy(query = filter.query.orEmpty(), minPrice = filter.minPrice?.toString().orEmpty(), maxPrice = filter.maxPrice?.toString().orEmpty(), region = filter.region.orEmpty(), zone = filter.zone.orEmpty(), woreda = filter.woreda.orEmpty(), kebele = filter.kebele.orEmpty(), editingFilter = filter)
                        }
                    }
                }
            } catch (e: Exception) { updateStateFlow { it.copy(error = e.message) } }
        }
    }

    /**
     * Routes every UI event to a state change or a helper. Simple field edits are copied straight
     * into state. Search, save, export and the cascading pickers call the private helpers.
     */
    override fun onEvent(event: AdvancedSearchEvent) {
        when (event) {
            is AdvancedSearchEvent.Initialize -> {
                updateStateFlow { it.copy(userType = event.userType) }
                // A filter id is optional. Without one, only the user type is set and the form
                // keeps its current values.
                event.filterId?.let { loadSpecificFilter(it) }
            }
            is AdvancedSearchEvent.QueryChanged -> updateStateFlow { it.copy(query = event.query) }
            is AdvancedSearchEvent.MinPriceChanged -> updateStateFlow { it.copy(minPrice = event.price) }
            is AdvancedSearchEvent.MaxPriceChanged -> updateStateFlow { it.copy(maxPrice = event.price) }
            is AdvancedSearchEvent.RegionChanged -> {
                // Matches the incoming text against the English name, the id or any localized
                // name. This means either a label or an id from the UI finds the region.
                val region = uiState.value.availableRegions.find { it.names["en"] == event.region || it.id == event.region || it.names.values.contains(event.region) }
                // A new region makes every lower level invalid. The zone, woreda and kebele
                // values, their selected ids and their option lists are cleared before new zones
                // are loaded.
                updateStateFlow { it.copy(region = event.region, zone = "", selectedZoneId = "", woreda = "", selectedWoredaId = "", kebele = "", selectedKebeleId = "", availableZones = emptyList(), availableWoredas = emptyList(), availableKebeles = emptyList()) }
                // If no loaded region matches, the raw event text is used as the id. For example,
                // an empty string skips loading, while an unknown "X" still queries zones for "X".
                val regionId = region?.id ?: event.region
                if (regionId.isNotBlank()) loadZones(regionId)
            }
            is AdvancedSearchEvent.ZoneChanged -> {
                // Works like the region case one level down. It clears woreda and kebele and loads
                // woredas for the matched zone id, or for the raw text.
                val zone = uiState.value.availableZones.find { it.names["en"] == event.zone || it.id == event.zone || it.names.values.contains(event.zone) }
                updateStateFlow { it.copy(zone = event.zone, woreda = "", selectedWoredaId = "", kebele = "", selectedKebeleId = "", availableWoredas = emptyList(), availableKebeles = emptyList()) }
                val zoneId = zone?.id ?: event.zone
                if (zoneId.isNotBlank()) loadWoredas(zoneId)
            }
            is AdvancedSearchEvent.WoredaChanged -> {
                // Works like the region case one level down. It clears only the kebele and loads
                // kebeles for the matched woreda id, or for the raw text.
                val woreda = uiState.value.availableWoredas.find { it.names["en"] == event.woreda || it.id == event.woreda || it.names.values.contains(event.woreda) }
                updateStateFlow { it.copy(woreda = event.woreda, kebele = "", selectedKebeleId = "", availableKebeles = emptyList()) }
                val woredaId = woreda?.id ?: event.woreda
                if (woredaId.isNotBlank()) loadKebeles(woredaId)
            }
            is AdvancedSearchEvent.KebeleChanged -> updateStateFlow { it.copy(kebele = event.kebele) }
            is AdvancedSearchEvent.SectorChanged -> {
                val sector = uiState.value.availableSectors.find { it.id == event.sectorId }
                // A new sector clears group, class and item with their option lists, so no stale
                // lower choice is combined with the new division.
                updateStateFlow { it.copy(selectedDivision = event.sectorId, selectedGroup = null, availableGroups = emptyList(), selectedClass = null, availableClasses = emptyList(), selectedItem = null, availableItems = emptyList()) }
                loadGroups(event.sectorId)
            }
            is AdvancedSearchEvent.GroupChanged -> {
                val group = uiState.value.availableGroups.find { it.id == event.groupId }
                // Changing the group keeps the sector but resets class and item, then loads the
                // classes under the new group.
                updateStateFlow { it.copy(selectedGroup = event.groupId, selectedClass = null, availableClasses = emptyList(), selectedItem = null, availableItems = emptyList()) }
                loadClasses(event.groupId)
            }
            is AdvancedSearchEvent.ClassChanged -> {
                val classObj = uiState.value.availableClasses.find { it.id == event.classId }
                // Changing the class keeps sector and group, resets only the item, then loads the
                // items under this class.
                updateStateFlow { it.copy(selectedClass = event.classId, selectedItem = null, availableItems = emptyList()) }
                loadItems(event.classId)
            }
            is AdvancedSearchEvent.ItemChanged -> {
                val item = uiState.value.availableItems.find { it.id == event.itemId }
                // The item is the deepest level that searchProducts uses. Selecting it also loads
                // its sub-items for display.
                updateStateFlow { it.copy(selectedItem = event.itemId) }
                loadSubItems(event.itemId)
            }
            // Sub-item selection does not change the search state
            is AdvancedSearchEvent.SubItemChanged -> {}
            is AdvancedSearchEvent.OpenCategoryDialog -> updateStateFlow { it.copy(showCategoryDialog = true) }
            is AdvancedSearchEvent.CloseCategoryDialog -> updateStateFlow { it.copy(showCategoryDialog = false) }
            is AdvancedSearchEvent.CategoryToggled -> toggleCategory(event.category)
            is AdvancedSearchEvent.HasVideoToggled -> updateStateFlow { it.copy(hasVideo = event.hasVideo) }
            is AdvancedSearchEvent.MinRatingChanged -> updateStateFlow { it.copy(minRating = event.rating) }
            is AdvancedSearchEvent.SortOptionChanged -> updateStateFlow { it.copy(sortBy = event.sortOption) }
            is AdvancedSearchEvent.NearbyOnlyToggled -> updateStateFlow { it.copy(nearbyOnly = event.nearbyOnly) }
            is AdvancedSearchEvent.SearchRadiusChanged -> updateStateFlow { it.copy(searchRadius = event.radius) }
            is AdvancedSearchEvent.PerformSearch -> performSearch()
            is AdvancedSearchEvent.ResetFilters -> resetFilters()
            is AdvancedSearchEvent.SaveCurrentFilter -> saveCurrentFilter()
            is AdvancedSearchEvent.ApplyFilter -> applyFilter(event.filter)
            is AdvancedSearchEvent.DeleteFilter -> deleteFilter(event.filterId)
            is AdvancedSearchEvent.StartDateChanged -> updateStateFlow { it.copy(startDate = event.date) }
            is AdvancedSearchEvent.EndDateChanged -> updateStateFlow { it.copy(endDate = event.date) }
            is AdvancedSearchEvent.ExportResults -> initiateExportFlow()
            is AdvancedSearchEvent.ConfirmPaymentAndExport -> processPaymentAndExport()
            is AdvancedSearchEvent.CancelPayment -> updateStateFlow { it.copy(showPaymentConfirmation = false, isExporting = false, totalCost = 0.0) }
            is AdvancedSearchEvent.DismissUpsell -> updateStateFlow { it.copy(showPaymentConfirmation = false) }
        }
    }

    /**
     * Each loader launches a fresh collector on every call and keeps replacing its option list
     * whenever the repository flow emits.
     */
    private fun loadZones(regionId: String) { viewModelScope.launch { locationRepository.getZones(regionId).collect { zones -> updateStateFlow { it.copy(availableZones = zones) } } } }
    private fun loadWoredas(zoneId: String) { viewModelScope.launch { locationRepository.getWoredas(zoneId).collect { woredas -> updateStateFlow { it.copy(availableWoredas = woredas) } } } }
    private fun loadKebeles(woredaId: String) { viewModelScope.launch { locationRepository.getKebeles(woredaId).collect { kebeles -> updateStateFlow { it.copy(availableKebeles = kebeles) } } } }
    private fun loadGroups(parentId: String) { viewModelScope.launch { categoryRepository.getSubCategories(parentId).collect { groups -> updateStateFlow { it.copy(availableGroups = groups) } } } }
    private fun loadClasses(parentId: String) { viewModelScope.launch { categoryRepository.getSubCategories(parentId).collect { classes -> updateStateFlow { it.copy(availableClasses = classes) } } } }
    private fun loadItems(parentId: String) { viewModelScope.launch { categoryRepository.getSubCategories(parentId).collect { items -> updateStateFlow { it.copy(availableItems = items) } } } }
    /**
     * Sub-items are stored in availableSubItems. All four category levels are fetched by parent
     * id through getSubCategories.
     */
    private fun loadSubItems(parentId: String) { viewModelScope.launch { categoryRepository.getSubCategories(parentId).collect { subItems -> updateStateFlow { it.copy(availableSubItems = subItems) } } } }

    /**
     * Adds the category if it is absent and removes it if it is present, so sending the same value
     * twice leaves the selection unchanged.
     */
    private fun toggleCategory(category: String) {
        updateStateFlow { current -> val updated = if (current.selectedCategories.contains(category)) current.selectedCategories - category else current.selectedCategories + category; current.copy(selectedCategories = updated) }
    }

    /**
     * Clears filters, location, the category hierarchy and their option lists. The sort order,
     * nearbyOnly, searchRadius, userType, saved filters and current results are not part of this
     * copy and stay as they were.
     */
    private fun resetFilters() {
        updateStateFlow { it.copy(query = "", minPrice = "", maxPrice = "", region = "", zone = "", woreda = "", kebele = "", selectedCategories = emptyList(), hasVideo = false, minRating = 0f, error = null, startDate = null, endDate = null, selectedRegionId = "", selectedZoneId = "", selectedWoredaId = "", selectedKebeleId = "", availableZones = emptyList(), availableWoredas = emptyList(), availableKebeles = emptyList(), selectedGroup = null, selectedClass = null, selectedItem = null, selectedDivision = null, availableGroups = emptyList(), availableClasses = emptyList(), availableItems = emptyList(), availableSubItems = emptyList()) }
    }

    /**
     * Blocks the search if an advanced filter is set without the entitlement. Otherwise it marks
     * loading and starts one search coroutine that replaces any earlier one.
     */
    private fun performSearch() {
        val state = uiState.value
        // Only these fields count as advanced filters. A zone, woreda, kebele or category
        // hierarchy selection without a region does not trigger the gate.
        val hasAdvancedFilters = state.minPrice.isNotBlank() || state.maxPrice.isNotBlank() || state.region.isNotBlank() || state.selectedCategories.isNotEmpty() || state.hasVideo || state.minRating > 0f || state.nearbyOnly || state.startDate != null || state.endDate != null
        val isTextOnlySearch = state.query.isNotBlank() && !hasAdvancedFilters
        // For example, a query "rice" with every other field empty passes. Adding minPrice "10"
        // without canUseAdvancedFilters sets the error and returns before isLoading is touched.
        if (hasAdvancedFilters && !state.canUseAdvancedFilters && !isTextOnlySearch) {
            updateStateFlow { it.copy(error = "السين الخام متاحة للمشتركين المدفوعين") }; return
        }
        updateStateFlow { it.copy(isLoading = true, error = null) }
        // Cancelling first stops the old collector. Otherwise its later emissions could overwrite
        // results from this search.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            try {
                val currentState = uiState.value
                // userType is kept as a string. An empty or unknown value makes valueOf throw, and
                // the search then falls back to BUYER.
                val userTypeEnum = try { UserType.valueOf(currentState.userType) } catch (_: Exception) { UserType.BUYER }
                val isSupplier = userTypeEnum == UserType.SUPPLIER || userTypeEnum == UserType.OTHER_SERVICE_PROVIDER
                // A supplier or other service provider with a query gets both searches
                // concurrently. coroutineScope waits for both, and whichever collector emits last
                // decides which list is shown.
                if (currentState.query.isNotBlank() && isSupplier) {
                    coroutineScope {
                        launch { searchProducts(currentState, userTypeEnum) }
                        launch { searchRequirements(currentState) }
                    }
                    return@launch
                }
                // For any other user type, a query always means a product search.
                if (currentState.query.isNotBlank()) { searchProducts(currentState, userTypeEnum); return@launch }
                // Without a query, the user type picks the source: requirements for suppliers,
                // price info for price seekers, and products for everyone else.
                if (isSupplier) { searchRequirements(currentState) }
                else if (userTypeEnum == UserType.PRICE_SEEKER) { searchPriceInfo(currentState) }
                else { searchProducts(currentState, userTypeEnum) }
            } catch (e: CancellationException) { throw e
            } catch (e: Exception) { updateStateFlow { it.copy(isLoading = false, error = "البحث فشل: ${e.message}") } }
        }
    }

    /**
     * Builds the category id list, fetches the user's location only when distance matters, and
     * then collects product results into state until the flow ends or the job is cancelled.
     */
    internal suspend fun searchProducts(state: AdvancedSearchState, userType: UserType) {
        // The location is needed only for nearby filtering or distance sorting. If there is no
        // current user, null is passed.
        val currentLocation = if (state.nearbyOnly || state.sortBy == SortOption.DISTANCE_ASC) userRepository.getCurrentUser()?.location else null
        val categoryIds = when {
            // The hierarchy takes priority over selectedCategories. Its deepest selected level is
            // expanded with all its descendants. For example, division "A" with group "B" searches
            // "B" plus every id under "B".
            state.selectedDivision != null -> {
                val categoryName = state.selectedItem ?: state.selectedClass ?: state.selectedGroup ?: state.selectedDivision
                categoryName?.let { id ->
                    val ids = mutableListOf(id)
                    ids.addAll(categoryRepository.getAllDescendantIds(id).first())
                    ids.distinct()
                }
            }
            // Each selected name is turned into an id through the loaded option lists and expanded
            // with its descendants. A name with no match is passed through as it is. distinct
            // removes overlaps between the branches.
            state.selectedCategories.isNotEmpty() -> {
                state.selectedCategories.flatMap { catName ->
                    val id = findCategoryIdByName(catName)
                    if (id != null) {
                        val ids = mutableListOf(id)
                        ids.addAll(categoryRepository.getAllDescendantIds(id).first())
                        ids
                    } else listOf(catName)
                }.distinct()
            }
            else -> null
        }
        
        // Blank location fields become null. A price that does not parse, such as "abc", also
        // becomes null, so it sets no bound.
        productRepository.searchProductsAdvanced(
            query = state.query,
            categories = categoryIds,
            minPrice = state.minPrice.toDoubleOrNull(),
            maxPrice = state.maxPrice.toDoubleOrNull(),
            region = state.region.takeIf { it.isNotBlank() },
            zone = state.zone.takeIf { it.isNotBlank() },
            woreda = state.woreda.takeIf { it.isNotBlank() },
            kebele = state.kebele.takeIf { it.isNotBlank() },
            hasVideo = state.hasVideo,
            minRating = state.minRating.toDouble(),
            sortBy = state.sortBy,
            userType = userType,
            locationRadius = if (state.nearbyOnly) state.searchRadius else null,
            userLocation = currentLocation
        ).collect { products -> updateStateFlow { it.copy(isLoading = false, searchResultsProducts = products, searchResultsRequirements = emptyList(), searchResultsPriceInfo = emptyList()) } }
    }

    /**
     * Price info is filtered by one location string, not by separate levels. Dates, prices and the
     * query are passed as they are, with blank or unparseable values turned into null.
     */
    private suspend fun searchPriceInfo(state: AdvancedSearchState) {
        val query = state.query.takeIf { it.isNotBlank() }
        // Most specific non-blank location level wins
        val location = when {
            state.kebele.isNotBlank() -> state.kebele
            state.woreda.isNotBlank() -> state.woreda
            state.zone.isNotBlank() -> state.zone
            state.region.isNotBlank() -> state.region
            else -> null
        }
        val filter = PriceInfoFilter(
            location = location,
            minPrice = state.minPrice.toDoubleOrNull(),
            maxPrice = state.maxPrice.toDoubleOrNull(),
            searchQuery = query,
            startDate = state.startDate,
            endDate = state.endDate
        )
        // Each emission replaces the price info list and empties the product and requirement
        // results.
        priceInfoRepository.searchPriceInfo(filter).collect { info -> updateStateFlow { it.copy(isLoading = false, searchResultsPriceInfo = info, searchResultsProducts = emptyList(), searchResultsRequirements = emptyList()) } }
    }

    /**
     * Looks only in lists already loaded into state, in the order sectors, groups, classes, items,
     * and returns the first match. An item compares by its English name, or by its id when it has
     * no English name.
     */
    private fun findCategoryIdByName(name: String): String? {
        return uiState.value.availableSectors.find { (it.names["en"] ?: it.id) == name }?.id
            ?: uiState.value.availableGroups.find { (it.names["en"] ?: it.id) == name }?.id
            ?: uiState.value.availableClasses.find { (it.names["en"] ?: it.id) == name }?.id
            ?: uiState.value.availableItems.find { (it.names["en"] ?: it.id) == name }?.id
    }

    /**
     * Unlike the product search, categories are sent as the raw selected strings, with no id
     * lookup or descendant expansion. The location lookup follows the same rule as in
     * searchProducts.
     */
    internal suspend fun searchRequirements(state: AdvancedSearchState) {
        val currentLocation = if (state.nearbyOnly || state.sortBy == SortOption.DISTANCE_ASC) userRepository.getCurrentUser()?.location else null
        buyerRequirementRepository.searchRequirements(query = state.query, categories = state.selectedCategories.takeIf { it.isNotEmpty() }, region = state.region.takeIf { it.isNotBlank() }, zone = state.zone.takeIf { it.isNotBlank() }, woreda = state.woreda.takeIf { it.isNotBlank() }, kebele = state.kebele.takeIf { it.isNotBlank() }, minPrice = state.minPrice.toDoubleOrNull(), maxPrice = state.maxPrice.toDoubleOrNull(), locationRadius = if (state.nearbyOnly) state.searchRadius else null, userLocation = currentLocation)
        .collect { reqs -> updateStateFlow { it.copy(isLoading = false, searchResultsRequirements = reqs, searchResultsProducts = emptyList(), searchResultsPriceInfo = emptyList()) } }
    }

    /**
     * A signed-in user is required. Otherwise an error is shown and nothing is saved. Each save
     * gets a new random id, so saving the same form twice stores two filters.
     */
    private fun saveCurrentFilter() {
        viewModelScope.launch {
            val uid = UserSession.userId ?: run { updateStateFlow { it.copy(error = "يرجى تسجيل الدخول أولاً") }; return@launch }
            val state = uiState.value
            // The selected categories are stored as one comma-joined string. An empty selection
            // becomes null, and applyFilter splits the string back apart.
            val filter = SearchFilter(id = UUID.randomUUID().toString(), userId = uid, query = state.query.takeIf { it.isNotBlank() }, category = state.selectedCategories.joinToString(",").takeIf { it.isNotBlank() }, region = state.region.takeIf { it.isNotBlank() }, zone = state.zone.takeIf { it.isNotBlank() }, woreda = state.woreda.takeIf { it.isNotBlank() }, kebele = state.kebele.takeIf { it.isNotBlank() }, minPrice = state.minPrice.toDoubleOrNull(), maxPrice = state.maxPrice.toDoubleOrNull(), purpose = null, isSaved = true, createdAt = System.currentTimeMillis())
            try { searchFilterRepository.saveFilter(filter); updateStateFlow { it.copy(isFilterSaved = true) } }
            catch (e: Exception) { updateStateFlow { it.copy(error = "فشل في حفظ الفلتر: ${e.message}") } }
        }
    }

    /**
     * Overwrites only the fields a SearchFilter carries and then searches at once. The category
     * hierarchy and other flags keep whatever values they had.
     */
    internal fun applyFilter(filter: SearchFilter) {
        updateStateFlow { it.copy(query = filter.query ?: "", minPrice = filter.minPrice?.toString() ?: "", maxPrice = filter.maxPrice?.toString() ?: "", region = filter.region ?: "", zone = filter.zone ?: "", woreda = filter.woreda ?: "", kebele = filter.kebele ?: "", selectedCategories = filter.category?.split(",")?.filter { it.isNotBlank() } ?: emptyList()) }
        performSearch()
    }

    /**
     * Only failures are reported here. Success gives no message of its own.
     */
    private fun deleteFilter(filterId: String) {
        viewModelScope.launch {
            try { searchFilterRepository.deleteFilter(filterId) }
            catch (e: Exception) { updateStateFlow { it.copy(error = "فشل في حذف الفلتر: ${e.message}") } }
        }
    }

    /**
     * Counts the results across all three lists. When there are none, it returns without showing
     * the dialog.
     */
    private fun initiateExportFlow() {
        val count = uiState.value.searchResultsProducts.size + uiState.value.searchResultsRequirements.size + uiState.value.searchResultsPriceInfo.size
        if (count == 0) return
        // 20 per started batch of 10 results
        val totalCost = ceil(count / 10.0).toInt().coerceAtLeast(1) * 20.0
        // For example, 25 results give ceil(2.5) = 3 batches, so the cost is 60.0. A single result
        // costs 20.0.
        updateStateFlow { it.copy(showPaymentConfirmation = true, totalCost = totalCost) }
    }

    /**
     * Hides the confirmation and marks exporting before paying. Any result other than Success
     * resets isExporting and shows an error. Without a signed-in user, it returns before any state
     * change.
     */
    private fun processPaymentAndExport() {
        viewModelScope.launch {
            val uid = UserSession.userId ?: return@launch
            updateStateFlow { it.copy(isExporting = true, showPaymentConfirmation = false) }
            try {
                // items_count is derived back from the cost rather than from the lists. For
                // example, a cost of 60.0 gives 60.0 / 20 * 10 = 30.0.
                val metadata = mapOf("action" to "data_export", "items_count" to uiState.value.totalCost / 20 * 10)
                val result = paymentRepository.initiatePayment(uiState.value.totalCost, PaymentProvider.TELEBIRR, PaymentType.SUBSCRIPTION, uid, metadata)
                if (result is PaymentResult.Success) { exportResults() } else { updateStateFlow { it.copy(isExporting = false, error = "فشل الدفع") } }
            } catch (e: Exception) { updateStateFlow { it.copy(isExporting = false, error = "خطأ في الدفع: ${e.message}") } }
        }
    }

    /**
     * Runs in its own coroutine after the payment succeeds. Both success and failure clear
     * isLoading and isExporting, so the screen leaves the exporting state in either case.
     */
    private fun exportResults() {
        viewModelScope.launch {
            updateStateFlow { it.copy(isLoading = true) }
            try {
                delay(2000)
                updateStateFlow { it.copy(isLoading = false, isExporting = false, successMessage = "تم تصدير البيانات بنجاح") }
            } catch (e: Exception) { updateStateFlow { it.copy(isLoading = false, isExporting = false, error = "فشل التصدير: ${e.message}") } }
        }
    }
}
