/*
 * Backs a form for posting a service: UI events arrive in onEvent, which copies new values into
 * the immutable ServicePostingState kept by BaseViewModel, and Submit runs submitService.
 * submitService checks the current state and the signed-in user from the shared UserSession, then
 * launches a coroutine that writes either a delivery request through DeliveryRepository or an
 * inactive Product through ProductRepository. The result comes back only through state: isSuccess
 * for deliveries, or requirePayment with paymentServiceId for services. PaymentRedirected clears
 * the payment flag, and Reset restores every default.
 */
package com.renvavex.feature.service_provider.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.domain.models.DeliveryRequestPayload
import com.renvavex.core.domain.models.LocationOption
import com.renvavex.core.repository.DeliveryRepository
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.utils.UserSession
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt builds this with both repositories injected, and the state starts as a default
 * ServicePostingState().
 */
@HiltViewModel
class ServicePostingViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val deliveryRepository: DeliveryRepository
) : BaseViewModel<ServicePostingState, ServicePostingEvent>(ServicePostingState()) {

    /**
     * Every branch only rewrites state, except Submit, which also starts background work.
     */
    override fun onEvent(event: ServicePostingEvent) {
        // Every edit clears error. Region changes clear all location fields below region,
        // zone changes clear zoneTown through kebele, and woreda changes clear woredaTown and
        // kebele, so a lower choice never outlives the parent it was picked under.
        when (event) {
            is ServicePostingEvent.NameChanged -> updateStateFlow { it.copy(name = event.name, error = null) }
            is ServicePostingEvent.DescriptionChanged -> updateStateFlow { it.copy(description = event.description, error = null) }
            is ServicePostingEvent.PriceChanged -> updateStateFlow { it.copy(price = event.price, error = null) }
            is ServicePostingEvent.AvailabilityChanged -> updateStateFlow { it.copy(availability = event.availability, error = null) }
            is ServicePostingEvent.CategoryChanged -> updateStateFlow { it.copy(category = event.category, error = null) }
            is ServicePostingEvent.RegionChanged -> updateStateFlow { it.copy(
                region = event.region,
                cityAdministration = "",
                majorUrbans = "",
                regionCapitalCity = "",
                city = "",
                zone = null,
                zoneTown = null,
                woreda = null,
                woredaTown = null,
                kebele = null,
                error = null
            ) }
            is ServicePostingEvent.CityAdministrationChanged -> updateStateFlow { it.copy(cityAdministration = event.administration, error = null) }
            is ServicePostingEvent.MajorUrbansChanged -> updateStateFlow { it.copy(majorUrbans = event.majorUrbans, error = null) }
            is ServicePostingEvent.RegionCapitalCityChanged -> updateStateFlow { it.copy(regionCapitalCity = event.capital, error = null) }
            is ServicePostingEvent.CityChanged -> updateStateFlow { it.copy(city = event.city, error = null) }
            is ServicePostingEvent.ZoneChanged -> updateStateFlow { it.copy(
                zone = event.zone,
                zoneTown = null,
                woreda = null,
                woredaTown = null,
                kebele = null,
                error = null
            ) }
            is ServicePostingEvent.ZoneTownChanged -> updateStateFlow { it.copy(zoneTown = event.town, error = null) }
            is ServicePostingEvent.WoredaChanged -> updateStateFlow { it.copy(
                woreda = event.woreda,
                woredaTown = null,
                kebele = null,
                error = null
            ) }
            is ServicePostingEvent.WoredaTownChanged -> updateStateFlow { it.copy(woredaTown = event.town, error = null) }
            is ServicePostingEvent.KebeleChanged -> updateStateFlow { it.copy(kebele = event.kebele, error = null) }
            is ServicePostingEvent.NotificationLimitChanged -> updateStateFlow { it.copy(notificationLimit = event.limit, error = null) }
            is ServicePostingEvent.LocationOptionChanged -> {
                // The location presets overwrite region, city, zone, woreda and kebele directly.
                // They leave cityAdministration, majorUrbans and regionCapitalCity untouched.
                val option = event.option
                when (option) {
                    // PROFILE copies region into city as well, so a session region of "Amhara"
                    // sets both region and city to "Amhara".
                    LocationOption.PROFILE -> {
                        // Collect the data from the authenticated user profile
                        val region = UserSession.userRegion?.takeIf { it.isNotBlank() } ?: "Addis Ababa"
                        // takeIf treats blank as missing, so a null or whitespace-only session
                        // zone such as "  " falls back to "Bole Sub-City". The region above works
                        // the same way with "Addis Ababa".
                        val zone = UserSession.userZone?.takeIf { it.isNotBlank() } ?: "Bole Sub-City"
                        // Woreda and kebele have no fallback, so a null session value clears any
                        // woreda or kebele picked earlier.
                        val woreda = UserSession.userWoreda
                        val kebele = UserSession.userKebele
                        
                        // zoneTown and woredaTown are not reset here, so towns picked under an
                        // earlier zone or woreda stay in state.
                        updateStateFlow {
                            it.copy(
                                region = region,
                                city = region,
                                zone = zone,
                                woreda = woreda,
                                kebele = kebele,
                                error = null,
                                locationOption = option
                            )
                        }
                    }
                    // This branch writes the same five literal values every time and reads no
                    // device position.
                    LocationOption.GPS -> {
                        // Fixed default location values
                        updateStateFlow {
                            it.copy(
                                region = "Addis Ababa",
                                city = "Addis Ababa",
                                zone = "Bole Sub-City",
                                woreda = "Woreda 01",
                                kebele = "Kebele 01",
                                error = null,
                                locationOption = option
                            )
                        }
                    }
                    // Whatever location fields are already in state remain, including values
                    // filled in by an earlier PROFILE or GPS choice.
                    LocationOption.MANUAL -> {
                        // Manual entry: only switch the option
                        updateStateFlow {
                            it.copy(
                                error = null,
                                locationOption = option
                            )
                        }
                    }
                }
            }
            is ServicePostingEvent.Submit -> {
                // This returns as soon as the coroutine is launched; the outcome appears later in
                // state.
                submitService()
            }
            is ServicePostingEvent.Reset -> {
                // This replaces the whole state with defaults, which also clears isSuccess,
                // requirePayment and paymentServiceId.
                updateState { ServicePostingState() }
            }
            is ServicePostingEvent.PaymentRedirected -> {
                // Only the payment flag is cleared here, and paymentServiceId stays set.
                updateStateFlow { it.copy(requirePayment = false) }
            }
        }
    }

    /**
     * Checks run in this order, and only the first failure's message is shown. On failure nothing
     * is launched and isLoading stays unchanged.
     */
    private fun submitService() {
        // Both values are read once and captured by the coroutine, so sellerId and sellerName stay
        // fixed for the request even if the session changes.
        val providerId = UserSession.userId
        val providerName = UserSession.userNameState.value
        
        if (providerId == null || providerName == null) {
            updateStateFlow { it.copy(error = "User not logged in") }
            return
        }
        
        // isBlank counts whitespace-only input as empty, so a name of "   " fails this check.
        if (uiState.value.name.isBlank()) {
            updateStateFlow { it.copy(error = "Service name is required") }
            return
        }
        
        if (uiState.value.category.isBlank()) {
            updateStateFlow { it.copy(error = "Category is required") }
            return
        }

        if (uiState.value.description.isBlank()) {
            updateStateFlow { it.copy(error = "Description is required") }
            return
        }

        // City is checked before region, so when both are blank the message is "City is required".
        // PROFILE and GPS fill both fields, so they pass these two checks.
        if (uiState.value.city.isBlank()) {
            updateStateFlow { it.copy(error = "City is required") }
            return
        }

        if (uiState.value.region.isBlank()) {
            updateStateFlow { it.copy(error = "Region is required") }
            return
        }

        // Zero and negative limits are both rejected here; a limit of 1 is the smallest that
        // passes.
        if (uiState.value.notificationLimit <= 0) {
            updateStateFlow { it.copy(error = "At least 1 notification must be purchased") }
            return
        }

        // isLoading is set before the launch, so it is already true when onEvent returns. The
        // error is also cleared.
        updateStateFlow { it.copy(isLoading = true, error = null) }
        
        // The coroutine runs in viewModelScope and is cancelled if the ViewModel is cleared. It
        // reads uiState.value again rather than a snapshot.
        viewModelScope.launch {
            try {
                // The match is exact and case-sensitive on the untrimmed category, so "Delivery
                // request" or " Delivery Request" takes the service path instead.
                if (uiState.value.category == "Delivery Request") {
                    // Only region and city go into the pickup text. For example, region "Oromia"
                    // and city "Adama" give "Oromia, Adama". productType receives the category,
                    // which on this path is always "Delivery Request", and the name is used
                    // untrimmed in the title.
                    val payload = DeliveryRequestPayload(
                        productType = uiState.value.category,
                        pickupLocation = "${uiState.value.region}, ${uiState.value.city}",
                        dropoffLocation = "To be provided",
                        weightKg = 0.0,
                        requiredVehicleType = null,
                        amount = uiState.value.price,
                        title = "New Delivery: ${uiState.value.name}",
                        body = uiState.value.description
                    )
                    // The delivery path ends with isSuccess set. It never sets requirePayment
                    // or paymentServiceId.
                    deliveryRepository.createDeliveryRequest(payload)
                    
                    updateStateFlow { it.copy(
                        isLoading = false,
                        isSuccess = true
                    ) }
                } else {
                    // The id is generated on the client as a random UUID string. The same value is
                    // later exposed as paymentServiceId.
                    val serviceId = java.util.UUID.randomUUID().toString()
                    val cleanName = uiState.value.name.trim()
                    val cleanDescription = uiState.value.description.trim()
                    // The availability text is added after a blank line and is not trimmed. For
                    // example, description " Fix sinks " with availability "Weekends" becomes "Fix
                    // sinks\n\nAvailability: Weekends". An empty availability still leaves the
                    // "Availability: " label.
                    val combinedDescription = "$cleanDescription\n\nAvailability: ${uiState.value.availability}"
                    
                    // The service is stored inactive with classification "Service". onEvent never
                    // sets currency or imageUrl, so they keep their ServicePostingState defaults.
                    val service = com.renvavex.core.domain.models.Product(
                        id = serviceId,
                        name = cleanName,
                        description = combinedDescription,
                        price = uiState.value.price,
                        quantity = 1, // Services default quantity to 1
                        currency = uiState.value.currency,
                        imageUrl = uiState.value.imageUrl,
                        region = uiState.value.region.trim(),
                        zone = uiState.value.zone?.trim(),
                        woreda = uiState.value.woreda?.trim(),
                        kebele = uiState.value.kebele?.trim(),
                        category = uiState.value.category.trim(),
                        sellerId = providerId,
                        sellerName = providerName,
                        classification = "Service",
                        isActive = false,
                        notificationLimit = uiState.value.notificationLimit
                    )
                    
                    // If this throws, the state update below is skipped, so requirePayment and
                    // paymentServiceId stay unset.
                    productRepository.createProduct(service)
                    
                    // This path leaves isSuccess unset. Completion is shown through
                    // requirePayment, with the new product's id stored for the payment step.
                    updateStateFlow { it.copy(
                        isLoading = false,
                        requirePayment = true,
                        paymentServiceId = service.id
                    ) }
                }
            } catch (e: Exception) {
                // Any exception from either repository clears isLoading, so the form can be
                // submitted again. A null message falls back to the generic text.
                updateStateFlow { it.copy(
                    isLoading = false,
                    error = e.message ?: "Failed to post service"
                ) }
            }
        }
    }
}
