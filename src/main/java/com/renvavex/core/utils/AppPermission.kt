package com.renvavex.core.utils

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One runtime permission the app asks for at start, with what its dialog shows. minSdk is the
 * first API level where the permission is requested at runtime.
 */
data class AppPermission(
    val manifest: String,
    val icon: ImageVector,
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
    val minSdk: Int = 1,
)
