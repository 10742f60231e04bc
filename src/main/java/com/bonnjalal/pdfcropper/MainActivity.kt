/*
 * Hosts the whole Compose UI. onCreate builds the preference store, initialises PdfBox and hands
 * AppMainScreen the shared view model, the settings DataStore and lambdas that launch the PDF and
 * folder pickers or write the language. Picker results never come back here: each launcher passes
 * its result to a callback router. The settings DataStore is reached through the companion's
 * dataStore, so every caller with any Context gets the same store.
 */
package com.bonnjalal.pdfcropper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.lifecycleScope
import app.callbacks.CallbackRouter
import app.callbacks.TypedCallbackRouter
import app.home.ui.HomeViewModel
import app.nav.AppMainScreen
import app.settings.PreferenceStore as SettingsKeys
import app.telronex.PreferenceStore
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import kotlinx.coroutines.launch

/**
 * Backs the "settings" preferences file; the delegate creates the store on first read and returns
 * that same instance afterwards.
 */
private val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

class MainActivity : ComponentActivity() {
    @JvmField
    val viewModelLazy: Lazy<HomeViewModel> = viewModels()

    lateinit var tinyDB: PreferenceStore

    // registerForActivityResult must be called before the activity is started; as property
    // initialisers, both launchers are registered during construction.
    private val openPdfLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackRouter(this).asResultCallback())

    private val openFolderLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TypedCallbackRouter(this, 0).asResultCallback())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // tinyDB is lateinit and first set here, so hasPersistedDocumentPermission must not run
        // before onCreate.
        tinyDB = PreferenceStore(this)
        // PdfBox reads its fonts and glyph lists from the app's assets (disk method)
        PDFBoxResourceLoader.init(applicationContext)
        setContent {
            // The language lambda writes the tag under DD_LANG_KEY in lifecycleScope, so a write
            // still pending when the activity is destroyed is cancelled.
            AppMainScreen(
                this,
                viewModelLazy.value,
                openPdfClicked = {
                    openPdfLauncher.launch(
                        Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("application/pdf")
                    )
                },
                dataStorePref = dataStore(this),
                onLangSelectedPref = { tag ->
                    lifecycleScope.launch { dataStore(this@MainActivity).edit { it[SettingsKeys.DD_LANG_KEY] = tag } }
                },
                choosePathClickPref = { showDirectoryPickerDialog() }
            )
        }
    }

    /** A folder was picked earlier: its tree permission is still held and its location is stored. */
    fun hasPersistedDocumentPermission(): Boolean =
        contentResolver.persistedUriPermissions.any { it.isWritePermission } &&
            tinyDB.get("document_data", Any::class.java) != null

    fun showDirectoryPickerDialog() {
        // ACTION_OPEN_DOCUMENT_TREE asks the user for a folder; the result goes to the router
        // registered with openFolderLauncher.
        openFolderLauncher.launch(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE))
    }

    /** The routers implement the raw callback type; each casts the result it gets. */
    @Suppress("UNCHECKED_CAST")
    private fun ActivityResultCallback<*>.asResultCallback() = this as ActivityResultCallback<ActivityResult>

    companion object {
        // Going through applicationContext keeps an activity from being the receiver, so any
        // Context resolves to one store.
        fun dataStore(context: Context): DataStore<Preferences> = context.applicationContext.settingsDataStore
    }
}
