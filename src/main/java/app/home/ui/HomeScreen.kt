/*
 * Builds the home screen as one composable. It shows an app bar above a surface that holds either
 * a centred open-PDF button or a rendered PDF page, plus export and progress dialogs and an
 * optional overlay. A set of remembered flags decides which branch is drawn. A non-null
 * homeViewModel.pdfUri switches from the button to the page view, and onBack unwinds the flags one
 * step at a time. Layout bounds and page index state are passed as holders to CropClickLambda and
 * RenderCroppedBitmapEffect, so those helpers read and write the same state the screen draws from.
 */
package app.home.ui

import android.app.Activity
import android.content.Context
import android.graphics.RectF
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import appbar.AppBarView
import com.appodeal.ads.Appodeal
import com.bonnjalal.pdfcropper.MainActivity
import com.bonnjalal.pdfcropper.R
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.cropper.overlay.scaleOverView as CropView
import app.cropper.overlay.ProgressDialog
import app.cropper.overlay.swipeGestures
import app.pdf.PdfSaver
import kotlin.jvm.internal.Ref
import pdf.export.ExportDialog

@Composable
fun DrawHomeScreen(
    mContext: Context,
    homeViewModel: HomeViewModel,
    openPdfClicked: () -> Unit,
    openDrawer: () -> Unit
) {
    //region variable
    var openPageSelectorDialog by remember {
        mutableStateOf(true)
    }
    var openMenuSelector by remember {
        mutableStateOf(false)
    }
    // Kept as a State holder, not only a delegate, because RenderCroppedBitmapEffect receives the
    // holder itself.
    val isDrawerOpenState = remember {
        mutableStateOf(false)
    }
    var isDrawerOpen by isDrawerOpenState
    var dnd by remember {
        mutableStateOf(false)
    }
    var isMarginEnabled by remember {
        mutableStateOf(true)
    }
    // The page-size label doubles as the "no page size chosen" value; onBack compares currentPage
    // against it.
    val currentPageText = stringResource(id = R.string.Page_size_label)
    val currentPageState = remember {
        mutableStateOf(currentPageText)
    }
    var currentPage by currentPageState
    //endregion

    val icon = if (isMarginEnabled) {
        Icons.Filled.Menu
    } else {
        Icons.Filled.ArrowBack
    }
    //region disable status bar
    val defaultColor = MaterialTheme.colorScheme.primary
    var subtitleColor by remember { mutableStateOf(defaultColor) }

    // Only the first matching branch runs, in this priority. With a PDF open, the overlay shown
    // and a page size chosen, the first back closes the overlay, the second resets the page size,
    // and the third clears the PDF and returns to the open button.
    val onBack: () -> Unit = {
        if (isMarginEnabled) {
            openDrawer()
        } else if (isDrawerOpen) {
            isDrawerOpen = false
            dnd = false
            openMenuSelector = true
        } else if (currentPage != currentPageText) {
            currentPage = currentPageText
            dnd = false
        } else if (openMenuSelector) {
            // Clearing the uri makes the page-view condition false, so the next composition takes
            // the else branch, which destroys the banner and resets the page index.
            homeViewModel.pdfUri.value = null
            subtitleColor = defaultColor
            openMenuSelector = false
            openPageSelectorDialog = true
            isMarginEnabled = true
        }
    }

    val systemUiController = rememberSystemUiController()
    val useDarkIcons = !isSystemInDarkTheme()

    // Runs after every successful composition, so any change to subtitleColor is reapplied to the
    // system bars.
    SideEffect {
        systemUiController.setSystemBarsColor(
            color = subtitleColor,
            darkIcons = useDarkIcons
        )
    }
    //endregion

    //region main content
    Column(modifier = Modifier.fillMaxSize()) {
        // Throws ClassCastException if the context is not a MainActivity.
        val activity = mContext as MainActivity
        val (showCropDialog, setShowCropDialog) = remember { mutableStateOf(false) }
        val (showProgressDialog, setShowProgressDialog) = remember { mutableStateOf(false) }
        // A plain mutable box, not Compose state, so writes from the layout callback don't trigger
        // recomposition; readers get whatever bottom value was last stored.
        val appBarBottom = Ref.FloatRef()

        AppBarView(
            Modifier.onGloballyPositioned {
                appBarBottom.element = it.boundsInRoot().bottom
            },
            subtitleColor,
            stringResource(id = R.string.menu_home),
            icon,
            onBack,
            dnd,
            { currentPage = it },
            {
                // The crop action opens the export dialog and shows an interstitial ad at the same
                // time.
                setShowCropDialog(true)
                Appodeal.muteVideosIfCallsMuted(true)
                Appodeal.show(activity, Appodeal.INTERSTITIAL)
            }
        )

        //page size view
        val selectedPageSizeState = remember { mutableStateOf(Rect.Zero) }
        var selectedPageSize by selectedPageSizeState

        //Main content
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .onGloballyPositioned {
                    selectedPageSize = it.boundsInRoot()
                },
            color = subtitleColor
        ) {
            val topCornerOffset = remember { mutableStateOf(RectF()) }
            val imageBitmapState = homeViewModel.pdfUri
            // Zero-based index of the displayed page, moved by the swipe handlers below.
            val cropOffsetXState = remember { mutableStateOf(0) }
            var cropOffsetX by cropOffsetXState
            val cropOffsetYState = remember { mutableStateOf(0) }
            var cropOffsetY by cropOffsetYState

            val observedPage = homeViewModel.pdfPageUri.observeAsState()
            val startProcessing = homeViewModel.callRunner

            // Restarts whenever the observed page or the runner value changes. When a page uri
            // arrives, it closes both dialogs and resets pdfPageUri to null, which restarts the
            // effect once more with nothing to do.
            LaunchedEffect(observedPage.value, startProcessing.value) {
                if (observedPage.value != null) {
                    setShowCropDialog(false)
                    setShowProgressDialog(false)
                    homeViewModel.pdfPageUri.value = null
                }
            }

            val thisPageOnly = stringResource(id = R.string.This_page_Only)

            ExportDialog(
                CropClickLambda(
                    homeViewModel, activity, thisPageOnly, setShowProgressDialog, appBarBottom, topCornerOffset,
                    selectedPageSizeState, cropOffsetXState, currentPageState, cropOffsetYState
                ),
                showCropDialog,
                setShowCropDialog
            )

            // The page view needs both the menu flag and a loaded uri.
            if (openMenuSelector && imageBitmapState.value != null) {
                // Page 0 is rendered on each recomposition of this branch, but remember keeps only
                // the first bitmap as the initial value of cropBitmapState.
                val imageInitialBitmap = PdfSaver.pdfRenderBitmap(mContext as Activity, imageBitmapState.value as Uri, 0)
                val cropBitmapState = remember {
                    mutableStateOf(imageInitialBitmap)
                }

                // Reruns when the chosen page size or the page index changes; cropBitmapState is
                // handed over so the helper can replace the shown bitmap.
                LaunchedEffect(currentPage, cropOffsetX) {
                    imageBitmapState.value?.let {
                        RenderCroppedBitmapEffect(
                            currentPageText, activity, imageBitmapState, currentPageState, topCornerOffset,
                            selectedPageSizeState, cropOffsetYState, cropOffsetXState, cropBitmapState, isDrawerOpenState
                        )
                    }
                }

                //region Loading dialog
                val progressNumber = PdfSaver.pageCount

                val cropNo = stringResource(id = R.string.cropping)
                val savePdfNo = stringResource(id = R.string.saving_pdf)

                // -2 shows the saving label and -1 the preparing text; any other value is a
                // progress count. For example, 3 with a page count of 10 yields the cropping label
                // followed by "3  /  10".
                val title = when (startProcessing.value) {
                    -2 -> savePdfNo
                    -1 -> " preparing  ${startProcessing.value}  /  $progressNumber"
                    else -> " $cropNo  ${startProcessing.value}  /  $progressNumber"
                }
                val dialog_title = stringResource(id = R.string.crop_dialog_title)

                // Cancelling stops the view model's cropping and hides the dialog.
                ProgressDialog(dialog_title, title, showProgressDialog, setShowProgressDialog) {
                    homeViewModel.cancelCropping()
                    setShowProgressDialog(false)
                }
                //endregion

                // Main view content
                Image(
                    bitmap = cropBitmapState.value!!.asImageBitmap(),
                    contentDescription = "Pdf page",
                    modifier = Modifier
                        .fillMaxHeight()
                        .swipeGestures(
                            onDoubleTap = PageToastLambda(activity, progressNumber, cropOffsetXState),
                            onLongPress = {
                                if (!isMarginEnabled) {
                                    // Only reachable with a PDF open (margin disabled); it opens
                                    // the overlay and copies the current page index into
                                    // cropOffsetY.
                                    isDrawerOpen = true
                                    dnd = true
                                    cropOffsetY = cropOffsetX
                                }
                            },
                            onSwipedLeft = {
                                if (cropOffsetX < progressNumber - 1) {
                                    // Stops at the last page: with 5 pages the index never passes
                                    // 4.
                                    cropOffsetX += 1
                                }
                            },
                            onSwipedRight = {
                                if (cropOffsetX > 0) {
                                    // Stops at the first page, index 0.
                                    cropOffsetX -= 1
                                }
                            },
                            onTap = {
                                cropOffsetX = 0
                            }
                        ),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.FillWidth
                )

                // Show the bottom banner only when the margin around the page is taller than 61 dp
                val pageHeight = cropBitmapState.value!!.height
                // (surfaceHeight / 2 - pageHeight / 2) is the pixel gap above the centred bitmap,
                // and dividing by densityDpi / 160 converts it to dp. Example: a 2000 px surface,
                // a 1400 px bitmap and 440 dpi give 300 / 2.75 ≈ 109 dp, which is above 61, so the
                // banner is shown.
                val surfaceHeight = selectedPageSize.height
                if (((surfaceHeight / 2 - pageHeight / 2) / (activity.resources.displayMetrics.densityDpi / 160f)).toInt() > 61) {
                    Appodeal.show(activity, Appodeal.BANNER_BOTTOM)
                }
                // Assigned during composition, so the open button is suppressed whenever a page is
                // drawn.
                openPageSelectorDialog = false
            } else {
                // Runs on every composition without a page view, destroying the bottom banner and
                // returning to the first page.
                Appodeal.destroy(Appodeal.BANNER_BOTTOM)
                cropOffsetX = 0
            }

            if (isDrawerOpen) {
                // The overlay's callback stores its rectangle in topCornerOffset, the same holder
                // passed to CropClickLambda and RenderCroppedBitmapEffect.
                CropView(
                    mContext,
                    true,
                    true,
                    Color.Gray,
                    Color(0x55A3B8F8),
                    4,
                    Color.Gray,
                    2f,
                    1f
                ) {
                    topCornerOffset.value = it
                }
                openPageSelectorDialog = false
            }

            // Entering the button state clears the menu, overlay and dnd flags so no page-view
            // state leaks into it.
            if (openPageSelectorDialog) {
                openMenuSelector = false
                isDrawerOpen = false
                dnd = false
                val buttonColor = MaterialTheme.colorScheme.secondary
                ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                    val openButton = createRef()
                    FloatingActionButton(
                        onClick = openPdfClicked,
                        containerColor = buttonColor,
                        modifier = Modifier.constrainAs(openButton) {
                            centerTo(parent)
                        }
                    ) {
                        chooseButtonContent()
                    }
                    // Once pdfUri turns non-null, this switches to the page view and disables the
                    // margin, which changes the icon to the back arrow and changes what onBack
                    // does first.
                    LaunchedEffect(homeViewModel.pdfUri.value) {
                        if (homeViewModel.pdfUri.value != null) {
                            openMenuSelector = true
                            openPageSelectorDialog = false
                            isMarginEnabled = false
                        }
                    }
                }
            }
        }
    }
    //endregion

    //back button handle
    BackHandler(onBack = onBack)
}
