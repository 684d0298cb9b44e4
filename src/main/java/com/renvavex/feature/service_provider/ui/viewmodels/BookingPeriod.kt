package com.renvavex.feature.service_provider.ui.viewmodels

/**
 * The unit a service is booked by; the service's price is per hour.
 */
enum class BookingPeriod { HOUR, DAY, MONTH, YEAR }
