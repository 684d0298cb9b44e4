/*
 * An empty Hilt module installed in the ViewModel component; it declares no bindings.
 */
package com.renvavex.feature.revenue.di

import dagger.Module

@Module
@dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent::class)
object RevenueModule
