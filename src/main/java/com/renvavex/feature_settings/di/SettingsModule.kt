package com.renvavex.feature_settings.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * The settings feature's module in the view-model component; it binds nothing yet.
 */
@Module
@InstallIn(ViewModelComponent::class)
abstract class SettingsModule
