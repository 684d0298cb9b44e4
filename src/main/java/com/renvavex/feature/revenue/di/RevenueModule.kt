package com.renvavex.feature.revenue.di

import dagger.Module

/**
 * Declares no bindings, so installing it adds nothing to the Dagger graph.
 */
@Module
object RevenueModule
