/*
 * Fills a lazy list with an info card, then either an empty-state message or one row per config
 * entry. Each row's edit action copies its key and value into the shared editing state that the
 * save click reads, and its delete action asks the view model to remove that key.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.renvavex.feature_home.ui.viewmodels.SystemConfigurationUiState
import com.renvavex.feature_home.ui.viewmodels.SystemConfigurationViewModel

internal class SystemConfigurationList(private val uiState: State<SystemConfigurationUiState>, private val editingKey: MutableState<String?>, private val editingValue: MutableState<String>, private val viewModel: SystemConfigurationViewModel) : Function1<LazyListScope, Unit> {
    override fun invoke(it: LazyListScope) {
        it.item { SystemInfoCard() }

        if (uiState.value.configs.isEmpty()) {
            it.item { EmptyConfigsMessage() }
        } else {
            // Converting the configs to a list of key-value pairs gives index access for
            // items(size), one row per pair in iteration order.
            val entries = uiState.value.configs.toList()
            it.items(entries.size) { index ->
                val (key, value) = entries[index]
                ConfigRow(
                    key = key,
                    value = value,
                    onEdit = {
                        editingKey.value = key
                        editingValue.value = value
                    },
                    onDelete = { viewModel.deleteConfig(key) }
                )
            }
        }
    }
}
