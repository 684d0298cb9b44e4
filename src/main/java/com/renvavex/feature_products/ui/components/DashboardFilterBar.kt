/*
 * Shows a horizontally scrolling row of filter chips for a product dashboard, where each chip
 * opens a dialog that edits one part of ProductFilters. The bar keeps no filter values of its own.
 * It reads the caller's ProductFilters, keeps only flags for which dialog is open, and passes
 * edits back through callbacks. Each editing dialog keeps draft state seeded from the current
 * filters and reports it only on Apply or on a selection, and every callback path also closes its
 * dialog. The location dialog works as a cascade: region, then zone from a static map, then
 * numbered woreda and kebele lists.
 */
package com.renvavex.feature_products.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material.icons.filled.Storefront
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renvavex.core.domain.models.ProductFilters
import com.renvavex.core.domain.models.ProductSortOption
import com.renvavex.core.domain.models.UserType

/**
 * The order here is the order of the Region radio rows. Each entry is also used as an exact key
 * into ethiopianZones. All fourteen names currently have a matching key, so any chosen region
 * shows a Zone section. A name spelled differently in the two places would yield an empty zone
 * list, and the Zone section would then be hidden.
 */
internal val ethiopianRegions = listOf(
    "Addis Ababa", "Oromia", "Amhara", "Tigray", "Sidama", "Dire Dawa", "Somali", "Afar",
    "South Ethiopia", "Central Ethiopia", "South West Ethiopia", "Benishangul-Gumuz", "Gambela", "Harari"
)

/**
 * Zone lists are looked up by the exact region string. The same zone name can sit under two
 * regions (North Shewa under Oromia and Amhara, Erer under Somali and Harari), so a zone string
 * alone does not fix a place. The region is always passed alongside it in onApply.
 */
private val ethiopianZones: Map<String, List<String>> = mapOf(
    "Addis Ababa" to listOf(
        "Bole Sub-City", "Arada Sub-City", "Kirkos Sub-City", "Yeka Sub-City",
        "Nifas Silk-Lafto Sub-City", "Gullele Sub-City", "Lideta Sub-City", "Akaki-Kality Sub-City",
        "Kolfe Keranio Sub-City", "Addis Ketema Sub-City", "Lemi Kura Sub-City"
    ),
    "Oromia" to listOf(
        "Arsi", "West Arsi", "Bale", "East Bale", "Borena", "Guji", "West Guji",
        "East Hararghe", "West Hararghe", "Illubabor", "Buno Bedele", "Jimma", "North Shewa", "East Shewa",
        "West Shewa", "South West Shewa", "East Welega", "West Welega", "Horo Guduru Welega", "Kelem Welega",
        "Finfinne Special Zone"
    ),
    "Amhara" to listOf(
        "North Gondar", "South Gondar", "Central Gondar", "West Gondar",
        "North Wollo", "South Wollo", "Wag Hemra", "North Shewa", "East Gojjam", "West Gojjam", "Awi",
        "Oromia Special Zone", "Bahir Dar Special Zone"
    ),
    "Tigray" to listOf(
        "Central Tigray", "East Tigray", "North West Tigray", "South Tigray",
        "South East Tigray", "West Tigray", "Mekelle Special Zone"
    ),
    "Sidama" to listOf(
        "Hawassa City", "Central Sidama", "Eastern Sidama", "Northern Sidama", "Southern Sidama"
    ),
    "Dire Dawa" to listOf("Dire Dawa Urban", "Gurgura (Rural)"),
    "Somali" to listOf(
        "Afder", "Dollo", "Erer", "Fafan (Jijiga)", "Gode", "Jarar", "Korahe",
        "Liben", "Nogob", "Sitti", "Daawa"
    ),
    "Afar" to listOf(
        "Zone 1 (Awsi Rasu)", "Zone 2 (Kilbet Rasu)", "Zone 3 (Gabi Rasu)",
        "Zone 4 (Fantena Rasu)", "Zone 5 (Hari Rasu)"
    ),
    "South Ethiopia" to listOf(
        "Gamo", "Gofa", "Wolayita", "South Omo", "Konso", "Basketo", "Dirashe", "Amaro", "Burji", "Ale"
    ),
    "Central Ethiopia" to listOf("Gurage", "Silte", "Halaba", "Kembata Tembaro", "Hadiya", "Yem"),
    "South West Ethiopia" to listOf("Keffa", "Sheka", "Bench Sheko", "Dawro", "West Omo", "Konta"),
    "Benishangul-Gumuz" to listOf("Metekel", "Asosa", "Kamashi"),
    "Gambela" to listOf("Anuak", "Nuer", "Majang", "Gambela Town"),
    "Harari" to listOf("Harar Urban", "Amir Nur", "Abadir", "Shenkor", "Sofi", "Erer", "Dire Teyara")
)

/**
 * This list is shared by the chip label lookup in DashboardFilterBar and by the rows of
 * UserTypeFilterDialog, and its order is the dialog's row order. The null entry stands for no role
 * filter, and each UserType appears at most once, so a lookup by type finds at most one item.
 */
private val userTypeItems = listOf(
    UserTypeFilterItem("All Listings", Icons.Default.Apps, null),
    UserTypeFilterItem("Suppliers", Icons.Default.Storefront, UserType.SUPPLIER),
    UserTypeFilterItem("Financing Needed", Icons.Default.AccountBalance, UserType.BANK),
    UserTypeFilterItem("Delivery Needed", Icons.Default.LocalShipping, UserType.DELIVERER),
    UserTypeFilterItem("Services Only", Icons.Default.Build, UserType.OTHER_SERVICE_PROVIDER)
)

/**
 * Main dashboard filter bar.
 */
@Composable
fun DashboardFilterBar(
    filters: ProductFilters,
    categories: List<String>,
    onCategorySelected: (String?) -> Unit,
    onPriceRangeChanged: (Double?, Double?) -> Unit,
    onSortChanged: (ProductSortOption) -> Unit,
    onClearFilters: () -> Unit,
    onLocationChanged: (String?, String?, String?, String?) -> Unit = { _, _, _, _ -> },
    onUserTypeFilterChanged: (UserType?) -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // Four independent flags decide which dialog is composed. Each dialog's onDismiss or callback
    // clears its own flag, and nothing else resets them. Because they use remember, they last only
    // while this composable stays in composition.
    var showFilterDialog  by remember { mutableStateOf(false) }
    var showSortMenu      by remember { mutableStateOf(false) }
    var showLocationDialog by remember { mutableStateOf(false) }
    var showUserTypeDialog by remember { mutableStateOf(false) }

    // A location counts as active if any single level is set, even a lower level without the
    // levels above it.
    val hasActiveLocation  = filters.region != null || filters.zone != null ||
            filters.woreda != null || filters.kebele != null
    // The label shows the most specific level that is set. For example, region "Oromia", zone
    // "Jimma" and no woreda gives "Jimma". With nothing set, the label falls back to "Location".
    val locationLabel      = filters.kebele ?: filters.woreda ?: filters.zone ?: filters.region ?: "Location"
    val hasUserTypeFilter  = filters.userTypeFilter != null
    // When userTypeFilter is null, find matches the "All Listings" item, whose userType is also
    // null, so the label reads "All Listings". The "Role / Type" fallback appears only when the
    // filter holds a UserType that is not in userTypeItems.
    val userTypeLabel      = userTypeItems.find { it.userType == filters.userTypeFilter }?.label ?: "Role / Type"

    // The caller's modifier is applied first, then full width and vertical padding. contentPadding
    // insets the first and last chips by 16dp without clipping the scroll area.
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp, horizontal = 0.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 1. Advanced Filter (Price, etc.)
        item {
            // The chip counts as active on the same three fields that FilterDialog edits:
            // category, minPrice and maxPrice.
            FilterChip(
                active   = filters.category != null || filters.minPrice != null || filters.maxPrice != null,
                label    = "Filter",
                icon     = Icons.Default.FilterList,
                onClick  = { showFilterDialog = true }
            )
        }

        // 2. Category (quick access from filter)
        item {
            // The category chip opens the same FilterDialog as the Filter chip rather than a
            // dialog of its own.
            CategoryChip(
                category = filters.category,
                onClick  = { showFilterDialog = true }
            )
        }

        // 3. Location
        item {
            LocationChip(
                isActive  = hasActiveLocation,
                label     = locationLabel,
                onClick   = { showLocationDialog = true }
            )
        }

        // 4. Role / User Type (All Listings vs Suppliers vs Deliverer)
        item {
            UserTypeChip(
                isActive  = hasUserTypeFilter,
                label     = userTypeLabel,
                onClick   = { showUserTypeDialog = true }
            )
        }

        // 5. Sort
        item {
            // Tapping only opens SortMenuDialog. The sort value changes when an option is picked
            // there.
            SortChip(
                sortOption = filters.sortBy,
                onClick    = { showSortMenu = true }
            )
        }

        // 6. Clear All
        if (filters.category != null || filters.minPrice != null || filters.maxPrice != null || hasActiveLocation || hasUserTypeFilter) {
            item {
                // onClearFilters is passed straight through. The bar has no filter state to reset,
                // because it re-reads the new ProductFilters on the next composition.
                ClearFiltersChip(onClick = onClearFilters)
            }
        }
    }

    // Dialogs
    if (showFilterDialog) {
        // Apply calls onCategorySelected and then onPriceRangeChanged, always both and in that
        // order, even if only one value changed. Only then does it close the dialog.
        FilterDialog(
            filters             = filters,
            categories          = categories,
            onDismiss           = { showFilterDialog = false },
            onApply             = { category, min, max ->
                onCategorySelected(category)
                onPriceRangeChanged(min, max)
                showFilterDialog = false
            }
        )
    }

    if (showSortMenu) {
        // A single pick both reports the option and closes the dialog, so there is no separate
        // confirm step for sorting.
        SortMenuDialog(
            currentSort   = filters.sortBy,
            onDismiss     = { showSortMenu = false },
            onSortSelected = { sortOption ->
                onSortChanged(sortOption)
                showSortMenu = false
            }
        )
    }

    if (showLocationDialog) {
        // Opened with the four current levels as seeds. Apply forwards all four together to
        // onLocationChanged and then hides the dialog.
        LocationHierarchyFilterDialog(
            currentRegion  = filters.region,
            currentZone    = filters.zone,
            currentWoreda  = filters.woreda,
            currentKebele  = filters.kebele,
            onDismiss      = { showLocationDialog = false },
            onApply        = { region, zone, woreda, kebele ->
                onLocationChanged(region, zone, woreda, kebele)
                showLocationDialog = false
            }
        )
    }

    if (showUserTypeDialog) {
        // Selecting "All Listings" sends null through onUserTypeFilterChanged, which is how the
        // role filter is removed.
        UserTypeFilterDialog(
            currentUserType = filters.userTypeFilter,
            onDismiss   = { showUserTypeDialog = false },
            onSelected  = { type ->
                onUserTypeFilterChanged(type)
                showUserTypeDialog = false
            }
        )
    }
}

// ── Location Hierarchy Dialog ─────────────────────────────────────────────────

@Composable
private fun LocationHierarchyFilterDialog(
    currentRegion:  String?,
    currentZone:    String?,
    currentWoreda:  String?,
    currentKebele:  String?,
    onDismiss:      () -> Unit,
    onApply:        (region: String?, zone: String?, woreda: String?, kebele: String?) -> Unit
) {
    // The draft levels are seeded only when the dialog first enters composition. It leaves
    // composition when showLocationDialog turns false, so each reopening starts again from the
    // latest filters.
    var selectedRegion by remember { mutableStateOf(currentRegion) }
    var selectedZone   by remember { mutableStateOf(currentZone) }
    var selectedWoreda by remember { mutableStateOf(currentWoreda) }
    var selectedKebele by remember { mutableStateOf(currentKebele) }

    // Derived lists based on selection
    val zones   = selectedRegion?.let { ethiopianZones[it] }  ?: emptyList()
    // Any selected zone gets the same fifteen labels, "Woreda 01" through "Woreda 15". padStart
    // pads to two digits, so 7 becomes "07" and 12 stays "12".
    val woredas = if (selectedZone  != null) (1..15).map { "Woreda ${it.toString().padStart(2, '0')}" } else emptyList()
    // Any selected woreda gets twenty labels, "Kebele 01" through "Kebele 20", padded the same
    // way.
    val kebeles = if (selectedWoreda != null) (1..20).map { "Kebele ${it.toString().padStart(2, '0')}" } else emptyList()

    // Dismissing by tapping outside and pressing Cancel both call onDismiss. Either way the draft
    // selections are dropped with the dialog.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(
                text       = "Search by Location",
                fontSize   = 18.sp,
                fontWeight = FontWeight.Bold,
                color      = MaterialTheme.colorScheme.primary
            )
        },
        text           = {
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 450.dp)
            ) {
                // ── Region ──────────────────────────────────
                item {
                    // Each section is a single lazy item holding its heading and all of its rows.
                    // Because of that, LazyColumn composes a whole list at once rather than row by
                    // row.
                    Text(
                        text       = "Region",
                        style      = MaterialTheme.typography.labelMedium,
                        fontWeight = FontWeight.Bold,
                        color      = MaterialTheme.colorScheme.onSurfaceVariant,
                        modifier   = Modifier.padding(bottom = 4.dp)
                    )
                    // Picking a region clears zone, woreda and kebele, because lower levels chosen
                    // under the previous region no longer apply. Tapping the region that is
                    // already selected also clears them.
                    ethiopianRegions.forEach { region ->
                        LocationRadioRow(
                            label    = region,
                            selected = selectedRegion == region,
                            onClick  = {
                                selectedRegion = region
                                selectedZone   = null
                                selectedWoreda = null
                                selectedKebele = null
                            }
                        )
                    }
                    // The spacer adds to the LazyColumn's 16dp item spacing, separating this
                    // section from the next.
                    Spacer(Modifier.height(12.dp))
                }

                // ── Zone ──────────────────────────────────
                if (zones.isNotEmpty()) {
                    // Shown only when the selected region has a zone list in ethiopianZones. With
                    // no region chosen, zones is empty and this item is left out.
                    item {
                        Text(
                            text       = "Zone",
                            style      = MaterialTheme.typography.labelMedium,
                            fontWeight = FontWeight.Bold,
                            color      = MaterialTheme.colorScheme.onSurfaceVariant,
                            modifier   = Modifier.padding(bottom = 4.dp)
                        )
                        // Choosing a zone clears woreda and kebele, since those were chosen under
                        // the previous zone.
                        zones.forEach { zone ->
                            LocationRadioRow(
                                label    = zone,
                                selected = selectedZone == zone,
                                onClick  = {
                                    selectedZone   = zone
                                    selectedWoreda = null
                                    selectedKebele = null
                                }
                            )
                        }
                        Spacer(Modifier.height(12.dp))
                    }
                }

                // ── Woreda ────────────────────────────────
                if (selectedZone != null) {
                    // Keyed on selectedZone rather than on woredas. This is equivalent, because
                    // woredas is non-empty exactly when a zone is selected.
                    item {
                        Text(
                            text       = "Woreda",
                            style      = MaterialTheme.typography.labelMedium,
                            fontWeight = FontWeight.Bold,
                            color      = MaterialTheme.colorScheme.onSurfaceVariant,
                            modifier   = Modifier.padding(bottom = 4.dp)
                        )
                        // Choosing a woreda clears only the kebele, which is the single level
                        // below it.
                        woredas.forEach { woreda ->
                            LocationRadioRow(
                                label    = woreda,
                                selected = selectedWoreda == woreda,
                                onClick  = {
                                    selectedWoreda = woreda
                                    selectedKebele = null
                                }
                            )
                        }
                        // This spacer is the gap before the Kebelee section, which only appears
                        // once a woreda is picked.
                        Spacer(Modifier.height(12.dp))
                    }
                }

                // ── Kebelee ───────────────────────────────
                if (selectedWoreda != null) {
                    // This is the last level. Choosing a kebele clears nothing, and this item has
                    // no trailing spacer.
                    item {
                        Text(
                            text       = "Kebelee",
                            style      = MaterialTheme.typography.labelMedium,
                            fontWeight = FontWeight.Bold,
                            color      = MaterialTheme.colorScheme.onSurfaceVariant,
                            modifier   = Modifier.padding(bottom = 4.dp)
                        )
                        // Each row is selected by comparing strings, so a kebele seeded from
                        // filters shows as selected only if it matches one of the generated labels
                        // exactly.
                        kebeles.forEach { kebele ->
                            LocationRadioRow(
                                label    = kebele,
                                selected = selectedKebele == kebele,
                                onClick  = { selectedKebele = kebele }
                            )
                        }
                    }
                }
            }
        },
        confirmButton = {
            Button(
                onClick = { onApply(selectedRegion, selectedZone, selectedWoreda, selectedKebele) }
            ) {
                // Apply hands all four draft levels to onApply in one call. Until then nothing
                // reaches the caller, and levels left null mean the filter stops at the deepest
                // chosen level.
                Text("Apply", fontSize = 16.sp)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                // Cancel discards the drafts. Because they are remembered inside this dialog, they
                // disappear when the parent stops composing it.
                Text("Cancel", fontSize = 16.sp)
            }
        }
    )
}

// ── User Type Filter Dialog ───────────────────────────────────────────────────

@Composable
private fun UserTypeFilterDialog(
    currentUserType: UserType?,
    onDismiss:   () -> Unit,
    onSelected:  (UserType?) -> Unit
) {
    // Unlike the location and filter dialogs, this one keeps no draft state. Each tap reports the
    // choice at once through onSelected, and Close only dismisses.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(
                text       = "Filter by Role / Service Type",
                fontSize   = 18.sp,
                fontWeight = FontWeight.Bold,
                color      = MaterialTheme.colorScheme.primary
            )
        },
        text           = {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // Rows follow userTypeItems order. Only the RadioButton handles taps, since the
                // Row itself has no click modifier.
                userTypeItems.forEach { item ->
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier          = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 6.dp)
                    ) {
                        // A null currentUserType matches the "All Listings" item, so exactly one
                        // radio is selected whenever the current type is in the list.
                        RadioButton(
                            selected = currentUserType == item.userType,
                            onClick  = { onSelected(item.userType) }
                        )
                        Spacer(Modifier.width(8.dp))
                        // The icon is given no content description; the Text beside it names the
                        // option.
                        Icon(
                            imageVector        = item.icon,
                            contentDescription = null,
                            modifier           = Modifier.size(20.dp),
                            tint               = MaterialTheme.colorScheme.primary
                        )
                        Spacer(Modifier.width(8.dp))
                        // The label comes from the same item that the bar uses for its chip text,
                        // so the dialog and the chip always show the same wording.
                        Text(
                            text     = item.label,
                            style    = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = onDismiss) { Text("Close") }
        }
    )
}

// ── Sort Menu Dialog ──────────────────────────────────────────────────────────

@Composable
private fun SortMenuDialog(
    currentSort:    ProductSortOption?,
    onDismiss:      () -> Unit,
    onSortSelected: (ProductSortOption) -> Unit
) {
    // Seven fixed options are listed, and choosing one calls onSortSelected straight away. The
    // parent closes the dialog in response, and Close dismisses without a change.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(
                text       = "Sort By",
                fontSize   = 18.sp,
                fontWeight = FontWeight.Bold,
                color      = MaterialTheme.colorScheme.primary
            )
        },
        text           = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The display order is fixed by these calls. If currentSort is null, no radio is
                // selected, since no option equals null.
                SortOption("Price: Low to High",  ProductSortOption.PRICE_ASC,  currentSort, onSortSelected)
                SortOption("Price: High to Low",  ProductSortOption.PRICE_DESC, currentSort, onSortSelected)
                SortOption("Newest First",        ProductSortOption.DATE_DESC,  currentSort, onSortSelected)
                SortOption("Oldest First",        ProductSortOption.DATE_ASC,   currentSort, onSortSelected)
                SortOption("Name: A–Z (COICOP)",  ProductSortOption.NAME_ASC,   currentSort, onSortSelected)
                SortOption("Most Popular",        ProductSortOption.POPULARITY_DESC, currentSort, onSortSelected)
                // The emoji is part of the label text only; matching uses the enum value.
                SortOption("📍 Nearest Distance", ProductSortOption.DISTANCE_ASC, currentSort, onSortSelected)
            }
        },
        confirmButton = {
            TextButton(onClick = onDismiss) { Text("Close") }
        }
    )
}

/**
 * Draws one sort row. The radio is selected when option equals currentSort, and only the
 * RadioButton reports taps, passing this row's option to onSelected.
 */
@Composable
private fun SortOption(
    label:        String,
    option:       ProductSortOption,
    currentSort:  ProductSortOption?,
    onSelected:   (ProductSortOption) -> Unit
) {
    Row(
        modifier          = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(
            selected = currentSort == option,
            onClick  = { onSelected(option) }
        )
        // The spacer sets the gap between the radio and its label; the label text plays no part in
        // matching the option.
        Spacer(modifier = Modifier.width(8.dp))
        Text(label)
    }
}

// ── Filter Dialog (COICOP Category + Price Range) ─────────────────────────────

@Composable
private fun FilterDialog(
    filters:    ProductFilters,
    categories: List<String>,
    onDismiss:  () -> Unit,
    onApply:    (category: String?, min: Double?, max: Double?) -> Unit
) {
    // Drafts are seeded from the filters when the dialog enters composition. Category picks from
    // categoryChips update only this draft until Apply.
    var selectedCategory by remember { mutableStateOf(filters.category) }
    // Prices are kept as text so that partial input such as "" or "12." can be typed. A stored
    // 1500.0 is seeded as "1500.0", and an absent bound is seeded as an empty field.
    var minPrice         by remember { mutableStateOf(filters.minPrice?.toString() ?: "") }
    var maxPrice         by remember { mutableStateOf(filters.maxPrice?.toString() ?: "") }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(
                text       = "Filter Products",
                fontSize   = 18.sp,
                fontWeight = FontWeight.Bold,
                color      = MaterialTheme.colorScheme.primary
            )
        },
        containerColor = MaterialTheme.colorScheme.surface,
        tonalElevation = 8.dp,
        text           = {
            Column(
                modifier              = Modifier.fillMaxWidth(),
                verticalArrangement   = Arrangement.spacedBy(16.dp),
                horizontalAlignment   = Alignment.Start
            ) {
                // COICOP Category picker
                Text("COICOP Category", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelLarge)
                // The categories are laid out in a horizontally scrolling row of their own, inside
                // the dialog's vertical layout.
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    categoryChips(categories, selectedCategory) { selectedCategory = it }
                }

                // The divider separates the category picker from the price inputs.
                Divider()

                // Price Range
                Text("Price Range (ETB)", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelLarge)
                // Both fields have weight 1f, so they split the row width evenly.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment     = Alignment.Top
                ) {
                    OutlinedTextField(
                        value           = minPrice,
                        onValueChange   = { minPrice = it },
                        label           = { Text("Min") },
                        modifier        = Modifier.weight(1f),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine      = true
                    )
                    // The maximum bound follows the same rules: an empty or unparsable entry
                    // becomes null at Apply.
                    OutlinedTextField(
                        value           = maxPrice,
                        onValueChange   = { maxPrice = it },
                        label           = { Text("Max") },
                        modifier        = Modifier.weight(1f),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine      = true
                    )
                }
            }
        },
        confirmButton = {
            Button(
                onClick  = {
                    onApply(
                        selectedCategory,
                        minPrice.toDoubleOrNull(),
                        maxPrice.toDoubleOrNull()
                    )
                },
                shape    = MaterialTheme.shapes.medium
            ) { Text("Apply") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        }
    )
}

/**
 * Leaves a blank string unchanged. Otherwise it lowercases the text, splits on spaces and hyphens,
 * uppercases the first character of each piece and joins them with single spaces. For example,
 * "SOUTH-WEST zone" becomes "South West Zone". Hyphens turn into spaces, and a double space gives
 * an empty piece that keeps the gap.
 */
private fun String.toTitleCase(): String {
    // Stops early on blank input; the split and rejoin below would otherwise still run on it.
    if (isBlank()) return this
    return lowercase().split(" ", "-").joinToString(" ") { word ->
        word.replaceFirstChar { it.uppercase() }
    }
}
