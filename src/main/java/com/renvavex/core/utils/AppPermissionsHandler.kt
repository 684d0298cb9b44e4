/*
 * Builds the ordered list of runtime permissions the app asks for and walks a Compose screen
 * through them one at a time. requiredAppPermissions supplies location, camera and audio, plus
 * notifications on Android 13 and later. AppPermissionsHandler keeps an index into that list and
 * handles each entry in turn. An entry that is already granted is skipped; otherwise a rationale
 * dialog is shown, then the system request is launched, and a refusal leads to a dialog that links
 * to the app's settings page. Granting, skipping, dismissing or opening settings each call
 * advance, which moves the index or, after the last entry, calls onAllHandled.
 */
package com.renvavex.core.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.renvavex.core.base.R

/**
 * The list order is the prompting order, so location is always asked first and notifications, when
 * present, last.
 */
fun requiredAppPermissions(): List<AppPermission> = buildList {
    add(
        AppPermission(
            manifest = Manifest.permission.ACCESS_FINE_LOCATION,
            icon = Icons.Default.LocationOn,
            titleRes = R.string.location_permission_title,
            messageRes = R.string.location_permission_message,
        ),
    )
    add(
        AppPermission(
            manifest = Manifest.permission.CAMERA,
            icon = Icons.Default.CameraAlt,
            titleRes = R.string.camera_permission_title,
            messageRes = R.string.camera_permission_message,
        ),
    )
    add(
        AppPermission(
            manifest = Manifest.permission.RECORD_AUDIO,
            icon = Icons.Default.Mic,
            titleRes = R.string.audio_permission_title,
            messageRes = R.string.audio_permission_message,
        ),
    )
    // POST_NOTIFICATIONS is only a runtime permission from API 33, so older devices get a
    // three-entry list.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        add(
            AppPermission(
                manifest = Manifest.permission.POST_NOTIFICATIONS,
                icon = Icons.Default.Notifications,
                titleRes = R.string.notification_permission_title,
                messageRes = R.string.notification_permission_message,
                minSdk = Build.VERSION_CODES.TIRAMISU,
            ),
        )
    }
}

/**
 * Any result other than PERMISSION_GRANTED, such as a denied or unknown permission string, yields
 * false.
 */
fun Context.isPermissionGranted(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/**
 * Sequentially requests all required permissions, then invokes
 * [onAllHandled] once every permission has been granted or skipped.
 */
@Composable
fun AppPermissionsHandler(onAllHandled: () -> Unit) {
    val context = LocalContext.current
    // Remembered so the list and its indices stay stable across recompositions.
    val permissions = remember { requiredAppPermissions() }
    // Runs from 0 to the last index and never past it, because advance calls onAllHandled instead
    // of storing an out-of-range value.
    var currentIndex by remember { mutableIntStateOf(0) }
    // Set once the pre-grant check finds the permission missing, and cleared on Allow so the
    // rationale does not stay up behind the system prompt.
    var showRationale by remember { mutableStateOf(false) }
    // Set when the system request returns a refusal; it hides the rationale and selects the
    // settings dialog instead.
    var permanentlyDenied by remember { mutableStateOf(false) }

    // Moves on to the next permission, or finishes when none are left.
    fun advance() {
        // With four entries at index 3, next is 4, which is at least 4, so the callback fires and
        // the index stays at 3.
        val next = currentIndex + 1
        if (next >= permissions.size) {
            onAllHandled()
        } else {
            // Both flags are reset so the next permission starts with no dialog until its own
            // pre-grant check decides.
            currentIndex = next
            showRationale = false
            permanentlyDenied = false
        }
    }

    val current = permissions.getOrNull(currentIndex)
    // This can only happen when the list is empty, since currentIndex never leaves the valid
    // range.
    if (current == null) {
        // Keyed on Unit so the callback runs once on entering composition, not on every
        // recomposition; the early return also skips registering the launcher.
        LaunchedEffect(Unit) { onAllHandled() }
        return
    }

    // The RequestPermission contract delivers a single Boolean for the one permission passed to
    // launch.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { granted ->
        if (granted) {
            // A grant moves straight on with no further dialog for this permission.
            advance()
        } else {
            // Show a settings-deep-link dialog instead of the rationale again.
            permanentlyDenied = true
        }
    }

    // Pre-grant check so we never show the system dialog for permissions
    // that are already granted.
    LaunchedEffect(currentIndex) {
        // The effect reruns whenever currentIndex changes, so a run of already-granted permissions
        // is passed through without any dialog.
        if (context.isPermissionGranted(current.manifest)) {
            advance()
        } else {
            showRationale = true
        }
    }

    // Only one dialog shows at a time, because a refusal switches this one off in favour of the
    // settings dialog.
    if (showRationale && !permanentlyDenied) {
        PermissionRationaleDialog(
            permission = current,
            onAllow = {
                showRationale = false
                launcher.launch(current.manifest)
            },
            onSkip = {
                advance()
            },
        )
    }

    if (permanentlyDenied) {
        // Opening settings advances immediately without waiting to see the result, so a permission
        // granted there is not rechecked by this handler.
        PermissionPermanentlyDeniedDialog(
            permission = current,
            onOpenSettings = {
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                ).apply { data = Uri.fromParts("package", context.packageName, null) }
                context.startActivity(intent)
                advance()
            },
            onSkip = {
                advance()
            },
        )
    }
}

/**
 * Dismissing by tapping outside or pressing back is routed to onSkip, so it counts the same as
 * Skip.
 */
@Composable
private fun PermissionRationaleDialog(
    permission: AppPermission,
    onAllow: () -> Unit,
    onSkip: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onSkip,
        confirmButton = {
            Button(onClick = onAllow) {
                AllowButtonContent()
            }
        },
        dismissButton = {
            TextButton(onClick = onSkip) {
                SkipButtonContent()
            }
        },
        icon = {
            Icon(
                imageVector = permission.icon,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
        },
        title = {
            Text(
                text = stringResource(permission.titleRes),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge,
            )
        },
        text = {
            Text(
                text = stringResource(permission.messageRes),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
        },
    )
}

/**
 * Same layout as the rationale dialog, but the icon is tinted with the error colour and a settings
 * hint is added under the message; dismissal again counts as Skip.
 */
@Composable
private fun PermissionPermanentlyDeniedDialog(
    permission: AppPermission,
    onOpenSettings: () -> Unit,
    onSkip: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onSkip,
        confirmButton = {
            Button(onClick = onOpenSettings) {
                OpenSettingsButtonContent()
            }
        },
        dismissButton = {
            TextButton(onClick = onSkip) {
                SkipSettingsButtonContent()
            }
        },
        icon = {
            Icon(
                imageVector = permission.icon,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = MaterialTheme.colorScheme.error,
            )
        },
        title = {
            Text(
                text = stringResource(permission.titleRes),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge,
            )
        },
        text = {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(permission.messageRes),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // Separates the permission message from the smaller settings hint below it.
                Spacer(Modifier.height(8.dp))
                // The hint comes from a shared string that is the same for every permission.
                Text(
                    text = stringResource(R.string.permission_settings_hint),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        },
    )
}
