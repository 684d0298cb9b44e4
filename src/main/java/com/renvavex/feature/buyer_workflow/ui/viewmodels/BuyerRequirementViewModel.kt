/*
 * Runs the buyer's requirement form: UI events go into onEvent, and each one replaces the state
 * object through updateStateFlow with a modified copy. Two cascading pickers feed the form: a
 * four-level location tree (region, zone, woreda, kebele) and a five-level category tree (sector,
 * group, class, item, sub item). Each level's list comes from collecting a repository flow inside
 * its own Job, and that Job is cancelled whenever a level above it changes. Category search can
 * fill every category level at once from a picked result's ancestors. Submit validates the form,
 * stores the requirement, and then either asks for payment or spends subscription credit and
 * matches suppliers.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.domain.models.BuyerRequirement
import com.renvavex.core.domain.models.PaymentResult
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.domain.usecases.MatchRequirementWithSuppliersUseCase
import com.renvavex.core.domain.usecases.RecommendNotificationCountUseCase
import com.renvavex.core.repository.BuyerRequirementRepository
import com.renvavex.core.repository.CategoryRepository
import com.renvavex.core.repository.LocationRepository
import com.renvavex.core.repository.SubscriptionRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.payment.domain.usecases.ProcessNotificationFeeUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.UUID
import javax.inject.Inject

/**
 * Hilt supplies all dependencies, and the view model starts from a default BuyerRequirementState.
 */
@HiltViewModel
class BuyerRequirementViewModel @Inject constructor(
    private val repository: BuyerRequirementRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val processNotificationFeeUseCase: ProcessNotificationFeeUseCase,
    private val recommendNotificationCountUseCase: RecommendNotificationCountUseCase,
    private val locationRepository: LocationRepository,
    private val categoryRepository: CategoryRepository,
    private val userRepository: UserRepository,
    private val matchRequirementWithSuppliersUseCase: MatchRequirementWithSuppliersUseCase
) : BaseViewModel<BuyerRequirementState, BuyerRequirementEvent>(BuyerRequirementState()) {

    /**
     * Holds the running category search. Each new query cancels it first, so results for an older
     * query cannot arrive late and overwrite results for a newer one.
     */
    private var searchJob: Job? = null

    /**
     * There is one Job per picker level. Cancelling a level's Job stops its flow, so a late
     * emission for a previously selected parent cannot replace the list of the newly selected one.
     */
    private var zonesJob: Job? = null
    private var woredasJob: Job? = null
    private var kebelesJob: Job? = null
    private var groupsJob: Job? = null
    private var classesJob: Job? = null
    private var itemsJob: Job? = null
    private var subItemsJob: Job? = null

    /**
     * Runs at construction, so the region and sector lists start filling before the first screen
     * needs them.
     */
    init {
        loadInitialData()
    }

    /**
     * Starts two independent collections that are never cancelled here, and each emission replaces
     * the whole list. Reset relies on these lists staying filled, because nothing restarts them.
     */
    private fun loadInitialData() {
        viewModelScope.launch {
            // Load all top-level regions
            locationRepository.getRegions().collect { regions ->
                updateStateFlow { it.copy(availableRegions = regions) }
            }
        }
        
        viewModelScope.launch {
            // Load all top-level categories (Sectors)
            categoryRepository.getSectors().collect { categories ->
                updateStateFlow { it.copy(availableSectors = categories) }
            }
        }
    }

    /**
     * Single entry point for the screen. Most events copy one field into state, while picker and
     * search events also start or cancel loads.
     */
    override fun onEvent(event: BuyerRequirementEvent) {
        when (event) {
            is BuyerRequirementEvent.ProductNameChanged -> {
                // The typed name is stored even when blank. A blank name neither cancels the
                // running search nor clears the earlier results.
                updateStateFlow { it.copy(productName = event.name) }
                if (event.name.isNotBlank()) {
                    searchJob?.cancel()
                    searchJob = viewModelScope.launch {
                        categoryRepository.searchCategories(event.name).collect { results ->
                            updateStateFlow { it.copy(searchResults = results) }
                        }
                    }
                }
            }
            is BuyerRequirementEvent.SearchQueryChanged -> {
                // Cancels before the blank check, so clearing the query also stops any search
                // still in flight.
                searchJob?.cancel()
                // Trimming makes a query of spaces count as blank, and a query like " cement "
                // searches for "cement".
                val query = event.query.trim()
                if (query.isBlank()) {
                    updateStateFlow { it.copy(searchResults = emptyList(), isSearching = false) }
                } else {
                    // isSearching stays true until the flow emits its first result list.
                    updateStateFlow { it.copy(isSearching = true) }
                    searchJob = viewModelScope.launch {
                        categoryRepository.searchCategories(query).collect { results ->
                            updateStateFlow { it.copy(searchResults = results, isSearching = false) }
                        }
                    }
                }
            }
            is BuyerRequirementEvent.SearchResultSelected -> {
                // The selected result is captured once, so later edits to the search list do not
                // change what this coroutine resolves.
                val cat = event.result
                viewModelScope.launch {
                    // Resolve ancestors for full hierarchy
                    categoryRepository.getAncestorIds(cat.id).collect { ancestorIds ->
                        val resolvedSectorId = ancestorIds?.getOrNull(0)
                        // The ancestor ids are read by position from the sector downwards, and any
                        // missing position gives null. For example, a list [S, G] selects sector S
                        // and group G and leaves class and item null. A null list leaves every
                        // level null.
                        val resolvedGroupId  = ancestorIds?.getOrNull(1)
                        val resolvedClassId  = ancestorIds?.getOrNull(2)
                        val resolvedItemId   = ancestorIds?.getOrNull(3)

                        // Always load all ancestor levels so the tree expands: each level's
                        // list comes from the resolved level above it.
                        resolvedSectorId?.let { loadGroups(it) }
                        // The calls must run top down. Each load cancels the Jobs of the levels
                        // below it, so calling loadGroups after loadSubItems would stop the sub
                        // item collection.
                        resolvedGroupId?.let { loadClasses(it) }
                        resolvedClassId?.let { loadItems(it) }
                        resolvedItemId?.let { loadSubItems(it) }

                        // Clearing searchResults closes the search list.
                        // selectedSubItemId is set to cat.id whatever its level, so it wins the
                        // categoryId chain at submit.
                        updateStateFlow {
                            // This runs again on every emission of the ancestor flow, each time
                            // repeating the loads and overwriting the selections with the latest
                            // ancestors.
                            it.copy(
                                productName          = cat.name,
                                isService            = checkIfService(cat.name),
                                selectedSectorId     = resolvedSectorId,
                                selectedGroupId      = resolvedGroupId,
                                selectedClassId      = resolvedClassId,
                                selectedItemId       = resolvedItemId,
                                selectedSubItemId    = cat.id, // The leaf is the full product
                                searchResults        = emptyList()
                            )
                        }
                    }
                }
            }
            
            is BuyerRequirementEvent.AddCustomProduct -> {
                // "CUSTOM" fills every level below the selected sector, so the categoryId chain
                // at submit resolves to it.
                updateStateFlow { it.copy(
                    productName = event.name,
                    // Set basic state for custom products
                    selectedGroupId = "CUSTOM",
                    selectedClassId = "CUSTOM",
                    selectedItemId = "CUSTOM",
                    selectedSubItemId = "CUSTOM",
                    searchResults = emptyList()
                ) }
            }

            is BuyerRequirementEvent.SectorChanged -> {
                // Every lower selection and list is cleared before the new groups load, so a
                // group, class or item from the old sector cannot survive into the new one.
                updateStateFlow { it.copy(
                    selectedSectorId = event.id,
                    selectedGroupId = null,
                    selectedClassId = null,
                    selectedItemId = null,
                    selectedSubItemId = null,
                    availableGroups = emptyList(),
                    availableClasses = emptyList(),
                    availableItems = emptyList(),
                    availableSubItems = emptyList()
                ) }
                loadGroups(event.id)
            }
            is BuyerRequirementEvent.GroupChanged -> {
                // The same reset as for a sector change, one level down: the sector and the group
                // list stay unchanged.
                updateStateFlow { it.copy(
                    selectedGroupId = event.id,
                    selectedClassId = null,
                    selectedItemId = null,
                    selectedSubItemId = null,
                    availableClasses = emptyList(),
                    availableItems = emptyList(),
                    availableSubItems = emptyList()
                ) }
                loadClasses(event.id)
            }
            is BuyerRequirementEvent.ClassChanged -> {
                // Clears only item and sub item data. The class list stays, because it depends on
                // the group and not on the class.
                updateStateFlow { it.copy(
                    selectedClassId = event.id,
                    selectedItemId = null,
                    selectedSubItemId = null,
                    availableItems = emptyList(),
                    availableSubItems = emptyList()
                ) }
                loadItems(event.id)
            }
            is BuyerRequirementEvent.ItemChanged -> {
                // Only the sub item selection and list depend on the item, so only those are
                // reset.
                updateStateFlow { it.copy(
                    selectedItemId = event.id,
                    selectedSubItemId = null,
                    availableSubItems = emptyList()
                ) }
                loadSubItems(event.id)
            }
            is BuyerRequirementEvent.SubItemChanged -> {
                // Looks the name up in the currently loaded sub items. If the id is not in that
                // list, the existing product name is kept, and isService is recomputed from
                // whichever name is used.
                val subItemName = uiState.value.availableSubItems.find { it.id == event.id }?.name ?: uiState.value.productName
                updateStateFlow { it.copy(
                    selectedSubItemId = event.id,
                    productName = subItemName,
                    isService = checkIfService(subItemName)
                ) }
            }
            is BuyerRequirementEvent.RegionChanged -> {
                // Changing the region invalidates every lower location level, so all of them are
                // cleared before zones load.
                updateStateFlow { it.copy(
                    selectedRegionId = event.id,
                    selectedZoneId = null,
                    selectedWoredaId = null,
                    selectedKebeleId = null,
                    availableZones = emptyList(),
                    availableWoredas = emptyList(),
                    availableKebeles = emptyList()
                ) }
                // loadZones also cancels any woreda and kebele collections still running for the
                // old region.
                loadZones(event.id)
            }
            is BuyerRequirementEvent.ZoneChanged -> {
                updateStateFlow { it.copy(
                    selectedZoneId = event.id,
                    selectedWoredaId = null,
                    selectedKebeleId = null,
                    availableWoredas = emptyList(),
                    availableKebeles = emptyList()
                ) }
                // A null zone only clears the lower levels, and no woreda load starts.
                event.id?.let { loadWoredas(it) }
            }
            is BuyerRequirementEvent.WoredaChanged -> {
                updateStateFlow { it.copy(
                    selectedWoredaId = event.id,
                    selectedKebeleId = null,
                    availableKebeles = emptyList()
                ) }
                // A null woreda leaves the kebele selection and list cleared, with no new load.
                event.id?.let { loadKebeles(it) }
            }
            is BuyerRequirementEvent.KebeleChanged -> updateStateFlow { it.copy(selectedKebeleId = event.id) }
            is BuyerRequirementEvent.SpecificAddressDescriptionChanged -> updateStateFlow { it.copy(specificAddressDescription = event.address) }
            
            is BuyerRequirementEvent.NotificationLimitChanged -> updateStateFlow { it.copy(notificationLimit = event.limit) }
            is BuyerRequirementEvent.DescriptionChanged -> updateStateFlow { it.copy(detailedDescription = event.desc) }
            is BuyerRequirementEvent.DeliveryDateChanged -> updateStateFlow { it.copy(deliveryDate = event.date) }
            is BuyerRequirementEvent.QuantityChanged -> updateStateFlow { it.copy(quantity = event.quantity) }
            is BuyerRequirementEvent.MinPriceChanged -> updateStateFlow { it.copy(minPrice = event.price) }
            is BuyerRequirementEvent.MaxPriceChanged -> updateStateFlow { it.copy(maxPrice = event.price) }
            is BuyerRequirementEvent.UnitChanged -> updateStateFlow { it.copy(unit = event.unit) }
            is BuyerRequirementEvent.SpecificationsChanged -> updateStateFlow { it.copy(specifications = event.specifications) }
            is BuyerRequirementEvent.IsServiceToggled -> updateStateFlow { it.copy(isService = event.isService) }
            
            is BuyerRequirementEvent.LocationOptionChanged -> {
                // Changing the location option can overwrite region and zone selections made by
                // hand earlier.
                handleLocationOptionChanged(event.option)
            }
            is BuyerRequirementEvent.Submit -> submitRequirement()
            is BuyerRequirementEvent.Reset -> updateStateFlow {
                // Builds a fresh default state but carries over the region and sector lists,
                // because the init collections that filled them are not started again.
                BuyerRequirementState(
                    availableRegions = it.availableRegions,
                    availableSectors = it.availableSectors
                )
            }
            is BuyerRequirementEvent.PaymentRedirected -> updateStateFlow { it.copy(paymentRequirementId = null) }
            is BuyerRequirementEvent.GPSCoordinatesChanged -> {
                // Stored as given and sent with the requirement at submit. The coordinates do not
                // change the region or zone selection.
                updateStateFlow { it.copy(
                    latitude = event.lat,
                    longitude = event.lon
                ) }
            }

            is BuyerRequirementEvent.RequestAiNotificationRecommendation -> requestAiRecommendation()
            is BuyerRequirementEvent.ApplyNotificationRecommendation -> applyNotificationRecommendation()
            is BuyerRequirementEvent.DismissRecommendation -> updateStateFlow { it.copy(notificationRecommendation = null) }
            is BuyerRequirementEvent.PreferNegotiableChanged -> updateStateFlow { it.copy(preferNegotiable = event.prefer) }
            is BuyerRequirementEvent.PreferDeliveryIncludedChanged -> updateStateFlow { it.copy(preferDeliveryIncluded = event.prefer) }
        }
    }

    /**
     * Stores the chosen option first, then fills the location pickers for PROFILE or GPS. Any
     * other option changes only the stored option.
     */
    private fun handleLocationOptionChanged(option: LocationOption) {
        updateStateFlow { it.copy(locationOption = option) }
        when (option) {
            LocationOption.PROFILE -> {
                viewModelScope.launch {
                    try {
                        // Reads the current user inside a coroutine, since the call may suspend. A
                        // null user falls through to the fixed default ids below.
                        val user = userRepository.getCurrentUser()
                        // A missing or blank profile region or zone is replaced by the fixed ids
                        // "REG_ADAA" and "SUB_BOLE", so the region and zone checks at submit pass.
                        val profileRegionId = user?.region?.takeIf { it.isNotBlank() } ?: "REG_ADAA"
                        val profileZoneId = user?.zone?.takeIf { it.isNotBlank() } ?: "SUB_BOLE"
                        // Woreda and kebele have no default and stay null when the profile lacks
                        // them.
                        val profileWoredaId = user?.woreda
                        val profileKebeleId = user?.kebele
                        
                        // Selections are set before their lists load, so the pickers hold the ids
                        // while the matching lists are still arriving.
                        updateStateFlow { it.copy(
                            selectedRegionId = profileRegionId,
                            selectedZoneId = profileZoneId,
                            selectedWoredaId = profileWoredaId,
                            selectedKebeleId = profileKebeleId
                        ) }
                        
                        // Order matters here: loadZones cancels the woreda and kebele Jobs, and
                        // loadWoredas cancels the kebele Job. Running them in any other order
                        // would stop a collection that was just started.
                        loadZones(profileRegionId)
                        loadWoredas(profileZoneId)
                        // Kebeles are loaded only when the profile has a woreda.
                        if (profileWoredaId != null) {
                            loadKebeles(profileWoredaId)
                        }
                    } catch (e: Exception) {
                        // Fall back to the default location
                        updateStateFlow { it.copy(
                            selectedRegionId = "REG_ADAA",
                            selectedZoneId = "SUB_BOLE"
                        ) }
                        // The fallback sets only region and zone and loads only zones. The woreda
                        // and kebele selections keep whatever values they had before.
                        loadZones("REG_ADAA")
                    }
                }
            }
            LocationOption.GPS -> {
                // GPS mode uses the same fixed default region and zone and clears the lower
                // levels. The coordinates themselves arrive separately through
                // GPSCoordinatesChanged.
                updateStateFlow { it.copy(
                    selectedRegionId = "REG_ADAA",
                    selectedZoneId = "SUB_BOLE",
                    selectedWoredaId = null,
                    selectedKebeleId = null
                ) }
                // Only zones are loaded. Woreda and kebele lists stay as they were until a zone
                // event triggers their loads.
                loadZones("REG_ADAA")
            }
            else -> {}
        }
    }

    /**
     * Woredas and kebeles depend on the zone, so their Jobs are cancelled together with the zone
     * Job.
     */
    private fun loadZones(regionId: String) {
        zonesJob?.cancel()
        woredasJob?.cancel()
        kebelesJob?.cancel()
        zonesJob = viewModelScope.launch {
            locationRepository.getZones(regionId).collect { zones ->
                updateStateFlow { it.copy(availableZones = zones) }
            }
        }
    }

    /**
     * Cancels the kebele Job too, because kebeles belong to the old woreda.
     */
    private fun loadWoredas(zoneId: String) {
        woredasJob?.cancel()
        kebelesJob?.cancel()
        woredasJob = viewModelScope.launch {
            locationRepository.getWoredas(zoneId).collect { woredas ->
                updateStateFlow { it.copy(availableWoredas = woredas) }
            }
        }
    }

    /**
     * Cancels only its own Job, since kebele is the last location level.
     */
    private fun loadKebeles(woredaId: String) {
        kebelesJob?.cancel()
        kebelesJob = viewModelScope.launch {
            locationRepository.getKebeles(woredaId).collect { kebeles ->
                updateStateFlow { it.copy(availableKebeles = kebeles) }
            }
        }
    }

    /**
     * The checks run in order, and the first failure sets error and returns without launching
     * anything. They read uiState.value at the moment of the call.
     */
    private fun submitRequirement() {
        // Without a session user, the requirement is filed under these placeholder values.
        val buyerId = UserSession.userId ?: "unknown_buyer"
        val buyerName = UserSession.userName ?: "Unknown Buyer"
        
        if (uiState.value.productName.isBlank()) {
            updateStateFlow { it.copy(error = "Product Name is required") }
            return
        }
        // Only region and zone are required here. Woreda and kebele are optional.
        if (uiState.value.selectedRegionId == null || uiState.value.selectedZoneId == null) {
            updateStateFlow { it.copy(error = "Region and Zone are mandatory") }
            return
        }
        // Only a sector is required, not a deeper category level.
        if (uiState.value.selectedSectorId == null) {
            updateStateFlow { it.copy(error = "Please select a Sector") }
            return
        }
        // A limit of zero or below is rejected, so the fee and subscription comparison below
        // always use a positive count.
        if (uiState.value.notificationLimit <= 0) {
            updateStateFlow { it.copy(error = "Please select a Notification Limit") }
            return
        }
        // Quantity is required only for goods. A service may be submitted with a quantity of zero.
        if (!uiState.value.isService && uiState.value.quantity <= 0) {
            updateStateFlow { it.copy(error = "Quantity is required for goods") }
            return
        }

        viewModelScope.launch {
            // Clears any earlier validation error as loading begins.
            updateStateFlow { it.copy(isLoading = true, error = null) }
            try {
                // Human-readable names instead of raw IDs for specific address
                val rName = uiState.value.availableRegions
                    .find { it.id == uiState.value.selectedRegionId }
                    ?.getLocalName("en")?.takeIf { it.isNotBlank() } ?: uiState.value.selectedRegionId ?: ""
                // Zone, woreda and kebele use the same lookup, but they can end up null because
                // their ids may be null.
                val zName = uiState.value.availableZones
                    .find { it.id == uiState.value.selectedZoneId }
                    ?.getLocalName("en")?.takeIf { it.isNotBlank() } ?: uiState.value.selectedZoneId
                val wName = uiState.value.availableWoredas
                    .find { it.id == uiState.value.selectedWoredaId }
                    ?.getLocalName("en")?.takeIf { it.isNotBlank() } ?: uiState.value.selectedWoredaId
                val kName = uiState.value.availableKebeles
                    .find { it.id == uiState.value.selectedKebeleId }
                    ?.getLocalName("en")?.takeIf { it.isNotBlank() } ?: uiState.value.selectedKebeleId

                // listOfNotNull drops null levels, and a blank region is excluded first. For
                // example, region "A", zone "B" and no woreda or kebele give "A, B".
                val displayAddress = listOfNotNull(rName.takeIf { it.isNotBlank() }, zName, wName, kName)
                    .joinToString(", ")

                // A new random id is created on each submit, so submitting again stores a separate
                // requirement.
                val reqId = UUID.randomUUID().toString()
                // category takes the deepest non-null selection. For example, sector S and group G
                // with nothing below give G, and after AddCustomProduct it resolves to "CUSTOM".
                val requirement = BuyerRequirement(
                    id = reqId,
                    buyerId = buyerId,
                    buyerName = buyerName,
                    productName = uiState.value.productName.trim(),
                    deliveryPlace = displayAddress.ifBlank { 
                        // Used only when every address part is blank: the free-text address, or
                        // "Unspecified" when that is blank too.
                        if (uiState.value.specificAddressDescription.isBlank()) "Unspecified" 
                        else uiState.value.specificAddressDescription 
                    },
                    region = rName,
                    zone = zName,
                    woreda = wName,
                    kebele = kName,
                    deliveryDescription = uiState.value.detailedDescription.trim().ifBlank { uiState.value.specificAddressDescription.trim() },
                    deliveryDate = uiState.value.deliveryDate,
                    quantity = uiState.value.quantity,
                    latitude = uiState.value.latitude,
                    longitude = uiState.value.longitude,
                    minPrice = uiState.value.minPrice,
                    maxPrice = uiState.value.maxPrice,
                    unit = uiState.value.unit,
                    specifications = uiState.value.specifications.trim(),
                    category = uiState.value.selectedSubItemId ?: uiState.value.selectedItemId ?: uiState.value.selectedClassId ?: uiState.value.selectedGroupId ?: uiState.value.selectedSectorId ?: "",
                    notificationLimit = uiState.value.notificationLimit,
                    isService = uiState.value.isService,
                    preferNegotiable = uiState.value.preferNegotiable,
                    preferDeliveryIncluded = uiState.value.preferDeliveryIncluded
                )
                // The requirement is stored before the subscription check, so it exists even when
                // the payment sheet is shown or the fee fails. paymentRequirementId carries it to
                // the payment step.
                repository.createRequirement(requirement)

                // Without enough subscription credit the user has to pay for the notifications
                val activeSubscription = subscriptionRepository.getActiveNotificationSubscription(buyerId).first()
                // Read after the suspending calls, so it reflects the limit in state at this point
                // rather than at the tap.
                val currentLimit = uiState.value.notificationLimit
                
                // Payment is needed when there is no subscription or its remaining count is below
                // the limit. For example, 5 remaining against a limit of 10 requires payment,
                // while 10 remaining against 10 uses credit.
                if (activeSubscription == null || activeSubscription.remainingNotifications < currentLimit) {
                    updateStateFlow { 
                        it.copy(
                            isLoading = false, 
                            paymentRequirementId = requirement.id,
                            requirePayment = true
                        ) 
                    }
                    // Stops here without matching suppliers or setting isSuccess. The UI reacts to
                    // requirePayment and paymentRequirementId instead.
                    return@launch
                }

                // Charges the full limit against subscription credit and links the charge to the
                // stored requirement through its id.
                val feeResult = processNotificationFeeUseCase(
                    userId = buyerId,
                    quantity = currentLimit,
                    paymentMethod = "SUBSCRIPTION_CREDIT",
                    productId = requirement.id,
                    userType = UserType.BUYER
                )

                // A non-success result clears isLoading but sets neither isSuccess nor error, and
                // suppliers are not matched.
                if (feeResult !is PaymentResult.Success) {
                    // Payment failed
                    updateStateFlow { it.copy(isLoading = false, paymentRequirementId = requirement.id) }
                    // Leaves paymentRequirementId set, but requirePayment is not set on this path.
                    return@launch
                }

                // Notify matching suppliers
                matchRequirementWithSuppliersUseCase(requirement)

                // isSuccess is set only after matching returns without throwing.
                updateStateFlow { it.copy(isLoading = false, isSuccess = true) }
            } catch (e: Exception) {
                // Catches failures from any step, including those after createRequirement, so the
                // requirement may already be stored when this error shows.
                updateStateFlow { it.copy(isLoading = false, error = e.message ?: "Unknown error") }
            }
        }
    }

    // AI Recommendations
    private fun requestAiRecommendation() {
        // Takes one snapshot of state, so edits made while the recommendation loads are not used.
        val state = uiState.value
        // buyerId holds the deepest selected category id. Without at least a sector, nothing is
        // requested.
        val buyerId = state.selectedSubItemId ?: state.selectedItemId ?: state.selectedClassId ?: state.selectedGroupId ?: state.selectedSectorId ?: return

        viewModelScope.launch {
            try {
                // Missing prices are sent as 0.0, and a missing zone as "".
                val rec = recommendNotificationCountUseCase(
                    productCategory = buyerId,
                    priceRange = Pair(state.minPrice ?: 0.0, state.maxPrice ?: 0.0),
                    location = state.selectedZoneId ?: "",
                    isSupplier = false
                )
                // showRecommendation is set here, while Dismiss and Apply only clear
                // notificationRecommendation.
                updateStateFlow { it.copy(notificationRecommendation = rec, showRecommendation = true) }
            } catch (e: Exception) {
                // Silent fail OK
            }
        }
    }

    private fun applyNotificationRecommendation() {
        // Does nothing when no recommendation is held, for example after a dismiss.
        val rec = uiState.value.notificationRecommendation ?: return
        updateStateFlow { it.copy(
            notificationLimit = rec.recommendedCount,
            notificationRecommendation = null // clear after applying
        ) }
    }

    /**
     * Case-insensitive substring match, so "Equipment Rental" counts as a service because it
     * contains "Rent". The result only sets isService, which the user can still change with
     * IsServiceToggled.
     */
    private fun checkIfService(name: String): Boolean {
        return name.contains("Service", ignoreCase = true) || 
               name.contains("Fees", ignoreCase = true) ||
               name.contains("Rent", ignoreCase = true)
    }

    /**
     * Each call replaces the previous collection with a new one of the children of parentId and
     * stops those of the levels below.
     */
    private fun loadGroups(parentId: String) {
        groupsJob?.cancel()
        classesJob?.cancel()
        itemsJob?.cancel()
        subItemsJob?.cancel()
        groupsJob = viewModelScope.launch {
            categoryRepository.getSubCategories(parentId).collect { groups ->
                updateStateFlow { it.copy(availableGroups = groups) }
            }
        }
    }

    /**
     * The group Job is left running, because the group list depends on the sector and not on the
     * selected group.
     */
    private fun loadClasses(parentId: String) {
        classesJob?.cancel()
        itemsJob?.cancel()
        subItemsJob?.cancel()
        classesJob = viewModelScope.launch {
            categoryRepository.getSubCategories(parentId).collect { classes ->
                updateStateFlow { it.copy(availableClasses = classes) }
            }
        }
    }

    /**
     * Classes stay loaded, and only the item and sub item collections restart.
     */
    private fun loadItems(parentId: String) {
        itemsJob?.cancel()
        subItemsJob?.cancel()
        itemsJob = viewModelScope.launch {
            categoryRepository.getSubCategories(parentId).collect { items ->
                updateStateFlow { it.copy(availableItems = items) }
            }
        }
    }

    /**
     * Sub items are the last category level, so only their own Job is replaced.
     */
    private fun loadSubItems(parentId: String) {
        subItemsJob?.cancel()
        subItemsJob = viewModelScope.launch {
            categoryRepository.getSubCategories(parentId).collect { subItems ->
                updateStateFlow { it.copy(availableSubItems = subItems) }
            }
        }
    }
}
