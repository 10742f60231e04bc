// Stand-in for an obfuscated failure callback (not served): a source that answers a failure with a
// value or by throwing it.
package w3

open class FailureException : Exception()

interface FailureSource<T> {
    suspend fun fail(failure: FailureException): T
}
