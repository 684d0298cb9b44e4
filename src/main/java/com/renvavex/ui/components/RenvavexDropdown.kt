/*
 * Builds a read-only dropdown field over a list of strings, reached through three public overloads
 * that differ only in parameter names and order. All three pass their arguments by position to one
 * private field. That field keeps the only local state in this file, whether the menu is open, and
 * reports each pick through the callback without storing it.
 */
package com.renvavex.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Read-only text field that opens a menu of strings; the caller holds the selection. Screens call
 * it with three sets of parameter names (items/selectedItem/onItemSelected, items/selected/
 * onSelected, options/selectedOption/onOptionSelected); each overload below hands on to the one
 * field. Their parameters stand in different orders only so that the overloads differ in type.
 */
@Composable
fun RenvavexDropdown(
    items: List<String>,
    selectedItem: String,
    onItemSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String = "",
    placeholder: String = "",
    enabled: Boolean = true,
) {
    // The private field takes label, placeholder and enabled before modifier, so this overload
    // moves modifier from fourth place to last.
    RenvavexDropdownField(items, selectedItem, onItemSelected, label, placeholder, enabled, modifier)
}

@Composable
fun RenvavexDropdown(
    items: List<String>,
    selected: String,
    onSelected: (String) -> Unit,
    label: String = "",
    placeholder: String = "",
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
) {
    RenvavexDropdownField(items, selected, onSelected, label, placeholder, enabled, modifier)
}

@Composable
fun RenvavexDropdown(
    options: List<String>,
    selectedOption: String,
    onOptionSelected: (String) -> Unit,
    label: String = "",
    modifier: Modifier = Modifier,
    placeholder: String = "",
    enabled: Boolean = true,
) {
    // Calls that use named arguments pick the overload by name. For example, selectedOption = ...
    // can only match this one.
    RenvavexDropdownField(options, selectedOption, onOptionSelected, label, placeholder, enabled, modifier)
}

@Composable
private fun RenvavexDropdownField(
    items: List<String>,
    selectedItem: String,
    onItemSelected: (String) -> Unit,
    label: String,
    placeholder: String,
    enabled: Boolean,
    modifier: Modifier,
) {
    // Plain remember keeps the open flag per call site, so it is lost on a configuration change
    // and the menu comes back closed.
    val expanded = remember { mutableStateOf(false) }
    // Both the box and the menu read expanded.value && enabled, and onExpandedChange ignores
    // requests while disabled. The stored flag is not cleared when enabled turns false, so a menu
    // that was open at that moment shows again once enabled returns to true.
    ExposedDropdownMenuBox(
        expanded = expanded.value && enabled,
        onExpandedChange = { if (enabled) expanded.value = it },
        modifier = modifier,
    ) {
        // onValueChange does nothing and readOnly is set, so the shown text changes only when the
        // caller passes a new selectedItem. An empty label or placeholder gives a null slot, so no
        // space is reserved for it.
        OutlinedTextField(
            value = selectedItem,
            onValueChange = {},
            readOnly = true,
            enabled = enabled,
            label = if (label.isNotEmpty()) ({ Text(label) }) else null,
            placeholder = if (placeholder.isNotEmpty()) ({ Text(placeholder) }) else null,
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
            modifier = Modifier.menuAnchor().fillMaxWidth(),
        )
        ExposedDropdownMenu(
            expanded = expanded.value && enabled,
            onDismissRequest = { expanded.value = false },
        ) {
            // The MutableState itself is handed on, not its value, so the content receives a
            // holder it can both read and write.
            RenvavexDropdownContent(items, expanded, onItemSelected)
        }
    }
}

/**
 * This message is internal, so only code in this module can compose it.
 */
@Composable
internal fun RenvavexDropdownEmptyText() {
    Text("No options available")
}

@Composable
internal fun RenvavexDropdownItemText(item: String) {
    Text(item)
}
