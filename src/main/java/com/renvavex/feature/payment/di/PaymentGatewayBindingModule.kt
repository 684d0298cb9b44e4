package com.renvavex.feature.payment.di

import com.renvavex.core.base.models.PaymentProvider
import com.renvavex.core.di.PaymentProviderKey
import com.renvavex.core.repository.PaymentGateway
import com.renvavex.feature.payment.data.gateway.AwashPaymentGateway
import com.renvavex.feature.payment.data.gateway.CBEPaymentGateway
import com.renvavex.feature.payment.data.gateway.ChapaPaymentGateway
import com.renvavex.feature.payment.data.gateway.MpesaPaymentGateway
import com.renvavex.feature.payment.data.gateway.SiinqeePaymentGateway
import com.renvavex.feature.payment.data.gateway.TelebirrPaymentGateway
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap

/**
 * Puts each gateway into the Map<PaymentProvider, PaymentGateway> that the payment repository routes by.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class PaymentGatewayBindingModule {

    @Binds
    @IntoMap
    @PaymentProviderKey(PaymentProvider.TELEBIRR)
    abstract fun bindTelebirrGateway(gateway: TelebirrPaymentGateway): PaymentGateway

    @Binds
    @IntoMap
    @PaymentProviderKey(PaymentProvider.MPESA)
    abstract fun bindMpesaGateway(gateway: MpesaPaymentGateway): PaymentGateway

    @Binds
    @IntoMap
    @PaymentProviderKey(PaymentProvider.CBE)
    abstract fun bindCbeGateway(gateway: CBEPaymentGateway): PaymentGateway

    @Binds
    @IntoMap
    @PaymentProviderKey(PaymentProvider.AWASH)
    abstract fun bindAwashGateway(gateway: AwashPaymentGateway): PaymentGateway

    @Binds
    @IntoMap
    @PaymentProviderKey(PaymentProvider.SIINQEE)
    abstract fun bindSiinqeeGateway(gateway: SiinqeePaymentGateway): PaymentGateway

    @Binds
    @IntoMap
    @PaymentProviderKey(PaymentProvider.CHAPA)
    abstract fun bindChapaGateway(gateway: ChapaPaymentGateway): PaymentGateway
}
