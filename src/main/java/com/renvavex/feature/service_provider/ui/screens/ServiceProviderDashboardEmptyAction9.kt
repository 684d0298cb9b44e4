/*
 * A singleton lambda-typed object whose invoke performs no work and yields Unit.
 */
package com.renvavex.feature.service_provider.ui.screens

internal object ServiceProviderDashboardEmptyAction9 : () -> Unit {
    override fun invoke() = Unit
}
