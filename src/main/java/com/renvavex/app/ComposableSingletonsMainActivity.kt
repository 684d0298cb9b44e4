/*
 * Supplies the app's root Compose content. The user is held on a permission screen until every
 * required permission is granted or handled. After that the navigation host is shown, and any deep
 * link stored on MainActivity is followed once Home has been reached. lambda-2 wraps all of this
 * in the app theme.
 */
package com.renvavex.app

import android.content.pm.PackageManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.navigation.compose.rememberNavController

import com.renvavex.app.navigation.RenvavexNavHost
import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.utils.AppPermissionsHandler
import com.renvavex.core.utils.requiredAppPermissions
import com.renvavex.ui.theme.RenvavexTheme
import kotlinx.coroutines.flow.first

internal val `lambda-1`: @Composable () -> Unit = @Composable {
    val navHostController = rememberNavController()
    val context = LocalContext.current
    // This check runs only when the content first enters composition. Later grants arrive through
    // onAllHandled, not through a new check.
    val returnInitialValue = remember {
        requiredAppPermissions().all { perm ->
            ContextCompat.checkSelfPermission(context, perm.manifest) == PackageManager.PERMISSION_GRANTED
        }
    }
    val permissionsHandled = remember { mutableStateOf(returnInitialValue) }
    if (!permissionsHandled.value) {
        AppPermissionsHandler(onAllHandled = { permissionsHandled.value = true })
    } else {
        RenvavexNavHost(controller = navHostController)
        // The activity's deep link is followed once the start has led to the home screen.
        val deepLinkRoute = (context as? MainActivity)?.deepLinkRoute
        LaunchedEffect(deepLinkRoute) {
            if (deepLinkRoute == null) return@LaunchedEffect
            // first suspends until a back-stack entry with the Home route appears. The deep link
            // therefore opens on top of Home, and Back returns there.
            navHostController.currentBackStackEntryFlow.first { it.destination.route == MainDestination.Home.route }
            navHostController.navigate(deepLinkRoute)
        }
    }
}

internal val `lambda-2`: @Composable () -> Unit = @Composable {
    RenvavexTheme(content = `lambda-1`)
}
