package com.renvavex.core

/**
 * Callback interface for handling the result of a single permission request.
 */
interface PermissionCallback {
  /** The permission has been granted. */
  fun onPermissionGranted()

  /**
   * The permission has been denied.
   *
   * @param shouldShowRationale Whether a rationale should be shown to the user.
   */
  fun onPermissionDenied(shouldShowRationale: Boolean)

  /** The user has permanently denied the permission. */
  fun onPermissionPermanentlyDenied()
}
