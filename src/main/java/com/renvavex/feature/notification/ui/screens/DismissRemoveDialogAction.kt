/*
 * Cancel handler for the remove dialog that hides the dialog and leaves the item untouched.
 */
package com.renvavex.feature.notification.ui.screens

import androidx.compose.runtime.MutableState

/**
 * 取消删除按钮点击动作
 */
internal class DismissRemoveDialogAction(
    private val showRemoveDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showRemoveDialog.value = false
    }
}
