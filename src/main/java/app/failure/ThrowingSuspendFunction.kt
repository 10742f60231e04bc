/*
 * Provides a FailureSource whose fail rethrows the failure it is given, so it never returns a T.
 */
package app.failure

import w3.FailureException
import w3.FailureSource

internal class ThrowingSuspendFunction<T>: FailureSource<T> {
    @Throws(FailureException::class)
    override suspend fun fail(failure: FailureException): T {
        throw failure
    }

}
