/*
 * Builds the drawer's contents: a header with the app icon and name, a divider, then one item for
 * each entry in destinations. Clicking an item first hands its route string to
 * onDestinationClicked and then marks that item as selected. The selection is state remembered by
 * this composable. The caller decides what a route click does; ModalDrawerContent passes a
 * RouteNavigator.
 */
package app.nav

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bonnjalal.pdfcropper.R

/**
 * Order here is the on-screen order of the items, and index 0 is the item shown as selected before
 * any click.
 */
val destinations: List<Destination> = listOf(
    Destination.HomeDestination,
    Destination.ContactDestination,
    Destination.PrivacyDestination,
    Destination.SettingsDestination,
    Destination.AboutDestination
)

/**
 * onDestinationClicked receives Destination.route rather than the Destination object, so the
 * callee works only with route strings.
 */
@Composable
fun NavigationDrawer(
    modifier: Modifier = Modifier,
    onDestinationClicked: (route: String) -> Unit
) {
    Column(
        modifier
            .fillMaxWidth()
    ) {
        // Drawer Header
        @Suppress("DEPRECATION")
        Row(modifier = Modifier.padding(16.dp)) {
            // RoundedCornerShape(50) gives a 50 percent corner radius, so the border and
            // background are circles drawn over the 80 dp box set by size.
            Image(
                painter = painterResource(id = R.mipmap.ic_app_icon_foreground),
                contentDescription = "App icon",
                modifier = Modifier
                    .border(1.dp, SolidColor(MaterialTheme.colorScheme.primary), RoundedCornerShape(50))
                    .background(MaterialTheme.colorScheme.background, RoundedCornerShape(50))
                    .size(80.dp)
            )
            Column {
                // The app name comes from string resources, so it follows the device locale.
                Text(
                    text = stringResource(id = R.string.app_name),
                    modifier = Modifier.padding(horizontal = 8.dp),
                    style = MaterialTheme.typography.headlineMedium
                )
                Text(
                    text = "Sample Studio",
                    modifier = Modifier.padding(horizontal = 8.dp),
                    style = MaterialTheme.typography.headlineSmall
                )
            }
        }

        // The gray rule and the 32 dp gap separate the header from the items.
        Divider(color = Color.Gray, thickness = 1.dp)
        Spacer(modifier = Modifier.height(32.dp))

        // Drawer Body
        var selected by remember { mutableStateOf(destinations[0]) }
        // selected starts at destinations[0] and is held only in this composition. It changes only
        // on click, after onDestinationClicked runs, so it reflects the last item tapped and does
        // not read the navigation controller's route. The destinations are singleton objects
        // compared by identity, so exactly one item is highlighted.
        destinations.forEach { destination ->
            NavigationDrawerItem(
                label = { Text(destination.title) },
                selected = destination == selected,
                onClick = {
                    onDestinationClicked(destination.route)
                    selected = destination
                },
                icon = {
                    Icon(
                        painterResource(destination.iconRes),
                        contentDescription = destination.route
                    )
                },
                modifier = Modifier.padding(NavigationDrawerItemDefaults.ItemPadding)
            )
        }
    }
}
