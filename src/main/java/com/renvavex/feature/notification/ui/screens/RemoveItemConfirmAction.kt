/*
 * Confirm handler for the remove dialog that runs the removal and then closes the dialog.
 */
package com.renvavex.feature.notification.ui.screens

import androidx.compose.runtime.MutableState

/**
 * 确认删除按钮点击动作
 */
internal class RemoveItemConfirmAction(
    private val onRemove: () -> Unit,
    private val showRemoveDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // onRemove runs first and the dialog is hidden after it, so if onRemove throws, the dialog
        // stays open.
        onRemove()
        showRemoveDialog.value = false
    }
}
