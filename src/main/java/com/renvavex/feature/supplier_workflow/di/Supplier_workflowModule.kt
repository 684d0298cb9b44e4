/*
 * Declares an empty Hilt module installed in the ViewModel component.
 */
package com.renvavex.feature.supplier_workflow.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
object Supplier_workflowModule
