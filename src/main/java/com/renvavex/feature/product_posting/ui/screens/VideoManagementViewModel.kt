package com.renvavex.feature.product_posting.ui.screens

import androidx.lifecycle.ViewModel
import com.renvavex.core.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The view model that VideoManagementViewModel_Factory builds; no screen uses it yet.
 */
@HiltViewModel
class VideoManagementViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel()
