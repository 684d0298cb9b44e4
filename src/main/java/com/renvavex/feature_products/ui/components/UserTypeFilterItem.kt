package com.renvavex.feature_products.ui.components

import androidx.compose.ui.graphics.vector.ImageVector
import com.renvavex.core.domain.models.UserType

/**
 * User type filter item
 */
internal data class UserTypeFilterItem(
    val label: String,
    val icon: ImageVector,
    val userType: UserType?
)
