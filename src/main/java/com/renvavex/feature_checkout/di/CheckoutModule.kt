/*
 * Binds the CheckoutRepository interface to MockCheckoutRepository in the app-wide Hilt singleton
 * component, so injection sites receive the simulated repository.
 */
package com.renvavex.feature_checkout.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.renvavex.feature_checkout.domain.repository.CheckoutRepository
import com.renvavex.feature_checkout.domain.repository.MockCheckoutRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * CheckoutModule — Module Dagger providing le repository de checkout.
 *
 * Fournit le MockCheckoutRepository.
 */
@Module
@InstallIn(SingletonComponent::class)
object CheckoutModule {

    @Provides
    @Singleton
    fun provideCheckoutRepository(): CheckoutRepository = MockCheckoutRepository()
}
