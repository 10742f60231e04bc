/*
 * Marker interface that adds nothing beyond what LifecycleBase declares.
 */
package app.ui.base

interface Lifecycle :LifecycleBase {
}
