/*
 * Backs a form for creating coupon, boost and notice promotions, holding every field in one
 * immutable state that each event replaces through updateState. Construction starts loaders for
 * the seller's products, regions, sectors, the active subscription with its feature gate, and the
 * profile tax ID. Each of these writes into state as results arrive. Picking a region, zone or
 * woreda clears every lower level and reloads the next list, with one cancellable job per level. A
 * create request passes the feature gate, a fresh tax ID check and category validation, then sets
 * isCreating and hands the state snapshot to runPromotionCreation.
 */
package com.renvavex.feature.promotion.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.domain.models.SubscriptionFeature
import com.renvavex.core.domain.usecases.MatchNoticeWithResidentsUseCase
import com.renvavex.core.domain.usecases.SubscriptionGateChecker
import com.renvavex.core.repository.CategoryRepository
import com.renvavex.core.repository.LocationRepository
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.repository.PromotionRepository
import com.renvavex.core.repository.SubscriptionRepository
import com.renvavex.core.repository.UserProfileRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.UserSession
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class CreatePromotionViewModel @Inject constructor(
    internal val promotionRepository: PromotionRepository,
    private val productRepository: ProductRepository,
    internal val userRepository: UserRepository,
    private val locationRepository: LocationRepository,
    private val categoryRepository: CategoryRepository,
    internal val subscriptionRepository: SubscriptionRepository,
    private val userProfileRepository: com.renvavex.core.repository.UserProfileRepository,
    internal val matchNoticeWithResidentsUseCase: MatchNoticeWithResidentsUseCase,
    private val subscriptionGateChecker: SubscriptionGateChecker
) : BaseViewModel<CreatePromotionState, CreatePromotionEvent>(CreatePromotionState()) {

    /**
     * Each job holds the collection feeding one location list. Cancelling it before a new load
     * stops an older flow, for a region the user has already left, from overwriting the list for
     * the new choice.
     */
    private var zonesJob: Job? = null
    private var woredasJob: Job? = null
    private var kebelesJob: Job? = null
    /**
     * Active only from the tap until performPromotionCreation returns, which covers the profile
     * lookup. After that point isCreating alone blocks a second submit.
     */
    private var creationJob: Job? = null

    init {
        loadUserProducts()
        loadRegions()
        loadSectors()
        loadActiveSubscription()
        checkProfileCompletion()
    }

    /**
     * Runs once at construction. createPromotion repeats the same lookup, so a tax ID added after
     * the screen opened is still seen.
     */
    private fun checkProfileCompletion() {
        val userId = UserSession.userId ?: return
        viewModelScope.launch {
            try {
                val profile = userProfileRepository.getUserProfile(userId)
                // A missing profile is treated the same as a blank tax ID. Any exception leaves
                // navigateToProfile unchanged.
                if (profile?.taxId.isNullOrBlank()) {
                    updateState { copy(navigateToProfile = true) }
                }
            } catch (e: Exception) {
                // Silently fail profile check
            }
        }
    }

    private fun loadActiveSubscription() {
        val userId = UserSession.userId ?: return
        // The two flows run as separate child coroutines because collect suspends until its flow
        // ends, so collecting them one after another would starve the second.
        viewModelScope.launch {
            launch {
                subscriptionRepository.getActiveSubscriptions(userId).collect { subscriptions ->
                    updateState { copy(activeSubscription = subscriptions.firstOrNull()) }
                }
            }
            launch {
                subscriptionGateChecker.canAccess(userId, SubscriptionFeature.CREATE_PROMOTIONS).collect { allowed ->
                    updateState { copy(canCreatePromotions = allowed) }
                }
            }
        }
    }

    private fun loadRegions() {
        viewModelScope.launch {
            locationRepository.getRegions().collect { regions ->
                updateState { copy(availableRegions = regions) }
            }
        }
    }

    private fun loadSectors() {
        viewModelScope.launch {
            categoryRepository.getSectors().collect { sectors ->
                updateState { copy(availableSectors = sectors) }
            }
        }
    }

    /**
     * The seller ID comes from userRepository.getCurrentUser rather than UserSession. The catch
     * also swallows errors thrown later while collecting products.
     */
    private fun loadUserProducts() {
        viewModelScope.launch {
            try {
                val user = userRepository.getCurrentUser()
                if (user != null) {
                    // With no current user, userProducts stays at its initial value.
                    productRepository.getProductsBySeller(user.id).collect { products ->
                        updateState { copy(userProducts = products) }
                    }
                }
            } catch (e: Exception) {
                // Silently fail for products
            }
        }
    }

    /**
     * Most events copy one field. The location events, CreatePromotion, and the flags the UI
     * acknowledges (navigation, error, upsell) have side effects or clear state.
     */
    override fun onEvent(event: CreatePromotionEvent) {
        when (event) {
            is CreatePromotionEvent.ToggleCategory -> updateState { copy(promotionCategory = event.category, selectedProduct = null) }
            is CreatePromotionEvent.CodeChanged -> updateState { copy(code = event.code) }
            is CreatePromotionEvent.DescriptionChanged -> updateState { copy(description = event.description) }
            is CreatePromotionEvent.DiscountValueChanged -> updateState { copy(discountValue = event.value) }
            is CreatePromotionEvent.DiscountTypeChanged -> updateState { copy(discountType = event.type) }
            is CreatePromotionEvent.UsageLimitChanged -> updateState { copy(usageLimit = event.limit) }
            is CreatePromotionEvent.MinOrderAmountChanged -> updateState { copy(minOrderAmount = event.amount) }
            is CreatePromotionEvent.ProductSelected -> updateState { copy(selectedProduct = event.product) }
            is CreatePromotionEvent.ClearProductSelection -> updateState { copy(selectedProduct = null) }
            is CreatePromotionEvent.PromotionTypeChanged -> updateState { copy(promotionType = event.type) }
            is CreatePromotionEvent.ViewLimitChanged -> updateState { copy(viewLimit = event.limit) }
            is CreatePromotionEvent.DurationDaysChanged -> updateState { copy(durationDays = event.days) }
            
            is CreatePromotionEvent.RegionSelected -> {
                // Lower lists are emptied at once, so old zones or woredas never stay on screen
                // while the new zones load.
                updateState { copy(selectedRegion = event.region, selectedZone = null, selectedWoreda = null, selectedKebele = null, availableZones = emptyList(), availableWoredas = emptyList(), availableKebeles = emptyList()) }
                loadZones(event.region.id)
            }
            is CreatePromotionEvent.ZoneSelected -> {
                updateState { copy(selectedZone = event.zone, selectedWoreda = null, selectedKebele = null, availableWoredas = emptyList(), availableKebeles = emptyList()) }
                loadWoredas(event.zone.id)
            }
            is CreatePromotionEvent.WoredaSelected -> {
                updateState { copy(selectedWoreda = event.woreda, selectedKebele = null, availableKebeles = emptyList()) }
                loadKebeles(event.woreda.id)
            }
            is CreatePromotionEvent.KebeleSelected -> updateState { copy(selectedKebele = event.kebele) }
            
            is CreatePromotionEvent.TargetSectorSelected -> updateState {
                // Tapping the selected sector again clears it: with sector A selected, A gives
                // null and B gives B.
                copy(selectedTargetSector = if (selectedTargetSector == event.sector) null else event.sector)
            }
            
            is CreatePromotionEvent.CreatePromotion -> createPromotion()
            is CreatePromotionEvent.ProfileNavigationHandled -> updateState { copy(navigateToProfile = false) }
            is CreatePromotionEvent.ErrorDismissed -> updateState { copy(error = null) }
            is CreatePromotionEvent.DismissUpsell -> updateState { copy(showPromotionUpsell = false) }
        }
    }

    private fun loadZones(regionId: String) {
        zonesJob?.cancel()
        zonesJob = viewModelScope.launch {
            locationRepository.getZones(regionId).collect { zones ->
                updateState { copy(availableZones = zones) }
            }
        }
    }

    private fun loadWoredas(zoneId: String) {
        woredasJob?.cancel()
        woredasJob = viewModelScope.launch {
            locationRepository.getWoredas(zoneId).collect { woredas ->
                updateState { copy(availableWoredas = woredas) }
            }
        }
    }

    private fun loadKebeles(woredaId: String) {
        kebelesJob?.cancel()
        kebelesJob = viewModelScope.launch {
            locationRepository.getKebeles(woredaId).collect { kebeles ->
                updateState { copy(availableKebeles = kebeles) }
            }
        }
    }

    private fun createPromotion() {
        // The snapshot is taken at tap time. Edits made while the profile lookup is suspended are
        // not seen by validation or creation.
        val currentState = uiState.value
        // isCreating is only set after validation inside the launched coroutine, so the job check
        // is what blocks a double tap during the profile lookup.
        if (currentState.isCreating || creationJob?.isActive == true) return
        
        // Defensive Gate Check in ViewModel
        if (!currentState.canCreatePromotions) {
            // The gate value comes from canAccess. Until that flow emits, the default from
            // CreatePromotionState() decides.
            updateState { copy(showPromotionUpsell = true) }
            return
        }

        // With no session user, the request ends here with no error shown.
        val userId = UserSession.userId ?: return

        creationJob = viewModelScope.launch {
            try {
                // Re-check Tax ID before creating
                val profile = userProfileRepository.getUserProfile(userId)
                // Rejects a missing profile as well as a blank tax ID, and skips validation
                // entirely.
                if (profile?.taxId.isNullOrBlank()) {
                    updateState { copy(navigateToProfile = true) }
                    return@launch
                }

                performPromotionCreation(currentState, userId)
            } catch (e: Exception) {
                // Also reached when the profile lookup throws. isCreating is still false at that
                // point, so resetting it does nothing there.
                updateState { copy(error = e.message, isCreating = false) }
            }
        }
    }

    /**
     * Validation failures set error but never isCreating, so the form stays editable. The
     * caller's catch does not cover the coroutine launched below; runPromotionCreation has its own
     * catch.
     */
    private fun performPromotionCreation(currentState: CreatePromotionState, userId: String) {
        // Pre-validation
        when (currentState.promotionCategory) {
            "COUPON" -> {
                // Only checks that the discount parses as a Double: "10.5" and "-5" pass, while
                // "10%" or an empty field fails.
                if (currentState.code.isBlank() || currentState.discountValue.toDoubleOrNull() == null) {
                    updateState { copy(error = "Code and valid discount value are required.") }
                    return
                }
            }
            "BOOST" -> {
                if (currentState.selectedProduct == null) {
                    updateState { copy(error = "Please select a product to boost.") }
                    return
                }
                // Elvis binds tighter than <=, so this reads (toIntOrNull() ?: 0) <= 0. For
                // example, "7" passes, while "0", "-3" and "abc" (which becomes 0) all fail.
                if (currentState.promotionType == "PER_DAY" && currentState.durationDays.toIntOrNull() ?: 0 <= 0) {
                    updateState { copy(error = "Valid duration is required for per-day boosts.") }
                    return
                }
                // A PER_VIEW boost ignores durationDays and a PER_DAY boost ignores viewLimit. Any
                // other promotionType passes once a product is selected.
                if (currentState.promotionType == "PER_VIEW" && currentState.viewLimit.toIntOrNull() ?: 0 <= 0) {
                    updateState { copy(error = "Valid view limit is required.") }
                    return
                }
            }
            "NOTICE" -> {
                if (currentState.description.isBlank()) {
                    updateState { copy(error = "Notice description is required.") }
                    return
                }
                // Notices require a duration whatever promotionType is set.
                if (currentState.durationDays.toIntOrNull() ?: 0 <= 0) {
                    updateState { copy(error = "Valid duration is required for notices.") }
                    return
                }
            }
        }

        // Reached only after the category checks. A promotionCategory other than COUPON, BOOST or
        // NOTICE comes here with no checks at all.
        updateState { copy(isCreating = true, error = null) }

        // Creation goes through the priced path: a boost or notice that is not covered by credits
        // stays inactive until its payment succeeds.
        viewModelScope.launch {
            // Receives the tap-time snapshot, not the latest uiState.
            runPromotionCreation(currentState, userId)
        }
    }
}
