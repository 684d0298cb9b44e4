package com.renvavex.feature.delivery.ui.viewmodels

/**
 * One stop of a deliverer's route: the pickup or dropoff of an order, in route order.
 */
data class Waypoint(
    val id: String,
    val type: WaypointType,
    val address: String,
    val description: String,
    val order: Int,
    val priority: Int = 0
)
