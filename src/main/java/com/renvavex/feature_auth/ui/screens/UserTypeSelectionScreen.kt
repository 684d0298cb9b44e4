package com.renvavex.feature_auth.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.AdminPanelSettings
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Store
import androidx.compose.material.icons.filled.TrendingUp
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.core.domain.models.UserType
import com.renvavex.feature_auth.ui.viewmodels.UserTypeSelectionViewModel

// Top bar of the role selection screen
@OptIn(ExperimentalMaterial3Api::class)
internal val UserTypeSelectionTopBar: @Composable () -> Unit = {
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = "Choose Your Role",
                fontWeight = FontWeight.Bold
            )
        }
    )
}

/**
 * Lets the user pick one role and confirm it. Nothing is passed to onUserTypeSelected until a
 * non-blank, allowed choice is confirmed through the view model.
 */
@Composable
fun UserTypeSelectionScreen(
    onUserTypeSelected: (UserType) -> Unit,
    viewModel: UserTypeSelectionViewModel = hiltViewModel()
) {
    // The Admin card, the button's enabled check and the Admin branch of the when all read this
    // flag. If it turns false after Admin was picked, the card disappears but the selection
    // remains, so the button turns itself off.
    val isAdminAllowed by viewModel.isAdminAllowed.collectAsState()
    // Holds a card key rather than its title ("Bank" for the "Bank Partner" card), and "" means
    // nothing is picked yet. Each key must match a branch of the when in the Continue button, or
    // that role maps to null and Continue does nothing.
    var selectedUserType by remember { mutableStateOf("") }
    Scaffold(
        topBar = UserTypeSelectionTopBar
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "How will you use Renvavex?",
                modifier = Modifier.padding(bottom = 16.dp),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineMedium
            )
            // Scrollable list between title and button
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .selectableGroup(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Admin option (only if allowed)
                if (isAdminAllowed) {
                    // Only present while isAdminAllowed is true. The Admin selection is checked
                    // again at the button, because it can outlive this card.
                    UserTypeCard(
                        title = "Admin",
                        subtitle = "Manage the Renvavex platform and users",
                        icon = Icons.Default.AdminPanelSettings,
                        isSelected = selectedUserType == "Admin",
                        onClick = { selectedUserType = "Admin" }
                    )
                }
                UserTypeCard(
                    title = "Buyer",
                    subtitle = "Purchase products from verified suppliers",
                    icon = Icons.Default.ShoppingCart,
                    isSelected = selectedUserType == "Buyer",
                    onClick = { selectedUserType = "Buyer" }
                )
                UserTypeCard(
                    title = "Supplier",
                    subtitle = "Sell your products to buyers and businesses",
                    icon = Icons.Default.Store,
                    isSelected = selectedUserType == "Supplier",
                    onClick = { selectedUserType = "Supplier" }
                )
                // The key "Bank" differs from the title, so the button reads "Continue as Bank",
                // not "Continue as Bank Partner".
                UserTypeCard(
                    title = "Bank Partner",
                    subtitle = "Provide financing and trade credit solutions",
                    icon = Icons.Default.AccountBalance,
                    isSelected = selectedUserType == "Bank",
                    onClick = { selectedUserType = "Bank" }
                )
                UserTypeCard(
                    title = "Deliverer",
                    subtitle = "Provide delivery & logistics fulfillment",
                    icon = Icons.Default.LocalShipping,
                    isSelected = selectedUserType == "Deliverer",
                    onClick = { selectedUserType = "Deliverer" }
                )
                UserTypeCard(
                    title = "Price Seeker",
                    subtitle = "Access market intelligence & price trends",
                    icon = Icons.Default.TrendingUp,
                    isSelected = selectedUserType == "Price Seeker",
                    onClick = { selectedUserType = "Price Seeker" }
                )
                // This key maps to UserType.OTHER_SERVICE_PROVIDER, the only role whose enum name
                // does not follow its key.
                UserTypeCard(
                    title = "Service Provider",
                    subtitle = "Offer technical, quality & trade services",
                    icon = Icons.Default.Build,
                    isSelected = selectedUserType == "Service Provider",
                    onClick = { selectedUserType = "Service Provider" }
                )
            }
            // The list above takes the remaining height with weight(1f) and scrolls on its own, so
            // this spacer and the button stay on screen however many cards are shown.
            Spacer(modifier = Modifier.height(16.dp))
            // Continue Button
            Button(
                onClick = {
                    val type = when (selectedUserType) {
                        "Service Provider" -> UserType.OTHER_SERVICE_PROVIDER
                        "Supplier" -> UserType.SUPPLIER
                        "Bank" -> UserType.BANK
                        "Admin" -> if (isAdminAllowed) UserType.ADMIN else null
                        "Buyer" -> UserType.BUYER
                        "Deliverer" -> UserType.DELIVERER
                        "Price Seeker" -> UserType.PRICE_SEEKER
                        else -> null
                    }
                    if (type != null) {
                        // The caller's navigation callback goes to selectRole as its completion
                        // lambda instead of being called here.
                        viewModel.selectRole(type) {
                            onUserTypeSelected(type)
                        }
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                enabled = selectedUserType.isNotBlank() &&
                        (selectedUserType != "Admin" || isAdminAllowed)
            ) {
                // Shows the selection key, not the card title. For example, picking "Bank Partner"
                // gives "Continue as Bank".
                Text(
                    text = if (selectedUserType.isNotBlank())
                        "Continue as $selectedUserType"
                    else
                        "Select a Role",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
    }
}

/**
 * One selectable role row. The parent owns the selection state and passes it in as isSelected.
 */
@Composable
fun UserTypeCard(
    title: String,
    subtitle: String,
    icon: ImageVector,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Selection shows through both the container color and elevation (8.dp selected, 4.dp
    // otherwise), so it is not signalled by color alone.
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = if (isSelected)
                MaterialTheme.colorScheme.primaryContainer
            else
                MaterialTheme.colorScheme.surface
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = if (isSelected) 8.dp else 4.dp
        )
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The icon is decorative; the title text beside it carries the meaning for
            // accessibility.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = if (isSelected)
                    MaterialTheme.colorScheme.primary
                else
                    MaterialTheme.colorScheme.onSurface
            )
            Spacer(modifier = Modifier.width(16.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    text = subtitle,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
