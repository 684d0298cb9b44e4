package com.renvavex.ui.dashboard

/**
 * One card of the dashboard's quick actions: its title, the line under it and what a tap does.
 */
data class QuickAction(
    val title: String,
    val subtitle: String,
    val onClick: () -> Unit,
)
