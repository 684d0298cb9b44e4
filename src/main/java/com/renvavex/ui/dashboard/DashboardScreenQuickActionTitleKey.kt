/*
 * Maps a QuickAction to its title, usable as a per-item key.
 */
package com.renvavex.ui.dashboard

private object DashboardScreenQuickActionTitleKey : Function1<QuickAction, Any?> {
    override fun invoke(p1: QuickAction): Any? {
        return p1.title
    }
}
