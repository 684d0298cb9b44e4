package com.renvavex.feature.service_provider.navigation

/**
 * Service booking routes of the service-provider graph. Route strings must stay unique, since
 * navigation matches destinations by these strings.
 */
sealed class ServiceProviderDestination(val route: String) {
    object ServiceSearch : ServiceProviderDestination("service_search")

    object ServiceDetail : ServiceProviderDestination("service_detail/{serviceId}") {
        fun createRoute(serviceId: String) = "service_detail/$serviceId"
    }

    object ServiceOrder : ServiceProviderDestination("service_order?details={details}&amount={amount}") {
        /** details is URL-encoded, so any text survives the route. */
        fun createRoute(details: String, amount: Double) =
            "service_order?details=${android.net.Uri.encode(details)}&amount=$amount"
    }
}
