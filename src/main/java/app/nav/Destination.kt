/*
 * Defines the fixed set of drawer destinations, each pairing a display title, a navigation route
 * string and a drawable icon; being sealed, the hierarchy limits destinations to these five
 * singleton objects.
 */
package app.nav

import androidx.annotation.DrawableRes
import com.bonnjalal.pdfcropper.R

sealed class Destination(val title: String, val route: String, @DrawableRes var iconRes: Int) {
    object HomeDestination : Destination("Home", "home", R.drawable.ic_action_home)
    object ContactDestination : Destination("Contact Us", "contact", R.drawable.ic_action_contact)
    object PrivacyDestination : Destination("Privacy Policies", "privacy", R.drawable.ic_action_privacy)
    object SettingsDestination : Destination("Settings", "settings", R.drawable.ic_action_settings)
    object AboutDestination : Destination("About", "about", R.drawable.ic_action_about)
}
