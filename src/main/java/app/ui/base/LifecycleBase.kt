package app.ui.base

/**
 * The base that Lifecycle takes its members from; nothing calls any yet.
 */
interface LifecycleBase
