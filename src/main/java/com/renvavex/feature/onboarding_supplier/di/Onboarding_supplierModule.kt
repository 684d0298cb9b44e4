package com.renvavex.feature.onboarding_supplier.di

import dagger.Module

/**
 * Object module with no bindings, so installing it adds nothing.
 */
@Module
object Onboarding_supplierModule
