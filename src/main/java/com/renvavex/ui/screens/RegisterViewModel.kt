/*
 * Hilt-injectable ViewModel that declares no dependencies, state or methods.
 */
package com.renvavex.ui.screens

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RegisterViewModel @Inject constructor() : ViewModel()
