/*
 * Defines three location choices: PROFILE, GPS and MANUAL.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

enum class LocationOption { PROFILE, GPS, MANUAL }
