package com.renvavex.core.network

/**
 * Tells whether the device can reach the network now.
 */
interface ConnectivityObserver {
    fun isNetworkAvailable(): Boolean
}
