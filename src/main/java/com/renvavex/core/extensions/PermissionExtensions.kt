/*
 * Checks, requests and interprets the notification runtime permission for Activities and Contexts.
 * The check and the request go through Permission_Helper. After the system returns a request
 * result, handlePermissionResult sorts it into granted, denied or permanently denied, using the
 * rationale check to tell the two denials apart.
 */
package com.renvavex.core.extensions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build

import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat

import com.renvavex.core.utils.Permission_Helper

// Permission Extensions
fun Context.hasNotificationPermission(): Boolean {
    return Permission_Helper.hasNotificationPermission(this)
}

fun Activity.shouldShowNotificationPermissionRationale(): Boolean {
    // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so below that no
    // rationale applies and false is returned.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ActivityCompat.shouldShowRequestPermissionRationale(
            this,
            Manifest.permission.POST_NOTIFICATIONS
        )
    } else {
        false
    }
}

fun Activity.requestNotificationPermission() {
    Permission_Helper.requestNotificationPermission(this)
}

// Permission Result Handler
fun Activity.handlePermissionResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray,
    onGranted: () -> Unit = {},
    onDenied: () -> Unit = {},
    onPermanentlyDenied: () -> Unit = {}
) {
    // Only the notification request code is handled. Any other code invokes none of the callbacks.
    when (requestCode) {
        Permission_Helper.NOTIFICATION_PERMISSION_REQUEST_CODE -> {
            when {
                // Only the first grant result is read. An empty array, as when the request is
                // cancelled, falls through to the rationale check.
                grantResults.isNotEmpty() && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED -> {
                    onGranted()
                }
                // A denial that still warrants a rationale means the user can be asked again.
                shouldShowNotificationPermissionRationale() -> {
                    onDenied()
                }
                else -> {
                    // If no rationale is due after a denial, the case is treated as permanent.
                    // Below API 33 every non-granted result lands here.
                    onPermanentlyDenied()
                }
            }
        }
    }
}

// Activity Result API Extensions
fun ActivityResultLauncher<String>.launchNotificationPermission() {
    launch(Manifest.permission.POST_NOTIFICATIONS)
}
