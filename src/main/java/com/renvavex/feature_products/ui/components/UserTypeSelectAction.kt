/*
 * Adapts onSelected into a no-argument callback that reports the captured item's possibly null
 * user type.
 */
package com.renvavex.feature_products.ui.components

import com.renvavex.core.domain.models.UserType

internal class UserTypeSelectAction(
  private val onSelected: (UserType?) -> Unit,
  private val item: UserTypeFilterItem
) : () -> Unit {
  override fun invoke() {
    onSelected(item.userType)
  }
}
