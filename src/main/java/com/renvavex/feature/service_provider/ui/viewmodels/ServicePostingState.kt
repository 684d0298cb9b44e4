/*
 * Holds the form fields and status flags for posting a service; a new instance starts with empty
 * text, zero price, null optional location levels and false loading and success flags.
 */
package com.renvavex.feature.service_provider.ui.viewmodels

import com.renvavex.core.domain.models.LocationOption

/**
 * As a data class, changes are made through copy, which returns a new instance; currency defaults
 * to "ETB", notificationLimit to 20 and locationOption to MANUAL.
 */
data class ServicePostingState(
    val name: String = "",
    val description: String = "",
    val price: Double = 0.0,
    val availability: String = "",
    val category: String = "",
    val region: String = "",
    val cityAdministration: String = "",
    val majorUrbans: String = "",
    val regionCapitalCity: String = "",
    val city: String = "",
    val zone: String? = null,
    val zoneTown: String? = null,
    val woreda: String? = null,
    val woredaTown: String? = null,
    val kebele: String? = null,
    val currency: String = "ETB",
    val imageUrl: String? = null,
    val notificationLimit: Int = 20,
    val isLoading: Boolean = false,
    val error: String? = null,
    val isSuccess: Boolean = false,
    val requirePayment: Boolean = false,
    val paymentServiceId: String? = null,
    val locationOption: LocationOption = LocationOption.MANUAL
)
