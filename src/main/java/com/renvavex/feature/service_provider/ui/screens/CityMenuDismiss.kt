/*
 * Builds a dismiss callback that closes the city menu by clearing cityExpanded.
 */
package com.renvavex.feature.service_provider.ui.screens

import androidx.compose.runtime.MutableState

internal fun CityMenuDismiss(cityExpanded: MutableState<Boolean>): () -> Unit = { cityExpanded.value = false }
