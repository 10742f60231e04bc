/*
 * Turns a Job-returning action into a Unit callback, discarding the returned Job.
 */
package app.nav

import kotlinx.coroutines.Job

class DrawerCloseCallback(val onAction: () -> Job): Function0<Unit> {
    override fun invoke() { onAction() }
}
