/*
 * Opens the remove dialog by setting to true the state that the dismiss and confirm actions reset
 * to false.
 */
package com.renvavex.feature.notification.ui.screens

import androidx.compose.runtime.MutableState

/**
 * 显示删除确认对话框的动作
 */
internal class ShowRemoveDialogAction(
    private val showRemoveDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showRemoveDialog.value = true
    }
}
