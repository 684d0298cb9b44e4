/*
 * Zero-argument click handler that passes the bound service's providerId to onContactProvider on
 * each invocation.
 */
package com.renvavex.feature.service_provider.ui.screens

import com.renvavex.core.domain.models.Service

internal class ContactProviderClick(
    private val onContactProvider: (String) -> Unit,
    private val service: Service,
) : Function0<Unit> {
    override operator fun invoke() {
        onContactProvider(service.providerId)
    }
}
