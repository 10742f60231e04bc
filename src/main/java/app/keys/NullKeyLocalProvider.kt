/*
 * Returns null whenever invoked; keyLocal is built from this object.
 */
package app.keys

internal object NullKeyLocalProvider : () -> Nothing? {
override fun invoke(): Nothing? = null
}
