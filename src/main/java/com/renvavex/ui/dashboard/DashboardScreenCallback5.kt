/*
 * Singleton no-argument callback whose invoke does nothing and returns Unit.
 */
package com.renvavex.ui.dashboard

private object DashboardScreenCallback5 : Function0<Unit> { override fun invoke() { } }
