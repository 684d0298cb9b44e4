package com.renvavex.feature_settings

import androidx.lifecycle.ViewModel
import com.renvavex.core.repository.AppConfigRepository
import com.renvavex.core.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The settings view model of this package, as its generated factory builds it. The settings screen
 * uses ui.viewmodels.SettingsViewModel; nothing reads this one.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val appConfigRepository: AppConfigRepository
) : ViewModel()
