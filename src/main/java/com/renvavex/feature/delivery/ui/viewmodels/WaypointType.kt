/*
 * Whether a route stop picks an order up or drops it off.
 */
package com.renvavex.feature.delivery.ui.viewmodels

enum class WaypointType {
    PICKUP,
    DROPOFF
}
