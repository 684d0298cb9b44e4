package com.renvavex.feature.quality_rating.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Declares no bindings, so installing it adds nothing to the Dagger graph.
 */
@Module
@InstallIn(ViewModelComponent::class)
object Quality_ratingModule
