package com.renvavex.core.utils

import androidx.lifecycle.ViewModel
import com.renvavex.core.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * View model of the start-up permission gate. The permissions themselves are asked for by
 * AppPermissionsHandler.
 */
@HiltViewModel
class PermissionViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel()
