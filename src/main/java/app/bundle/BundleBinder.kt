/*
 * Stores a possibly null binder in a Bundle under the given key.
 */
package app.bundle

import android.os.Bundle
import android.os.IBinder

fun putBinder(bundle: Bundle, key: String, binder: IBinder?): Unit =bundle.putBinder(key,binder)
