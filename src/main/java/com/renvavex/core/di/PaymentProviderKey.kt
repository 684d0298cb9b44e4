/*
 * Map key annotation that keys multibound entries by a PaymentProvider value.
 */
package com.renvavex.core.di

import com.renvavex.core.base.models.PaymentProvider
import dagger.MapKey

@MapKey
@Retention(AnnotationRetention.RUNTIME)
annotation class PaymentProviderKey(val value: PaymentProvider)
