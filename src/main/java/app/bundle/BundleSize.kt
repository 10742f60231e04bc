/*
 * Stores a nullable Size or SizeF in a Bundle under a key.
 */
package app.bundle

import android.os.Bundle
import android.util.Size
import android.util.SizeF

fun putSize(bundle: Bundle, key: String, size: Size?): Unit =bundle.putSize(key,size)
fun putSizeF(bundle: Bundle, key: String, size: SizeF?): Unit =bundle.putSizeF(key,size)
