package app.callbacks

import androidx.datastore.preferences.core.edit
import app.settings.storePath
import com.bonnjalal.pdfcropper.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Background job started once a save folder was picked: writes the folder's absolute path to the
 * settings DataStore, where the Settings screen shows it.
 */
class ScanFolderJob(
    private val activity: MainActivity,
    private val path: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // edit suspends until the new preferences are written, so the job finishes only after the
        // path is stored.
        MainActivity.dataStore(activity).edit { storePath(path, it) }
    }
}
