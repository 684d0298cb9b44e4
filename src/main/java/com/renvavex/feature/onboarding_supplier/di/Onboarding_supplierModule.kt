/*
 * Installs an empty Hilt module in the ViewModel component, so it provides no bindings to that
 * graph.
 */
package com.renvavex.feature.onboarding_supplier.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
object Onboarding_supplierModule
