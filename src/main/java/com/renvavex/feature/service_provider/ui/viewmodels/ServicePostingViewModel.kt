package com.renvavex.feature.service_provider.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.domain.models.DeliveryRequestPayload
import com.renvavex.core.domain.models.LocationOption
import com.renvavex.core.repository.DeliveryRepository
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.utils.UserSession
import javax.inject.Inject
import kotlinx.coroutines.launch

class ServicePostingViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val deliveryRepository: DeliveryRepository
) : BaseViewModel<ServicePostingState, ServicePostingEvent>(ServicePostingState()) {

    override fun onEvent(event: ServicePostingEvent) {
        // Every edit clears errorMessage. Region changes clear all location fields below region,
        // zone changes clear zoneTown through kebele, and woreda changes clear woredaTown and
        // kebele, so a lower choice never outlives the parent it was picked under.
        when (event) {
            is ServicePostingEvent.NameChanged -> updateState { it.copy(name = event.name, errorMessage = null) }
            is ServicePostingEvent.DescriptionChanged -> updateState { it.copy(description = event.description, errorMessage = null) }
            is ServicePostingEvent.PriceChanged -> updateState { it.copy(price = event.price, errorMessage = null) }
            is ServicePostingEvent.AvailabilityChanged -> updateState { it.copy(availability = event.availability, errorMessage = null) }
            is ServicePostingEvent.CategoryChanged -> updateState { it.copy(category = event.category, errorMessage = null) }
            is ServicePostingEvent.RegionChanged -> updateState { it.copy(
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
                errorMessage = null
            ) }
            is ServicePostingEvent.CityAdministrationChanged -> updateState { it.copy(cityAdministration = event.administration, errorMessage = null) }
            is ServicePostingEvent.MajorUrbansChanged -> updateState { it.copy(majorUrbans = event.majorUrbans, errorMessage = null) }
            is ServicePostingEvent.RegionCapitalCityChanged -> updateState { it.copy(regionCapitalCity = event.capital, errorMessage = null) }
            is ServicePostingEvent.CityChanged -> updateState { it.copy(city = event.city, errorMessage = null) }
            is ServicePostingEvent.ZoneChanged -> updateState { it.copy(
                zone = event.zone,
                zoneTown = null,
                woreda = null,
                woredaTown = null,
                kebele = null,
                errorMessage = null
            ) }
            is ServicePostingEvent.ZoneTownChanged -> updateState { it.copy(zoneTown = event.town, errorMessage = null) }
            is ServicePostingEvent.WoredaChanged -> updateState { it.copy(
                woreda = event.woreda,
                woredaTown = null,
                kebele = null,
                errorMessage = null
            ) }
            is ServicePostingEvent.WoredaTownChanged -> updateState { it.copy(woredaTown = event.town, errorMessage = null) }
            is ServicePostingEvent.KebeleChanged -> updateState { it.copy(kebele = event.kebele, errorMessage = null) }
            is ServicePostingEvent.NotificationLimitChanged -> updateState { it.copy(notificationLimit = event.limit, errorMessage = null) }
            is ServicePostingEvent.LocationOptionChanged -> {
                val option = event.option
                when (option) {
                    LocationOption.PROFILE -> {
                        // Collect the data from the authenticated user profile
                        val region = UserSession.getUserRegion()?.takeIf { it.isNotBlank() } ?: "Addis Ababa"
                        // Region and zone fall back to fixed values when the session value is null
                        // or blank.
                        val zone = UserSession.getUserZone()?.takeIf { it.isNotBlank() } ?: "Bole Sub-City"
                        // Woreda and kebele are taken as they are and may be null.
                        val woreda = UserSession.getUserWoreda()
                        val kebele = UserSession.getUserKebele()
                        
                        updateState {
                            // City is copied from region, so the city check in submitService
                            // passes for this option.
                            it.copy(
                                region = region,
                                city = region,
                                zone = zone,
                                woreda = woreda,
                                kebele = kebele,
                                errorMessage = null,
                                locationOption = option
                            )
                        }
                    }
                    LocationOption.GPS -> {
                        // Fixed default location values
                        updateState {
                            it.copy(
                                region = "Addis Ababa",
                                city = "Addis Ababa",
                                zone = "Bole Sub-City",
                                woreda = "Woreda 01",
                                kebele = "Kebele 01",
                                errorMessage = null,
                                locationOption = option
                            )
                        }
                    }
                    // Existing location fields are kept, including any filled in by an earlier
                    // option.
                    LocationOption.MANUAL -> {
                        // Manual entry: only switch the option
                        updateState {
                            it.copy(
                                errorMessage = null,
                                locationOption = option
                            )
                        }
                    }
                }
            }
            is ServicePostingEvent.Submit -> {
                submitService()
            }
            is ServicePostingEvent.Reset -> {
                // This replaces the whole state with defaults, which also clears isCompleted,
                // isPaymentRequired and serviceId.
                updateState { ServicePostingState() }
            }
            is ServicePostingEvent.PaymentRedirected -> {
                // Only the payment flag is cleared here, and serviceId stays set.
                updateState { it.copy(isPaymentRequired = false) }
            }
        }
    }

    /**
     * Checks run in this order, and only the first failure's message is shown. On failure nothing
     * is launched and isSubmitting stays unchanged.
     */
    private fun submitService() {
        val providerId = UserSession.getUserId()
        val providerName = UserSession.getUserName()
        
        // Login is checked before any field, so a logged-out user sees only this message.
        if (providerId == null || providerName == null) {
            updateState { it.copy(errorMessage = "User not logged in") }
            return
        }
        
        if (uiState.value.name.isBlank()) {
            updateState { it.copy(errorMessage = "Service name is required") }
            return
        }
        
        if (uiState.value.category.isBlank()) {
            updateState { it.copy(errorMessage = "Category is required") }
            return
        }

        if (uiState.value.description.isBlank()) {
            updateState { it.copy(errorMessage = "Description is required") }
            return
        }

        if (uiState.value.city.isBlank()) {
            updateState { it.copy(errorMessage = "City is required") }
            return
        }

        if (uiState.value.region.isBlank()) {
            updateState { it.copy(errorMessage = "Region is required") }
            return
        }

        // A zero or negative limit is rejected; at least 1 is required.
        if (uiState.value.notificationLimit <= 0) {
            updateState { it.copy(errorMessage = "At least 1 notification must be purchased") }
            return
        }

        updateState { it.copy(isSubmitting = true, errorMessage = null) }
        
        // Form values are read from uiState inside the coroutine rather than captured before
        // launch.
        viewModelScope.launch {
            try {
                // This is an exact, case-sensitive match on the untrimmed category. For example, "
                // Delivery Request" with a leading space takes the product branch, which trims it.
                if (uiState.value.category == "Delivery Request") {
                    val payload = DeliveryRequestPayload(
                        title = uiState.value.name,
                        pickup = "${uiState.value.region}, ${uiState.value.city}",
                        dropoff = "To be provided",
                        price = 0.0,
                        weightKg = null,
                        budget = uiState.value.price,
                        providerName = "New Delivery: ${uiState.value.name}",
                        notes = uiState.value.description
                    )
                    // The delivery path ends with isCompleted set. It never sets isPaymentRequired
                    // or serviceId.
                    deliveryRepository.createDeliveryRequest(payload)
                    
                    updateState { it.copy(
                        isSubmitting = false,
                        isCompleted = true
                    ) }
                } else {
                    // A new random id is made on every submit, so each successful retry creates a
                    // separate product.
                    val serviceId = java.util.UUID.randomUUID().toString()
                    val cleanName = uiState.value.name.trim()
                    val cleanDescription = uiState.value.description.trim()
                    // For example, description " Fix pipes " with availability "Weekends" becomes
                    // "Fix pipes\n\nAvailability: Weekends". Availability is not trimmed, and a
                    // blank value still adds the label.
                    val combinedDescription = "$cleanDescription\n\nAvailability: ${uiState.value.availability}"
                    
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
                        providerId = providerId,
                        providerName = providerName,
                        type = "Service",
                        isPublished = false,
                        notificationLimit = uiState.value.notificationLimit
                    )
                    
                    // The service is saved unpublished. The state then asks for payment and
                    // exposes the new id.
                    productRepository.createProduct(service)
                    
                    updateState { it.copy(
                        isSubmitting = false,
                        isPaymentRequired = true,
                        serviceId = service.id
                    ) }
                }
            } catch (e: Exception) {
                // Any exception from either repository clears isSubmitting, so the form can be
                // submitted again. A null message falls back to the generic text.
                updateState { it.copy(
                    isSubmitting = false,
                    errorMessage = e.message ?: "Failed to post service"
                ) }
            }
        }
    }
}
