package com.renvavex.core.utils

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renvavex.core.base.R

@Composable
internal fun AllowButtonContent() {
    Text(stringResource(R.string.permission_allow))
}

@Composable
internal fun SkipButtonContent() {
    Text(stringResource(R.string.not_now))
}

@Composable
internal fun OpenSettingsButtonContent() {
    Text(stringResource(R.string.open_settings))
}

@Composable
internal fun SkipSettingsButtonContent() {
    Text(stringResource(R.string.not_now))
}
