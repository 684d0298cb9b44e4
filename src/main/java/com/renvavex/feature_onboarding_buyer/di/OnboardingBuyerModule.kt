/*
 * Declares a Hilt module scoped to the ViewModel component that currently provides no bindings.
 */
package com.renvavex.feature_onboarding_buyer.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
object OnboardingBuyerModule
