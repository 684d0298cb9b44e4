package com.renvavex.feature_onboarding_buyer.ui.viewmodels

import androidx.lifecycle.ViewModel
import com.renvavex.core.utils.UserSession
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Gives the buyer welcome screen the signed-in user's name.
 */
@HiltViewModel
class WelcomeViewModel @Inject constructor() : ViewModel() {
    val userName: String? = UserSession.userName
}
