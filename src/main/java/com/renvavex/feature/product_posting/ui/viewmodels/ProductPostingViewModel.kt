/*
 * Drives a five-step wizard that creates a new product listing or edits an existing one. Every
 * form field lives in one immutable ProductPostingState, and each event replaces that state
 * through updateStateFlow. onEvent is the single entry point. Plain field events copy values in.
 * Picking a level in the category or location hierarchy clears the deeper levels and launches a
 * loader that fills in the next level's options. NextStep and PreviousStep move between steps,
 * with validation on some of them. When savedStateHandle holds a productId, init loads that
 * product and submission updates it instead of creating a new one. Submission checks the session
 * and the seller's tax id, validates again, saves the product, and then either spends notification
 * credits or flags that payment is required.
 */
package com.renvavex.feature.product_posting.ui.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.domain.models.PaymentResult
import com.renvavex.core.domain.models.Product
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.domain.usecases.RecommendNotificationCountUseCase
import com.renvavex.core.repository.CategoryRepository
import com.renvavex.core.repository.LocationRepository
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.repository.SubscriptionRepository
import com.renvavex.core.repository.UserProfileRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.payment.domain.usecases.ProcessNotificationFeeUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Hilt supplies the repositories and use cases. The only value read from savedStateHandle is
 * "productId", and that one value decides between create mode and edit mode.
 */
@HiltViewModel
class ProductPostingViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val processNotificationFeeUseCase: ProcessNotificationFeeUseCase,
    private val recommendNotificationCountUseCase: RecommendNotificationCountUseCase,
    private val locationRepository: LocationRepository,
    private val categoryRepository: CategoryRepository,
    private val userRepository: UserRepository,
    private val userProfileRepository: UserProfileRepository,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel<ProductPostingState, ProductPostingEvent>(ProductPostingState()) {

    /**
     * Holds the running category-search collector, so a new name or query can cancel it before
     * starting another. Without this, an older query's flow could keep emitting and overwrite
     * newer results.
     */
    private var searchJob: Job? = null
    /**
     * Only loadGroups uses a stored job. The class, item and sub-item loaders start collectors
     * without keeping a handle to them.
     */
    private var groupsJob: Job? = null
    /**
     * Set only when an existing product is loaded, so saving an edit keeps the original creation
     * time. It stays null for new products, and submission then stamps the current time.
     */
    private var originalCreatedAt: Long? = null
    /**
     * Read once at construction. When it is non-null it turns on edit mode, becomes the saved
     * product's id, and makes submission call updateProduct instead of createProduct.
     */
    private val productId: String? = savedStateHandle["productId"]

    /**
     * Each of these calls launches its own coroutine, so regions, sectors, the profile check and
     * the product load run concurrently and finish in any order.
     */
    init {
        loadInitialData()
        checkProfileCompletion()
        if (productId != null) {
            // The edit flags are set synchronously, before the load coroutine runs. While
            // isLoading is true, performProductSubmission returns early, so a submit cannot race
            // the product load.
            updateStateFlow { it.copy(isEditMode = true, isLoading = true) }
            loadExistingProduct(productId)
        }
    }

    /**
     * Copies the stored product into the form state field by field. Every hierarchy selection id
     * is cleared, so a submit with no new picks falls back to category, which here holds the
     * stored category id.
     */
    private fun loadExistingProduct(id: String) {
        viewModelScope.launch {
            updateStateFlow { it.copy(isLoading = true) }
            try {
                // A null product and a thrown exception both end with isLoading false. The first
                // sets a fixed message; the second uses the exception's message.
                val product = productRepository.getProductById(id)
                if (product != null) {
                    originalCreatedAt = product.createdAt
                    // Delivery options are stored as one comma-joined string and split back into a
                    // set. For example, "PICKUP,,DELIVERY" becomes {PICKUP, DELIVERY}, and an
                    // empty string becomes an empty set rather than {""}. A null notificationLimit
                    // keeps the state's current value.
                    updateStateFlow { state ->
                        state.copy(
                            isLoading = false,
                            name = product.name,
                            description = product.description,
                            price = product.price,
                            quantity = product.quantity,
                            unit = product.unit,
                            classification = product.classification,
                            region = product.region,
                            zone = product.zone,
                            woreda = product.woreda,
                            kebele = product.kebele,
                            specificAddressDescription = product.locationDescription ?: "",
                            imageUrl = product.imageUrl,
                            videoUrl = product.videoUrl,
                            latitude = product.latitude,
                            longitude = product.longitude,
                            qrData = product.qrData,
                            deliveryOptions = product.deliveryOptions.split(",").filter { o -> o.isNotBlank() }.toSet(),
                            notificationLimit = product.notificationLimit ?: state.notificationLimit,
                            isLiveMode = product.isLive,
                            isNegotiable = product.isNegotiable,
                            priceIncludesDelivery = product.priceIncludesDelivery,
                            availableAreas = product.availableAreas.toSet(),
                            showProfileDetails = product.showProfileDetails,
                            selectedDivisionId = null,
                            selectedGroupId = null,
                            selectedClassId = null,
                            selectedItemId = null,
                            selectedSubItemId = null,
                            selectedClassificationId = product.category, // Use the general category field as ID
                            // With no level picked again, submitting keeps the stored category id.
                            category = product.category
                        )
                    }
                } else {
                    // The form stays in edit mode with whatever values it had before the load.
                    updateStateFlow { it.copy(isLoading = false, error = "Product not found") }
                }
            } catch (e: Exception) {
                updateStateFlow { it.copy(isLoading = false, error = e.message) }
            }
        }
    }

    /**
     * With no session user this does nothing. A missing profile or a blank tax id sets the code
     * "TAX_ID_MISSING", which differs from the "TAX_ID_REQUIRED" code set at submit. Lookup
     * failures are swallowed, so they produce no error at all.
     */
    private fun checkProfileCompletion() {
        val userId = UserSession.userId ?: return
        viewModelScope.launch {
            try {
                val profile = userProfileRepository.getUserProfile(userId)
                if (profile == null || profile.taxId.isNullOrBlank()) {
                    updateStateFlow { it.copy(error = "TAX_ID_MISSING") }
                }
            } catch (e: Exception) {
                // Ignore
            }
        }
    }

    /**
     * Both collectors run for the ViewModel's lifetime. Each emission replaces the whole list of
     * regions or sectors that the first hierarchy level matches against.
     */
    private fun loadInitialData() {
        viewModelScope.launch {
            locationRepository.getRegions().collect { regions ->
                updateStateFlow { it.copy(availableRegions = regions) }
            }
        }
        viewModelScope.launch {
            categoryRepository.getSectors().collect { sectors ->
                updateStateFlow { it.copy(availableSectors = sectors) }
            }
        }
    }

    /**
     * Returns silently, with no error shown, unless a category is set and the price is positive.
     * The request runs on the state snapshot taken here, so edits made while it is in flight are
     * not reflected in the result.
     */
    private fun requestAiRecommendation() {
        val state = uiState.value

        // Basic validation
        if (state.category.isEmpty() || state.price <= 0) {
            return
        }

        viewModelScope.launch {
            try {
                // The zone is used as the district
                val district = state.zone ?: ""

                // The use case takes a price range, so a single price of 250.0 is passed as the
                // pair (250.0, 250.0). A null zone is sent as an empty district.
                val result = recommendNotificationCountUseCase(
                    state.category,
                    state.price to state.price, // Single price used as both ends of the range
                    district,
                    true
                )

                // Stores the result and shows it. ApplyNotificationRecommendation or
                // DismissRecommendation later hides it again.
                updateStateFlow {
                    it.copy(
                        notificationRecommendation = result,
                        showRecommendation = true
                    )
                }
            } catch (e: Exception) {
                // Recommendation failures are ignored
            }
        }
    }

    /**
     * Does nothing when no recommendation has arrived. Otherwise the recommended count replaces
     * notificationLimit and the card is hidden.
     */
    private fun applyNotificationRecommendation() {
        val rec = uiState.value.notificationRecommendation ?: return

        updateStateFlow {
            it.copy(
                notificationLimit = rec.recommendedCount,
                showRecommendation = false
            )
        }
    }

    /**
     * Events are handled synchronously on the caller's thread. Anything that needs repository data
     * launches a coroutine and writes its results into state later.
     */
    override fun onEvent(event: ProductPostingEvent) {
        when (event) {
            is ProductPostingEvent.IsServiceToggled -> updateStateFlow { it.copy(isService = event.isService) }
            is ProductPostingEvent.IsNegotiableToggled -> updateStateFlow { it.copy(isNegotiable = event.isNegotiable) }
            is ProductPostingEvent.PriceIncludesDeliveryToggled -> updateStateFlow { it.copy(priceIncludesDelivery = event.includesDelivery) }
            is ProductPostingEvent.AvailableAreaToggled -> {
                // Works on a copy of the current set, so the previous state object is never
                // mutated. For example, toggling "A" on {A} gives {}, and toggling "B" on {A}
                // gives {A, B}.
                val currentAreas = uiState.value.availableAreas.toMutableSet()
                if (currentAreas.contains(event.area)) currentAreas.remove(event.area) else currentAreas.add(event.area)
                updateStateFlow { it.copy(availableAreas = currentAreas) }
            }
            is ProductPostingEvent.NameChanged -> {
                // The name is always stored. A blank name starts no search and leaves any earlier
                // results in place.
                updateStateFlow { it.copy(name = event.name) }
                // Search categories matching the name
                if (event.name.isNotBlank()) {
                    // Cancelling first stops the flow for the previous name, so only the latest
                    // name's results arrive.
                    searchJob?.cancel()
                    updateStateFlow { it.copy(isSearching = false) }
                    searchJob = viewModelScope.launch {
                        // Each emission replaces searchResults wholesale. The collector runs until
                        // the next name or query cancels it.
                        categoryRepository.searchCategories(event.name).collect { results ->
                            updateStateFlow { it.copy(searchResults = results) }
                        }
                    }
                }
            }
            is ProductPostingEvent.DescriptionChanged -> updateStateFlow { it.copy(description = event.description) }
            is ProductPostingEvent.PriceChanged -> updateStateFlow { it.copy(price = event.price) }
            is ProductPostingEvent.QuantityChanged -> updateStateFlow { it.copy(quantity = event.quantity) }
            is ProductPostingEvent.UnitChanged -> updateStateFlow { it.copy(unit = event.unit) }
            is ProductPostingEvent.CategoryChanged -> {
                // When user explicitly types/selects from dropdown
                val selectedSector = uiState.value.availableSectors.find {
                    (it.names["en"] ?: it.id) == event.category // Fall back to the ID when no English name
                }
                // Picking a sector resets every deeper level: the group, class, item and sub-item
                // ids and their option lists. This keeps stale children from an earlier sector
                // from surviving. The sector is matched by its English name, or by its id when it
                // has no English name. If nothing matches, selectedDivisionId becomes null and no
                // groups load.
                updateStateFlow { it.copy(category = event.category, isService = checkIfService(event.category), selectedDivisionId = selectedSector?.id, selectedGroupId = null, selectedClassId = null, selectedItemId = null, selectedSubItemId = null, availableGroups = emptyList(), availableClasses = emptyList(), availableItems = emptyList(), availableSubItems = emptyList()) }
                // Groups are loaded only after the reset above. Otherwise the reset could wipe the
                // list the loader just filled.
                selectedSector?.let {
                    loadGroups(it.id)
                }
            }
            is ProductPostingEvent.GroupChanged -> {
                // Same lookup as for sectors, done one level down. The group label also recomputes
                // isService, and the class, item and sub-item selections and lists are cleared
                // before the classes load.
                val selectedGroup = uiState.value.availableGroups.find { (it.names["en"] ?: it.id) == event.group }
                updateStateFlow { it.copy(groupHierarchy = event.group, isService = checkIfService(event.group), selectedGroupId = selectedGroup?.id, selectedClassId = null, selectedItemId = null, selectedSubItemId = null, availableClasses = emptyList(), availableItems = emptyList(), availableSubItems = emptyList()) }
                selectedGroup?.let { loadClasses(it.id) }
            }
            is ProductPostingEvent.ClassChanged -> {
                // Clears the item and sub-item option lists. It leaves isService and the deeper
                // selected ids unchanged.
                val selectedClass = uiState.value.availableClasses.find { (it.names["en"] ?: it.id) == event.clazz }
                updateStateFlow { it.copy(classHierarchy = event.clazz, selectedClassId = selectedClass?.id, availableItems = emptyList(), availableSubItems = emptyList()) }
                selectedClass?.let { loadItems(it.id) }
            }
            is ProductPostingEvent.ItemChanged -> {
                // Only the sub-item list is reset here. A match on the item label triggers loading
                // the sub-items.
                val selectedItem = uiState.value.availableItems.find { (it.names["en"] ?: it.id) == event.item }
                updateStateFlow { it.copy(itemHierarchy = event.item, selectedItemId = selectedItem?.id, availableSubItems = emptyList()) }
                selectedItem?.let { loadSubItems(it.id) }
            }
            is ProductPostingEvent.SubItemChanged -> {
                // The sub-item label, not its id, becomes both classification and
                // selectedClassificationId. selectedSubItemId gets the looked-up id, or null when
                // the label matches no loaded option.
                val selectedSubItem = uiState.value.availableSubItems.find { (it.names["en"] ?: it.id) == event.subItem }
                updateStateFlow {
                    it.copy(
                        subItemHierarchy = event.subItem,
                        selectedClassificationId = event.subItem,
                        selectedSubItemId = selectedSubItem?.id,
                        isService = checkIfService(event.subItem),
                        classification = event.subItem // Keep classification in sync
                    )
                }
            }
            is ProductPostingEvent.ClassificationChanged -> updateStateFlow { it.copy(classification = event.classification) }
            is ProductPostingEvent.SearchQueryChanged -> {
                // The previous search is cancelled even when the new query is blank, so a pending
                // search can never repopulate results after a clear.
                searchJob?.cancel()
                val query = event.query.trim()
                // Because the query is trimmed first, "   " counts as blank and clears the query,
                // the results and the spinner.
                if (query.isBlank()) {
                    updateStateFlow { it.copy(searchQuery = "", searchResults = emptyList(), isSearching = false) }
                } else {
                    // isSearching stays true until the first emission from the new collector
                    // arrives.
                    updateStateFlow { it.copy(isSearching = true) }
                    searchJob = viewModelScope.launch {
                        categoryRepository.searchCategories(query).collect { results ->
                            updateStateFlow { it.copy(searchResults = results, isSearching = false) }
                        }
                    }
                }
            }
            is ProductPostingEvent.SearchResultSelected -> {
                // Chooses a search hit directly. The hierarchy levels above it are filled in from
                // the repository's ancestor ids, in order: division, group, class.
                val result = event.result
                viewModelScope.launch {
                    categoryRepository.getAncestorIds(result.id).collect { ids ->
                        // Ancestor IDs run from division down to class
                        val divisionId = ids.getOrNull(0)
                        // getOrNull tolerates short lists. For example, ["D1", "G7"] gives
                        // division D1, group G7 and class null.
                        val groupId = ids.getOrNull(1)
                        val classId = ids.getOrNull(2)
                        // The hit's English name, or its id if it has none, becomes both category
                        // and classification. The hit's own id goes into selectedClassificationId,
                        // which the submit fallback chain does not read.
                        val resultName = result.names["en"] ?: result.id
                        // Item and sub-item ids are cleared here, so submission uses the class id,
                        // or a shallower ancestor when the class is missing.
                        updateStateFlow {
                            it.copy(
                                selectedDivisionId = divisionId,
                                selectedGroupId = groupId,
                                selectedClassId = classId,
                                selectedItemId = null,
                                selectedSubItemId = null,
                                selectedClassificationId = result.id,
                                classification = resultName,
                                category = resultName,
                                searchQuery = "", // Clear search
                                searchResults = emptyList()
                            )
                        }
                        // Refills the option lists for the levels that were just preselected. The
                        // item and sub-item lists are not loaded. Every emission of the ancestor
                        // flow repeats this whole block.
                        divisionId?.let { loadGroups(it) }
                        groupId?.let { loadClasses(it) }
                    }
                }
            }
            is ProductPostingEvent.AddCustomProduct -> updateStateFlow { it.copy(customProductName = event.name) }
            is ProductPostingEvent.RegionChanged -> {
                // Picking a region clears the zone, woreda and kebele values and all three option
                // lists. Zones are loaded only when the label matches a known region.
                val selectedRegion = uiState.value.availableRegions.find { (it.names["en"] ?: it.id) == event.region }
                updateStateFlow { it.copy(region = event.region, zone = null, woreda = null, kebele = null, availableZones = emptyList(), availableWoredas = emptyList(), availableKebeles = emptyList()) }
                selectedRegion?.let { loadZones(it.id) }
            }
            is ProductPostingEvent.ZoneChanged -> {
                // Unlike a region change, this keeps the current woreda and kebele values. Only
                // their option lists are emptied.
                val selectedZone = uiState.value.availableZones.find { (it.names["en"] ?: it.id) == event.zone }
                updateStateFlow { it.copy(zone = event.zone, availableWoredas = emptyList(), availableKebeles = emptyList()) }
                selectedZone?.let { loadWoredas(it.id) }
            }
            is ProductPostingEvent.WoredaChanged -> {
                // The kebele value is kept, and its option list is reloaded from the matched
                // woreda.
                val selectedWoreda = uiState.value.availableWoredas.find { (it.names["en"] ?: it.id) == event.woreda }
                updateStateFlow { it.copy(woreda = event.woreda, availableKebeles = emptyList()) }
                selectedWoreda?.let { loadKebeles(it.id) }
            }
            is ProductPostingEvent.KebeleChanged -> updateStateFlow { it.copy(kebele = event.kebele) }
            is ProductPostingEvent.DetailedDescriptionChanged -> updateStateFlow { it.copy(detailedDescription = event.description) }
            is ProductPostingEvent.DeliveryOptionToggled -> toggleDeliveryOption(event.option)
            is ProductPostingEvent.ImageUrlChanged -> updateStateFlow { it.copy(imageUrl = event.imageUrl) }
            is ProductPostingEvent.VideoUrlChanged -> updateStateFlow { it.copy(videoUrl = event.videoUrl) }
            is ProductPostingEvent.NotificationLimitChanged -> updateStateFlow { it.copy(notificationLimit = event.limit) }
            is ProductPostingEvent.GPSCoordinatesChanged -> updateStateFlow {
                // The coordinates are stored as given. They do not update region or zone.
                it.copy(
                    latitude = event.lat,
                    longitude = event.lon
                )
            }
            is ProductPostingEvent.QRDataScanned -> updateStateFlow { it.copy(qrData = event.data) }
            is ProductPostingEvent.LiveModeToggled -> updateStateFlow { it.copy(isLiveMode = event.isLive) }
            is ProductPostingEvent.ShowProfileDetailsToggled -> updateStateFlow { it.copy(showProfileDetails = event.show) }
            is ProductPostingEvent.LocationOptionChanged -> {
                // The chosen option also decides which location checks validateLogistics applies.
                handleLocationOptionChanged(event.option)
            }
            is ProductPostingEvent.SpecificAddressDescriptionChanged -> updateStateFlow { it.copy(specificAddressDescription = event.address) }

            // Wizard Actions
            is ProductPostingEvent.NextStep -> moveToNextStep()
            is ProductPostingEvent.PreviousStep -> moveToPreviousStep()

            is ProductPostingEvent.Submit -> submitProduct()
            is ProductPostingEvent.Reset -> updateStateFlow { ProductPostingState() }
            is ProductPostingEvent.ErrorDismissed -> updateStateFlow { it.copy(error = null) }
            is ProductPostingEvent.PaymentRedirected -> updateStateFlow { it.copy(requirePayment = false) }
            is ProductPostingEvent.NavigationHandled -> updateStateFlow { it.copy(isSuccess = false, navigateToProfile = false) }
            is ProductPostingEvent.ProfileNavigationHandled -> updateStateFlow { it.copy(navigateToProfile = false) }
            is ProductPostingEvent.RequestAiNotificationRecommendation -> requestAiRecommendation()
            is ProductPostingEvent.ApplyNotificationRecommendation -> applyNotificationRecommendation()
            is ProductPostingEvent.DismissRecommendation -> updateStateFlow { it.copy(showRecommendation = false) }
        }
    }

    /**
     * Validation runs only when leaving DETAILS, LOGISTICS or MARKETING. MEDIA always advances,
     * and REVIEW stays where it is. A failed check returns before the final update, so the step
     * stays the same and only the error is set.
     */
    private fun moveToNextStep() {
        val state = uiState.value
        val nextStep = when (state.currentStep) {
            PostingStep.DETAILS -> {
                // The first failing rule wins. For example, a blank category is reported even when
                // the name is also blank.
                val error = validateDetails(state.name, state.category, state.classification, state.price)
                if (error != null) {
                    updateStateFlow { it.copy(error = error) }
                    return
                }
                PostingStep.LOGISTICS
            }
            PostingStep.LOGISTICS -> {
                val error = validateLogistics(state.quantity, state.region, state.zone, state.locationOption, state.specificAddressDescription)
                if (error != null) {
                    updateStateFlow { it.copy(error = error) }
                    return
                }
                PostingStep.MEDIA
            }
            PostingStep.MEDIA -> PostingStep.MARKETING
            PostingStep.MARKETING -> {
                 val error = validateMarketing(state.description, state.notificationLimit)
                 if (error != null) {
                     updateStateFlow { it.copy(error = error) }
                     return
                 }
                 PostingStep.REVIEW
            }
            PostingStep.REVIEW -> PostingStep.REVIEW
        }
        // A successful move clears any error left over from an earlier failed attempt.
        updateStateFlow { it.copy(currentStep = nextStep, error = null) }
    }

    /**
     * Going back never validates. DETAILS is the first step, so going back from it stays on
     * DETAILS.
     */
    private fun moveToPreviousStep() {
        val state = uiState.value
        val prevStep = when (state.currentStep) {
            PostingStep.DETAILS -> PostingStep.DETAILS
            PostingStep.LOGISTICS -> PostingStep.DETAILS
            PostingStep.MEDIA -> PostingStep.LOGISTICS
            PostingStep.MARKETING -> PostingStep.MEDIA
            PostingStep.REVIEW -> PostingStep.MARKETING
        }
        updateStateFlow { it.copy(currentStep = prevStep, error = null) }
    }

    /**
     * Checks run in a fixed order: category, classification, name, then price. Each one returns
     * its own message.
     */
    private fun validateDetails(name: String, category: String, classification: String, price: Double): String? {
        if (category.isBlank()) return "Category is required"
        if (classification.isBlank()) return "Classification is required"
        if (name.isBlank()) return "Product name is required"
        if (price <= 0) return "Price must be greater than 0"
        return null
    }

    /**
     * isService is read from the live state rather than passed in. With isService true, quantity 0
     * passes. Region and zone checks apply only when the option is MANUAL, and for MANUAL a
     * specific address can stand in for a missing zone.
     */
    private fun validateLogistics(quantity: Int, region: String, zone: String?, option: LocationOption, specificAddress: String): String? {
         if (!uiState.value.isService && quantity <= 0) return "Quantity must be greater than 0"
         if (option == LocationOption.MANUAL && region.isBlank()) return "Region is required"
         if (option == LocationOption.MANUAL && zone.isNullOrBlank() && specificAddress.isBlank()) return "Zone or Specific Address is required"
         return null
    }

    /**
     * Length counts untrimmed characters. For example, "  short   " is 10 characters and not
     * blank, so it passes. The limit must be at least 1.
     */
    private fun validateMarketing(description: String, notificationLimit: Int): String? {
        if (description.isBlank()) return "Description is required"
        if (description.length < 10) return "Description must be at least 10 characters"
        if (notificationLimit <= 0) return "At least 1 notification must be purchased"
        return null
    }

    /**
     * A missing session id or name sets sellerMissing and stops before any network call. The tax
     * id is then re-checked asynchronously before anything is saved.
     */
    private fun submitProduct() {
        val sellerId = UserSession.userId
        val sellerName = UserSession.userName

        if (sellerId == null || sellerName == null) {
            updateStateFlow { it.copy(sellerMissing = true) }
            return
        }

        // Enforce Tax ID
        viewModelScope.launch {
            try {
                // A missing profile or a blank tax id stops the submission with the code
                // "TAX_ID_REQUIRED". Nothing is saved in that case.
                val profile = userProfileRepository.getUserProfile(sellerId)
                if (profile == null || profile.taxId.isNullOrBlank()) {
                    updateStateFlow { it.copy(error = "TAX_ID_REQUIRED") }
                    return@launch
                }

                // Tax ID present; proceed with submission
                performProductSubmission(sellerId, sellerName)

            } catch (e: Exception) {
                 updateStateFlow { it.copy(error = e.message) }
            }
        }
    }

    /**
     * The isLoading guard drops repeat submits while a save or payment is still running, and also
     * while an edited product is still loading. The state is read once, so edits made after this
     * point do not affect the product being saved.
     */
    private fun performProductSubmission(sellerId: String, sellerName: String) {
        if (uiState.value.isLoading) return
        val state = uiState.value

        // This is stricter than the step checks. Region and zone are always required, whatever the
        // location option. So a MANUAL listing with a specific address but no zone passes
        // LOGISTICS, yet fails here with "Zone is required".
        val validationError = validateInputs(
            name = state.name,
            description = state.description,
            price = state.price,
            quantity = state.quantity,
            category = state.category,
            region = state.region,
            zone = state.zone,
            notificationLimit = state.notificationLimit
        )
        if (validationError != null) {
            updateStateFlow { it.copy(error = validationError) }
            return
        }

        // Every path in the coroutine below sets isLoading back to false: redirect, success,
        // payment failure and exception.
        updateStateFlow { it.copy(isLoading = true, error = null) }

        viewModelScope.launch {
            try {
                // Use the most specific category ID available
                val finalCategoryId = state.selectedSubItemId
                    ?: state.selectedItemId
                    ?: state.selectedClassId
                    ?: state.selectedGroupId
                    ?: state.selectedDivisionId
                    ?: state.category // Fallback to string if no ID

                // An edit reuses productId, and a new listing gets a random UUID. classification
                // falls back to category when it is blank. locationDescription prefers the
                // specific address over the detailed description.
                val product = Product(
                    id = productId ?: UUID.randomUUID().toString(),
                    name = state.name.trim(),
                    description = state.description.trim(),
                    price = state.price,
                    quantity = state.quantity,
                    currency = state.currency,
                    imageUrl = state.imageUrl,
                    videoUrl = state.videoUrl,
                    region = state.region,
                    zone = state.zone,
                    woreda = state.woreda,
                    kebele = state.kebele,
                    category = finalCategoryId.trim(), // Storing ID here
                    sellerId = sellerId,
                    sellerName = sellerName,
                    latitude = state.latitude,
                    longitude = state.longitude,
                    qrData = state.qrData,
                    createdAt = originalCreatedAt ?: System.currentTimeMillis(),
                    updatedAt = System.currentTimeMillis(),
                    isActive = true,
                    unit = state.unit,
                    classification = (if (state.classification.isBlank()) state.category else state.classification).trim(),
                    // Location summary: region followed by the non-blank zone, woreda and kebele
                    location = buildString {
                        // Builds a comma-separated summary from whichever parts are non-blank. For
                        // example, region "R", zone "Z", a blank woreda and kebele "K" give "R, Z,
                        // K". A blank region with zone "Z" first gives ", Z", and removePrefix
                        // turns that into "Z".
                        append(if (state.region.isBlank()) "" else state.region)
                        if (!state.zone.isNullOrBlank()) append(", ${state.zone}")
                        if (!state.woreda.isNullOrBlank()) append(", ${state.woreda}")
                        if (!state.kebele.isNullOrBlank()) append(", ${state.kebele}")
                    }
                        .trim()
                        .removePrefix(", "),
                    locationDescription = if (state.specificAddressDescription.isBlank()) state.detailedDescription.trim() else state.specificAddressDescription.trim(),
                    deliveryOptions = state.deliveryOptions.joinToString(","),
                    notificationLimit = state.notificationLimit,
                    isLive = state.isLiveMode,
                    isNegotiable = state.isNegotiable,
                    priceIncludesDelivery = state.priceIncludesDelivery,
                    availableAreas = state.availableAreas.toList(),
                    showProfileDetails = state.showProfileDetails
                )

                // The product is saved before credits are checked, so a listing exists even when
                // payment is still required or the payment fails.
                if (productId != null) {
                    productRepository.updateProduct(product)
                } else {
                    productRepository.createProduct(product)
                }

                // Process credits
                val currentSubscription = subscriptionRepository.getActiveNotificationSubscription(sellerId).first()
                // The limit comes from the same snapshot the product was built from.
                val notificationLimit = state.notificationLimit
                // first() takes only the current subscription value. For example, 5 remaining
                // credits with a limit of 10 leads to a redirect for payment. Exactly 10 remaining
                // with a limit of 10 is enough, and the fee is charged from subscription credit.
                if (currentSubscription == null || currentSubscription.remainingNotifications < notificationLimit) {
                    // Insufficient credits -> Redirect to Buy Credits
                    updateStateFlow {
                        // paymentProductId lets the payment screen attach the bought credits to
                        // the listing that was just saved. PaymentRedirected then clears
                        // requirePayment.
                        it.copy(
                            isLoading = false,
                            requirePayment = true,
                            paymentProductId = product.id
                        )
                    }
                } else {
                    // Process fee
                    val paymentResult = processNotificationFeeUseCase(
                        userId = sellerId,
                        quantity = notificationLimit,
                        paymentMethod = "SUBSCRIPTION_CREDIT",
                        productId = product.id,
                        userType = UserType.SUPPLIER
                    )

                    // Any result other than Success shows the fixed message "Payment failed". The
                    // saved product is kept either way.
                    when (paymentResult) {
                        is PaymentResult.Success -> {
                            // isSuccess stays true until NavigationHandled resets it, together
                            // with navigateToProfile.
                            updateStateFlow { it.copy(isLoading = false, isSuccess = true, paymentProductId = product.id) }
                        }
                        else -> {
                            updateStateFlow {
                                it.copy(
                                    isLoading = false,
                                    error = "Payment failed",
                                    paymentProductId = product.id
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // This catch covers the save, the subscription read and the fee call. A failure
                // after the save leaves the product stored.
                updateStateFlow { it.copy(isLoading = false, error = e.message) }
            }
        }
    }

    /**
     * The final full check before saving, returning the first failing message in the order
     * written. The name needs at least 2 characters, so "A" fails with its own message rather than
     * the blank-name one.
     */
    private fun validateInputs(
        name: String,
        description: String,
        price: Double,
        quantity: Int,
        category: String,
        region: String,
        zone: String?,
        notificationLimit: Int
    ): String? {
        if (name.isBlank()) return "Product name is required"
        if (name.length < 2) return "Product name must be at least 2 characters"
        if (price <= 0) return "Price must be greater than 0"
        if (!uiState.value.isService && quantity <= 0) return "Quantity must be greater than 0"
        if (category.isBlank()) return "Category is required"
        if (region.isBlank()) return "Region is required"
        if (zone.isNullOrBlank()) return "Zone is required"
        if (description.isBlank()) return "Description is required"
        if (description.length < 10) return "Description must be at least 10 characters"
        if (notificationLimit <= 0) return "At least 1 notification must be purchased"
        return null
    }

    /**
     * A case-insensitive substring test on the label. For example, "Car Rentals" contains "rent"
     * and returns true, while "Cereals" returns false. Sector, group and sub-item changes
     * recompute isService with it, and that flag turns off the quantity checks.
     */
    private fun checkIfService(categoryName: String): Boolean {
        return categoryName.contains("Service", ignoreCase = true) ||
               categoryName.contains("Fees", ignoreCase = true) ||
               categoryName.contains("Rent", ignoreCase = true)
    }

    /**
     * The toggle runs inside the update lambda, on the state it is handed. At submit the set is
     * joined with commas, in the set's iteration order.
     */
    private fun toggleDeliveryOption(option: String) {
        updateStateFlow { state ->
            val currentOptions = state.deliveryOptions.toMutableSet()
            if (currentOptions.contains(option)) {
                currentOptions.remove(option)
            } else {
                currentOptions.add(option)
            }
            state.copy(deliveryOptions = currentOptions)
        }
    }

    /**
     * Each call starts a new collector. Only the latest emissions from each flow update
     * availableZones, and no earlier zone collector is cancelled.
     */
    private fun loadZones(regionId: String) {
        viewModelScope.launch {
            locationRepository.getZones(regionId).collect { zones ->
                updateStateFlow { it.copy(availableZones = zones) }
            }
        }
    }

    /**
     * Fed with a zone id, either from a zone pick or from zoneIdFor on the profile path.
     */
    private fun loadWoredas(zoneId: String) {
        viewModelScope.launch {
            locationRepository.getWoredas(zoneId).collect { woredas ->
                updateStateFlow { it.copy(availableWoredas = woredas) }
            }
        }
    }

    /**
     * Runs only after a woreda label matches a loaded woreda.
     */
    private fun loadKebeles(woredaId: String) {
        viewModelScope.launch {
            locationRepository.getKebeles(woredaId).collect { kebeles ->
                updateStateFlow { it.copy(availableKebeles = kebeles) }
            }
        }
    }

    // Hierarchy Loaders
    private fun loadGroups(parentId: String) {
        // Cancelling the earlier collector keeps groups of a previously chosen sector from
        // overwriting the groups of the current one.
        groupsJob?.cancel()
        groupsJob = viewModelScope.launch {
            categoryRepository.getSubCategories(parentId).collect { groups ->
                updateStateFlow { it.copy(availableGroups = groups) }
            }
        }
    }

    /**
     * Unlike loadGroups, this keeps no job handle, so choosing another group starts a second class
     * collector alongside the first.
     */
    private fun loadClasses(parentId: String) {
        viewModelScope.launch {
            categoryRepository.getSubCategories(parentId).collect { classes ->
                updateStateFlow { it.copy(availableClasses = classes) }
            }
        }
    }

    /**
     * Same repository call as the other hierarchy loaders. Only the target list differs.
     */
    private fun loadItems(parentId: String) {
        viewModelScope.launch {
            categoryRepository.getSubCategories(parentId).collect { items ->
                updateStateFlow { it.copy(availableItems = items) }
            }
        }
    }

    /**
     * Fills the last level. A pick from this list then sets classification through SubItemChanged.
     */
    private fun loadSubItems(parentId: String) {
        viewModelScope.launch {
            categoryRepository.getSubCategories(parentId).collect { subItems ->
                updateStateFlow { it.copy(availableSubItems = subItems) }
            }
        }
    }

    /**
     * The option is stored before any lookup, so validateLogistics sees it immediately. PROFILE
     * and GPS overwrite region and zone. Any other option, such as MANUAL, leaves the location
     * fields as they are.
     */
    private fun handleLocationOptionChanged(option: LocationOption) {
        updateStateFlow { it.copy(locationOption = option) }

        when (option) {
            LocationOption.PROFILE -> {
                viewModelScope.launch {
                    // Fetch User Location
                    try {
                        // A missing user, or a blank region or zone, falls back to the fixed
                        // default names. Woreda and kebele are copied as they are and may be null.
                        val user = userRepository.getCurrentUser()
                        // Use the user's region and zone, or defaults when missing
                        val region = user?.region?.takeIf { r -> r.isNotBlank() } ?: "Addis Ababa"
                        val zone = user?.zone?.takeIf { z -> z.isNotBlank() } ?: "Bole Sub-City"
                        updateStateFlow {
                            it.copy(
                                region = region,
                                zone = zone,
                                woreda = user?.woreda,
                                kebele = user?.kebele
                            )
                        }
                        // Reload sub-locations for the resolved region and zone, by their ids
                        val regionId = regionIdFor(region)
                        // The loaders take ids, so the names are first turned into ids. loadZones
                        // and loadWoredas each launch their own coroutine and return immediately.
                        loadZones(regionId)
                        loadWoredas(zoneIdFor(regionId, zone))

                    } catch (e: Exception) {
                        // Fallback if user fetch fails
                        updateStateFlow { it.copy(region = "Addis Ababa", zone = "Bole Sub-City") }
                        // Only zones are reloaded on this path. The woreda list keeps whatever it
                        // held before.
                        loadZones(regionIdFor("Addis Ababa"))
                    }
                }
            }
            LocationOption.GPS -> {
                // GPS uses the default region and zone
                updateStateFlow { it.copy(region = "Addis Ababa", zone = "Bole Sub-City") }
                // regionIdFor suspends, so it needs a coroutine. loadZones itself then launches
                // another coroutine.
                viewModelScope.launch { loadZones(regionIdFor("Addis Ababa")) }
            }
            else -> {}
        }
    }

    /**
     * Location ids for the names the profile and the defaults hold; an unknown name is used as it
     * is.
     */
    private suspend fun regionIdFor(name: String): String =
        locationRepository.getRegions().first().find { (it.names["en"] ?: it.id) == name }?.id ?: name

    /**
     * Looks the name up among the first emission of the region's zones. An unknown name comes back
     * unchanged and is then passed to loadWoredas as if it were an id.
     */
    private suspend fun zoneIdFor(regionId: String, name: String): String =
        locationRepository.getZones(regionId).first().find { (it.names["en"] ?: it.id) == name }?.id ?: name

    private fun updateStateWithStepValidation(update: (ProductPostingState) -> ProductPostingState) {}

}
