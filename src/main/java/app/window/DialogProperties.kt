/*
 * Holds dialog flags for back-press and outside-click dismissal, the secure-flag policy, and
 * whether the platform default width is used.
 */
package app.window

import androidx.compose.ui.window.SecureFlagPolicy

internal data class DialogProperties(
    val dismissOnBackPress: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
    val securePolicy: SecureFlagPolicy = SecureFlagPolicy.Inherit,
    val usePlatformDefaultWidth: Boolean = true
) {
    /**
     * This three-argument form always sets usePlatformDefaultWidth to true.
     */
    constructor(
        dismissOnBackPress: Boolean = true,
        dismissOnClickOutside: Boolean = true,
        securePolicy: SecureFlagPolicy = SecureFlagPolicy.Inherit
    ) : this(dismissOnBackPress, dismissOnClickOutside, securePolicy, true)
}
