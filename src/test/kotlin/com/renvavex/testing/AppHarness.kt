package com.renvavex.testing

import android.app.Application
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.renvavex.app.MainActivity
import com.renvavex.core.utils.requiredAppPermissions
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Base of the job tests: MainActivity in the real app (its Hilt graph, Room database and navigation) under
 * Robolectric, with the backend stand-in on this machine. [grantPermissions] decides whether the start's permission
 * gate is passed before the activity starts.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppHarness(private val grantPermissions: Boolean = true) {
    val backend = TestBackend.stub

    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: TestRule = RuleChain.outerRule { base, _ ->
        if (grantPermissions) {
            shadowOf(ApplicationProvider.getApplicationContext<Application>())
                .grantPermissions(*requiredAppPermissions().map { it.manifest }.toTypedArray())
        }
        base
    }.around(compose)

    /** A view model made by the activity's Hilt factory, with the dependencies the app itself gives it. */
    inline fun <reified T : ViewModel> viewModel(): T = ViewModelProvider(compose.activity)[T::class.java]
}
