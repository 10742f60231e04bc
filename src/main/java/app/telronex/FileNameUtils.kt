/*
 * Derives a base name for output files from a URI. It prefers the content provider's display name
 * and falls back to the last path segment, then removes ".pdf".
 */
package app.telronex

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

@SuppressLint("Range")
fun getFileName(uri: Uri?, context: Context): String {
    var result: String? = null
    // For a null URI, equals on the null scheme returns false, so the query is skipped.
    if (uri?.scheme.equals("content")) {
        val cursor = context.contentResolver.query(uri!!, null, null, null, null)
        if (cursor != null) {
            result = cursor.use {
                if (it.moveToFirst()) {
                    it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                } else {
                    null
                }
            }
        }
    }
    if (result == null) {
        result = uri?.path!!
        // Drops everything up to the last '/'. For example, "/storage/a.pdf" becomes
        // "a.pdf".
        val cut = result.lastIndexOf('/')
        if (cut != -1) {
            result = result.substring(cut + 1)
        }
    }
       // Every ".pdf" is removed, not only the suffix, so "a.pdf.pdf" becomes "a".
       return result!!.replace(".pdf","")
}
