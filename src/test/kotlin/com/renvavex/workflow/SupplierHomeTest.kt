package com.renvavex.workflow

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavHostController
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.navigation.MainDestination
import com.renvavex.feature.supplier_workflow.navigation.SupplierWorkflowDestination
import com.renvavex.testing.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Test

/** Jobs 9-11 from the start: a supplier's Home opens the supplier workflow (its dashboard) from the Sales tile. */
class SupplierHomeTest : AppHarness() {

    /** The app's own NavHostController: the observer NavHost registers on the activity's lifecycle holds it. */
    private fun nav(): NavHostController {
        val registry = compose.activity.lifecycle as LifecycleRegistry
        val observers = LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }.get(registry) as Iterable<*>
        return observers.firstNotNullOf { entry ->
            val observer = (entry as Map.Entry<*, *>).key!!
            observer.javaClass.declaredFields.firstNotNullOfOrNull { f -> f.isAccessible = true; f.get(observer) as? NavHostController }
        }
    }

    @Test
    fun salesTileOpensTheSupplierDashboard() {
        Wf.signIn(UserType.SUPPLIER)
        compose.waitForIdle()
        compose.runOnUiThread { nav().navigate(MainDestination.Home.route) }
        compose.onNodeWithText("Sales").performScrollTo().performClick()
        until { nav().currentDestination?.route == SupplierWorkflowDestination.Dashboard.route }
        assertEquals(SupplierWorkflowDestination.ROUTE, nav().currentDestination?.parent?.route)
    }
}
