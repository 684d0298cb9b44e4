/*
 * User-type callback whose invoke ignores the given type and does nothing.
 */
package com.renvavex.ui.dashboard

import com.renvavex.core.domain.models.UserType

private object DashboardScreenUserTypeCallback : Function1<UserType, Unit> {
    override fun invoke(p1: UserType) {
    }
}
