// Stand-in for Compose's former focus-aware input event type (not served): the events that
// app.modifier.LocalFilterNode checks.
package j1

interface a_2
