/*
 * Declares the map of payment gateways, keyed by provider.
 */
package com.renvavex.core.di

import com.renvavex.core.base.models.PaymentProvider
import com.renvavex.core.repository.PaymentGateway
import dagger.multibindings.Multibinds

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
abstract class PaymentGatewayModule {
    @Multibinds
    abstract fun providePaymentGateways(): Map<PaymentProvider, PaymentGateway>
}
