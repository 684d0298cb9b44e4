/*
 * Answers ConnectivityObserver by checking whether the currently active network reports internet
 * capability; a missing service, network or capability set means no network.
 */
package com.renvavex.core.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Reads the active network's capabilities from the system connectivity service.
 */
class NetworkMonitor(private val context: Context) : ConnectivityObserver {
    override fun isNetworkAvailable(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // This is what the network declares it offers, not a confirmed working connection.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
