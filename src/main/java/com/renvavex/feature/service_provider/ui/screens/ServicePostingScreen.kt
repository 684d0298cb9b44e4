/*
 * Renders a form for listing a service and forwards each edit to ServicePostingViewModel as a
 * ServicePostingEvent, so the view model's uiState decides what every field shows. The screen
 * keeps only a few values of its own: whether each dropdown is open, and the raw price text. On
 * entry it reads values left in this back stack entry's saved state and feeds them in as ordinary
 * change events. Pressing the button sends Submit, and two effects then watch the resulting state.
 * When isSuccess turns true, the screen calls onBack. When a payment is required, it navigates to
 * the notification fee screen and then reports PaymentRedirected.
 */
package com.renvavex.feature.service_provider.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Campaign
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.LocationCity
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material.icons.filled.Payments
import androidx.compose.material.icons.filled.Title
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingEvent
import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingViewModel
import com.renvavex.ui.components.LocationOptionSelector
import com.renvavex.ui.components.PrimaryButton

// Ethiopian Regions and Cities
internal val ETHIOPIAN_REGIONS = listOf(
    "Addis Ababa",
    "Afar",
    "Amhara",
    "Benishangul-Gumuz",
    "Dire Dawa",
    "Gambela",
    "Harari",
    "Oromia",
    "Sidama",
    "Somali",
    "South Ethiopia",
    "South West Ethiopia",
    "Tigray"
)

/**
 * Keys are spelled exactly like the entries of ETHIOPIAN_REGIONS, because the lookup below is an
 * exact string match. A region value that is blank or spelled differently finds no list, and the
 * city field then works as free text only. For example, "Addis Ababa" gives a one-item menu and
 * "Oromia" gives seventeen items.
 */
private val CITIES_BY_REGION = mapOf(
    "Addis Ababa" to listOf("Addis Ababa"),
    "Afar" to listOf("Semera", "Logia", "Dubti", "Awash", "Assaita", "Mille", "Chifra", "Gewane"),
    "Amhara" to listOf(
        "Bahir Dar",
        "Gondar",
        "Dessie",
        "Debre Birhan",
        "Debre Markos",
        "Woldia",
        "Lalibela",
        "Kombolcha",
        "Debre Tabor",
        "Finote Selam"
    ),
    "Benishangul-Gumuz" to listOf("Assosa", "Gilgel Beles", "Metekel", "Kamashi", "Mao-Komo"),
    "Dire Dawa" to listOf("Dire Dawa"),
    "Gambela" to listOf("Gambela", "Itang", "Dembidollo", "Abobo"),
    "Harari" to listOf("Harar", "Dire Tiyara", "Aw-badey"),
    "Oromia" to listOf(
        "Adama (Nazret)",
        "Jimma",
        "Shashamane",
        "Bishoftu",
        "Ambo",
        "Robe",
        "Asella",
        "Nekemte",
        "Bale Robe",
        "Burayu",
        "Sebeta",
        "Mojo",
        "Gebre Guracha",
        "Chiro",
        "Gimbi",
        "Dilla",
        "Moyale"
    ),
    "Sidama" to listOf("Hawassa", "Yirgalem", "Bona Zuria", "Wondogenet", "Arbegona"),
    "Somali" to listOf("Jigjiga", "Dolo Odo", "Gode", "Kebri Dehar", "Degehabur", "Warder"),
    "South Ethiopia" to listOf("Arba Minch", "Wolaita Sodo", "Mizan-Aman", "Sawla", "Chencha", "Bonga"),
    "South West Ethiopia" to listOf("Teppi", "Mizan Aman", "Gechi"),
    "Tigray" to listOf("Mekelle", "Axum", "Adwa", "Shire", "Adigrat", "Wukro")
)

/**
 * onBack serves two purposes: the toolbar back arrow and the automatic exit after a successful
 * post. navController is used to read the handed-over saved state and to open the payment route.
 * By default the view model comes from Hilt, scoped to the current navigation entry.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ServicePostingScreen(
    onBack: () -> Unit,
    navController: NavController,
    viewModel: ServicePostingViewModel = hiltViewModel()
) {
    // Each new uiState emission triggers recomposition, and every field below reads its value from
    // this snapshot.
    val uiState by viewModel.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()

    // These three flags and the price text use plain remember, not rememberSaveable. They survive
    // recomposition but reset when the activity is recreated.
    var regionExpanded by remember { mutableStateOf(false) }
    var cityExpanded by remember { mutableStateOf(false) }
    var priceText by remember { mutableStateOf("") }

    // The lookup is keyed on the region, so it reruns only when the region changes, not on every
    // keystroke elsewhere in the form.
    val availableCities = remember(uiState.region) {
        CITIES_BY_REGION[uiState.region] ?: emptyList()
    }

    // What the AI consultation handed on through this entry's saved state fills the form once.
    LaunchedEffect(Unit) {
        // If there is no current entry, nothing is prefilled. remove both returns the value and
        // deletes the key, so a later re-entry into composition, which restarts this effect, finds
        // nothing and does not overwrite the user's edits.
        val handed = navController.currentBackStackEntry?.savedStateHandle ?: return@LaunchedEffect
        handed.remove<String>("ai_category")?.let { viewModel.onEvent(ServicePostingEvent.CategoryChanged(it)) }
        // The budget is stored as a Double and goes straight into PriceChanged. The price field's
        // display rule then shows it as the Double's text, for example "1200.0".
        handed.remove<Double>("ai_budget")?.let { viewModel.onEvent(ServicePostingEvent.PriceChanged(it)) }
        handed.remove<String>("ai_description")?.let { viewModel.onEvent(ServicePostingEvent.DescriptionChanged(it)) }
    }

    // The effect is keyed on isSuccess, so it restarts when the flag changes and when the screen
    // re-enters composition. It calls onBack each time the flag is true at that moment.
    LaunchedEffect(uiState.isSuccess) {
        if (uiState.isSuccess) {
            onBack()
        }
    }

    // Redirect to the notification fee payment when the posted service requires payment.
    LaunchedEffect(uiState.requirePayment, uiState.paymentServiceId) {
        // The id is copied to a local so that the null check smart-casts it for the createRoute
        // call.
        val serviceId = uiState.paymentServiceId
        // Both conditions are required. requirePayment without an id, or an id without the flag,
        // does not navigate.
        if (serviceId != null && uiState.requirePayment) {
            // The route is built even when no user id is present in the session.
            val userId = UserSession.userId ?: ""
            // The number of notifications purchased equals the notification limit entered on this
            // form. The posted service's id is passed as productId.
            navController.navigate(
                MainDestination.NotificationFeePayment.createRoute(
                    quantity  = uiState.notificationLimit,
                    userId    = userId,
                    productId = serviceId
                )
            )
            // This is sent right after navigate. The effect restarts whenever either key changes
            // or the screen returns to composition, so navigation would repeat if these values
            // were left unchanged. This event is the view model's cue to change them.
            viewModel.onEvent(ServicePostingEvent.PaymentRedirected)
        }
    }

    // innerPadding is applied before the form's own 16dp, so the content clears the top bar.
    // verticalScroll comes last, so the padded column scrolls as a whole.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("List Your Service") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Default.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text("Offer Your Services", style = MaterialTheme.typography.headlineMedium, color = MaterialTheme.colorScheme.primary)
            Text("Get matched with clients looking for your skills.", style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)

            // Every keystroke sends NameChanged. The field shows only what uiState.name holds
            // after the view model processes that event.
            OutlinedTextField(
                value = uiState.name,
                onValueChange = { viewModel.onEvent(ServicePostingEvent.NameChanged(it)) },
                label = { Text("Service Title") },
                placeholder = { Text("e.g. Professional Electrician") },
                leadingIcon = { Icon(Icons.Default.Title, contentDescription = null) },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true
            )

            // Category is free text. The handed-over "ai_category" value arrives through the same
            // CategoryChanged event.
            OutlinedTextField(
                value = uiState.category,
                onValueChange = { viewModel.onEvent(ServicePostingEvent.CategoryChanged(it)) },
                label = { Text("Category") },
                placeholder = { Text("e.g. Home Improvement") },
                leadingIcon = { Icon(Icons.Default.Category, contentDescription = null) },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true
            )

            // A price of 0.0 shows as an empty field, so the placeholder appears instead of "0.0".
            // The typed text is kept as entered while it matches the stored price; otherwise the
            // Double's toString is shown, so a price set elsewhere to 500.0 reads "500.0".
            OutlinedTextField(
                value = if ((priceText.toDoubleOrNull() ?: 0.0) == uiState.price) priceText
                    else if (uiState.price == 0.0) "" else uiState.price.toString(),
                onValueChange = {
                    priceText = it
                    viewModel.onEvent(ServicePostingEvent.PriceChanged(it.toDoubleOrNull() ?: 0.0))
                },
                label = { Text("Price (ETB)") },
                placeholder = { Text("500.00") },
                leadingIcon = { Icon(Icons.Default.Payments, contentDescription = null) },
                modifier = Modifier.fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
            )

            Text("Service Location", style = MaterialTheme.typography.titleMedium)

            // Location option selector
            LocationOptionSelector(
                selectedOption = uiState.locationOption,
                onOptionSelected = { viewModel.onEvent(ServicePostingEvent.LocationOptionChanged(it)) }
            )

                // Region dropdown
            ExposedDropdownMenuBox(
                expanded = regionExpanded,
                onExpandedChange = { regionExpanded = !regionExpanded },
            ) {
                // readOnly with a no-op onValueChange means the region can change only through the
                // menu. menuAnchor places the popup against this field.
                OutlinedTextField(
                    value = uiState.region,
                    onValueChange = {},
                    label = { Text("Region *") },
                    placeholder = { Text("Select region") },
                    leadingIcon = { Icon(Icons.Default.Map, contentDescription = null) },
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = regionExpanded) },
                    readOnly = true,
                    modifier = Modifier
                        .fillMaxWidth()
                        .menuAnchor(),
                )
                // Clicking outside the open menu triggers onDismissRequest, which only closes it
                // and leaves the region as it was.
                ExposedDropdownMenu(
                    expanded = regionExpanded,
                    onDismissRequest = { regionExpanded = false },
                ) {
                    // Menu order follows ETHIOPIAN_REGIONS. Selecting an item sends RegionChanged
                    // and closes the menu in the same click.
                    ETHIOPIAN_REGIONS.forEach { region ->
                        DropdownMenuItem(
                            text = { Text(region) },
                            onClick = {
                                viewModel.onEvent(ServicePostingEvent.RegionChanged(region))
                                regionExpanded = false
                            },
                        )
                    }
                }
            }

            // City dropdown
            ExposedDropdownMenuBox(
                expanded = cityExpanded && availableCities.isNotEmpty(),
                onExpandedChange = { if (availableCities.isNotEmpty()) cityExpanded = !cityExpanded },
            ) {
                // Unlike the region field, this one accepts typing, so a city missing from the
                // list, or one in a region with no list, can still be entered. Menu picks and
                // typed text both arrive as CityChanged.
                OutlinedTextField(
                    value = uiState.city,
                    onValueChange = { viewModel.onEvent(ServicePostingEvent.CityChanged(it)) },
                    label = { Text("City *") },
                    placeholder = { Text("e.g. Addis Ababa") },
                    leadingIcon = { Icon(Icons.Default.LocationCity, contentDescription = null) },
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = cityExpanded) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .menuAnchor(),
                )
                // The menu is composed only when there are cities. Together with the checks on
                // expanded and onExpandedChange above, tapping the field for an unknown region
                // opens nothing, and cityExpanded stays false.
                if (availableCities.isNotEmpty()) {
                    ExposedDropdownMenu(
                        expanded = cityExpanded,
                        onDismissRequest = { cityExpanded = false },
                    ) {
                        // The menu lists cities in their order within CITIES_BY_REGION for the
                        // current region.
                        availableCities.forEach { city ->
                            DropdownMenuItem(
                                text = { Text(city) },
                                onClick = {
                                    viewModel.onEvent(ServicePostingEvent.CityChanged(city))
                                    cityExpanded = false
                                },
                            )
                        }
                    }
                }
            }

            // Zone, woreda and kebele may be null in uiState. Null shows as an empty field, while
            // typed text is sent as a string.
            OutlinedTextField(
                value = uiState.zone ?: "",
                onValueChange = { viewModel.onEvent(ServicePostingEvent.ZoneChanged(it)) },
                label = { Text("Zone") },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true
            )
            OutlinedTextField(
                value = uiState.woreda ?: "",
                onValueChange = { viewModel.onEvent(ServicePostingEvent.WoredaChanged(it)) },
                label = { Text("Woreda") },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true
            )
            OutlinedTextField(
                value = uiState.kebele ?: "",
                onValueChange = { viewModel.onEvent(ServicePostingEvent.KebeleChanged(it)) },
                label = { Text("Kebele") },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true
            )

            // Availability is free text with no format check here. The placeholder only suggests a
            // day and hour range.
            OutlinedTextField(
                value = uiState.availability,
                onValueChange = { viewModel.onEvent(ServicePostingEvent.AvailabilityChanged(it)) },
                label = { Text("Availability") },
                placeholder = { Text("e.g. Mon-Fri, 9AM-5PM") },
                leadingIcon = { Icon(Icons.Default.AccessTime, contentDescription = null) },
                modifier = Modifier.fillMaxWidth()
            )

            // The fixed 120dp height with singleLine left unset lets the description wrap over
            // several lines inside the box.
            OutlinedTextField(
                value = uiState.description,
                onValueChange = { viewModel.onEvent(ServicePostingEvent.DescriptionChanged(it)) },
                label = { Text("Description") },
                placeholder = { Text("Details about your expertise and work...") },
                leadingIcon = { Icon(Icons.Default.Description, contentDescription = null) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(120.dp)
            )

            // --- Promotion section ----------------------------------------
            HorizontalDivider()
            // This header only labels the notification section below and sends no events.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(Icons.Default.Campaign, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                Spacer(modifier = Modifier.width(8.dp))
                Column(verticalArrangement = Arrangement.Top) {
                    Text("Promote Your Service", style = MaterialTheme.typography.titleMedium)
                    Text(
                        text  = "Mandatory notifications to reach potential clients.",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }

            // The value comes from an Int, so the field is never blank. Clearing it or typing
            // "abc" sends 0 through toIntOrNull, and the field then shows "0". Typing "-3" parses
            // to -3, and that value, like 0, is flagged by isError.
            OutlinedTextField(
                value = uiState.notificationLimit.toString(),
                onValueChange = { viewModel.onEvent(ServicePostingEvent.NotificationLimitChanged(it.toIntOrNull() ?: 0)) },
                label = { Text("Notification Limit") },
                leadingIcon = { Icon(Icons.Default.NotificationsActive, contentDescription = null) },
                modifier = Modifier.fillMaxWidth(),
                isError = uiState.notificationLimit <= 0,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )
            // The same condition as isError chooses between a cost line and a warning, so one of
            // the two always appears under the field.
            if (uiState.notificationLimit > 0) {
                // Each notification costs 5.0 ETB, and the product is a Double. A limit of 20
                // reads "Cost: 100.0 ETB".
                Text(
                    text  = "Cost: ${uiState.notificationLimit * 5.0} ETB",
                    style = MaterialTheme.typography.labelLarge,
                    color = MaterialTheme.colorScheme.primary
                )
            } else {
                Text(
                    text  = "You must purchase at least 1 notification.",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.error
                )
            }

            // Any error text from the view model appears just above the button and disappears once
            // uiState.error is null.
            uiState.error?.let {
                Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Submit carries no field values, so the post can only use what the view model already
            // holds from the events forwarded above. isLoading is taken from uiState while the
            // request is under way.
            PrimaryButton(
                text = "Post Service & Pay",
                onClick = { viewModel.onEvent(ServicePostingEvent.Submit) },
                modifier = Modifier.fillMaxWidth(),
                isLoading = uiState.isLoading
            )
        }
    }
}
