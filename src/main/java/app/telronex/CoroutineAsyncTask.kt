/*
 * Runs one background page-render job with a guarded state of PENDING, then RUNNING, then
 * FINISHED. execute prepares a PageRenderTask on the calling thread: it sets the output name,
 * chooses a disk or memory writer and registers a cancel observer. It then launches a coroutine
 * that opens the PDF, clamps the crop rectangle to the scaled page, turns it into percentages and
 * renders the pages. Whatever the outcome, the coroutine posts launchTask to the main dispatcher,
 * marks the task FINISHED and signals finishedCondition. The cancelled flag is shared by cancel,
 * the worker and launchTask, and any worker failure also sets it.
 */
package app.telronex

import android.graphics.pdf.PdfRenderer
import android.util.Log
import android.view.View
import app.callbacks.ClickRouter
import app.pdf.PageRenderObserver
import app.pdf.PageRenderTask
import app.pdf.PdfExporter
import com.bonnjalal.pdfcropper.MainActivity
import com.bonnjalal.pdfcropper.R
import com.google.android.material.snackbar.Snackbar
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible

/**
 * An instance can be executed once. Both execute and launchTask cast it to PageRenderTask, so a
 * subclass must be one.
 */
abstract class CoroutineAsyncTask<Params, Progress, Result> {
    /**
     * Stays null until execute has launched the coroutine. cancel treats null as a task that has
     * not started yet.
     */
    private val task: AtomicReference<Job?> = AtomicReference(null)
    private val state: AtomicReference<Status> = AtomicReference(Status.PENDING)
    /**
     * Set by cancel and also by the worker's catch block for any throwable. A failure therefore
     * reaches launchTask through the same branch as a cancellation.
     */
    private val cancelled: AtomicBoolean = AtomicBoolean(false)

    /**
     * A fair lock. In this class it is used only to signal finishedCondition when the worker ends.
     */
    private val lock: ReentrantLock = ReentrantLock(true)

    private val finishedCondition : Condition = lock.newCondition()

    /**
     * After a run without errors, result is set to null. error holds a CancellationException for a
     * cancellation, or an ExecutionException that wraps any other throwable.
     */
    var result : AtomicReference<Result> = AtomicReference<Result>()
    var error : AtomicReference<Throwable> = AtomicReference<Throwable>()
    enum class Status { PENDING, RUNNING, FINISHED }

    /**
     * Runs on the caller's thread up to the launch. LiveData.observe there requires the main
     * thread.
     */
    fun execute(vararg params: Params): CoroutineAsyncTask<Params, Progress, Result> {
        // A second call throws whether the first run is still going or has finished.
        val state: Status = state.get()
        when (state) {
            Status.PENDING -> {}
            Status.RUNNING -> throw IllegalStateException(
                "Cannot execute task:"
                        + " the task is already running."
            )
            Status.FINISHED -> throw IllegalStateException(
                "Cannot execute task:"
                        + " the task has already been executed "
                        + "(a task can be executed only once)"
            )
        }

        // The state becomes RUNNING before any preparation. An exception in the steps below leaves
        // it RUNNING, so a later execute also throws.
        this.state.set(Status.RUNNING)

        // Prepares the output name and the writer before the background work starts
        val renderTask = this as PageRenderTask
        // The picked PDF is both the input opened by PdfRenderer and the source of the output
        // name.
        renderTask.outputUri = renderTask.progressModel.pdfUri.value
        // The prefix depends on the size label. Both same-size labels give "same_", and the two
        // U.S. sizes give "legal_" or "letter_". Any other label is used as is, so label A4 with
        // report.pdf gives "A4_report".
        val name = if ((renderTask.sizeLabel == renderTask.activity.getString(R.string.Same_CroppedSize))
            or (renderTask.sizeLabel == renderTask.activity.getString(R.string.Page_size_label))
        ) {
            "same_" + getFileName(renderTask.outputUri, renderTask.activity)
        } else if (renderTask.sizeLabel == "U.S. Legal") {
            "legal_" + getFileName(renderTask.outputUri, renderTask.activity)
        } else if (renderTask.sizeLabel == "U.S. Letter") {
            "letter_" + getFileName(renderTask.outputUri, renderTask.activity)
        } else {
            "${renderTask.sizeLabel}_${getFileName(renderTask.outputUri, renderTask.activity)}"
        }
        // The observer is tied to the activity lifecycle and registered before the job starts, so
        // no cancel request made during rendering is missed.
        renderTask.progressModel.cancelRequest.observe(
            renderTask.activity as MainActivity,
            PageRenderObserver(renderTask, 0)
        )
        // saveToDisk must not be null here. true sets only diskWriter, and false sets only
        // memoryWriter.
        if (renderTask.saveToDisk!!) {
            renderTask.diskWriter = PdfExporter(renderTask.activity, name)
        } else {
            renderTask.memoryWriter = PageSaver(renderTask.activity, name)
        }

        // Runs in GlobalScope on the default dispatcher, so the job is not bound to the activity
        // lifecycle. Only cancel stops it.
        val job = GlobalScope.launch(Dispatchers.Default) {
            try {
                if (!isCancelled()) {
                    // runInterruptible turns job.cancel() from cancel(true) into an interrupt of
                    // the blocking render work. That interrupt surfaces as a
                    // CancellationException, which the outer catch handles.
                    runInterruptible {
                        try {
                            // A null URI or a null descriptor skips rendering. The block still
                            // completes and sets the result, so launchTask sees a run that was not
                            // cancelled.
                            val fileDescriptor = if (renderTask.outputUri != null) {
                                renderTask.activity.contentResolver.openFileDescriptor(
                                    renderTask.outputUri!!, "r"
                                )
                            } else {
                                null
                            }
                            if (fileDescriptor != null) {

                                val renderer = PdfRenderer(fileDescriptor)
                                renderTask.pdfRenderer = renderer
                                // pageCount is kept for the final writePage call in launchTask.
                                renderTask.pageCount = renderer.pageCount

                                // pageDpi is passed as the page index to openPage. That page's
                                // size sets the scale of the crop window.
                                val page: PdfRenderer.Page = renderTask.pdfRenderer!!.openPage(renderTask.pageDpi)

                                // zoom scales the page to a width of screenDensity pixels. marginX
                                // becomes the scaled height and marginY the scaled width. Example:
                                // screenDensity 1080 with a 612x792 page gives zoom 1.7647,
                                // marginX 1397.6 and marginY 1080.
                                val zoom = renderTask.screenDensity.toFloat() / page.width
                                renderTask.marginX = (page.height * zoom).toFloat()
                                Log.e(
                                    "PdfToImages: ",
                                    "selectedNum = ${renderTask.pageDpi}"
                                )
                                Log.e("PdfToImages: ", "selectedPgH = ${renderTask.marginX}")
                                renderTask.marginY = renderTask.screenDensity.toFloat()
                                // The page is closed before renderPages because PdfRenderer allows
                                // only one open page at a time.
                                page.close()
                                // The crop window is the scaled page centred vertically in
                                // pageTransform. Example: height 2000 with marginX 1397.6 gives
                                // cropTopY 301.2 and cropBottomY 1698.8.
                                val centerY = renderTask.pageTransform!!.height / 2f //Center of window
                                val cropTopY = centerY - renderTask.marginX / 2.0f // Crop window var
                                val cropBottomY = centerY + renderTask.marginX / 2.0f // Crop window var

                                // Each edge is only pulled inward. A crop edge outside the page
                                // window is cut back to that edge, and an inner edge is kept.
                                if (renderTask.cropTop < cropTopY) {
                                    renderTask.cropTop = cropTopY //Top limit
                                }

                                if (renderTask.cropLeft < renderTask.pageTransform!!.left) {
                                    renderTask.cropLeft = renderTask.pageTransform!!.left //Left limit
                                }

                                if (renderTask.cropBottom > cropBottomY) {
                                    renderTask.cropBottom = cropBottomY // Bottom limit
                                }

                                if (renderTask.cropRight > renderTask.pageTransform!!.right) {
                                    renderTask.cropRight = renderTask.pageTransform!!.right //Right limit
                                }

                                // The insets become percentages: top and bottom of marginX, left
                                // and right of marginY. cropHeightPercent holds the top inset,
                                // offsetY the bottom, offsetX the left and cropWidthPercent the
                                // right. Example: cropTop 440.96 with cropTopY 301.2 and marginX
                                // 1397.6 gives 10.
                                renderTask.cropHeightPercent =
                                    (abs(renderTask.cropTop - cropTopY) * 100.0f) / renderTask.marginX
                                renderTask.offsetY =
                                    (abs(cropBottomY - renderTask.cropBottom) * 100.0f) / renderTask.marginX
                                renderTask.offsetX =
                                    (abs(renderTask.cropLeft - renderTask.pageTransform!!.left) * 100.0f) / renderTask.marginY
                                renderTask.cropWidthPercent =
                                    (abs(renderTask.pageTransform!!.right - renderTask.cropRight) * 100.0f) / renderTask.marginY

                                try {
                                    renderTask.renderPages()
                                } finally {
                                    // Close renderer, also when rendering fails or is interrupted
                                    renderTask.pdfRenderer!!.close()
                                }
                            }
                        } catch (e: IOException) {
                            // Handle file errors (not found, permissions, etc.)
                            e.printStackTrace()
                            // Rethrown so that the outer catch records an ExecutionException and
                            // sets the cancelled flag.
                            throw e
                        } catch (e: SecurityException) {
                            // Handle file permission issues
                            e.printStackTrace()
                            throw e
                        }
                        // Reached only when no exception was thrown. The stored result is null in
                        // every case.
                        result.set(null)
                    }
                }
                // A cancel that arrives after rendering still turns the run into a cancellation
                // here. A cancel made before the job starts skips the work and also ends here.
                if (isCancelled()) {
                    throw CancellationException()
                }
            } catch (t: Throwable) {
                // Every throwable sets the flag. launchTask therefore shows the memory warning
                // unless cancelledByUser is set.
                cancelled.set(true)
                error.set(if (t is CancellationException) CancellationException() else ExecutionException(t))
            } finally {
                // Runs for every outcome. It only posts to the main dispatcher and returns, so the
                // state change and the signal below happen without waiting for the UI work.
                launchTask(this@CoroutineAsyncTask)
                this@CoroutineAsyncTask.state.set(Status.FINISHED)
                // The Condition contract requires signalAll to be called while holding its lock.
                lock.lock()
                try {
                    finishedCondition.signalAll()
                } finally {
                    lock.unlock()
                }
            }
        }

        // The job is stored only after the launch. A cancel in between sees a null job and only
        // sets the flag, which the worker checks before and after rendering.
        task.set(job)
        return this
    }

    fun isCancelled(): Boolean {
        return cancelled.get()
    }

    /**
     * Attempts to cancel the task. If the task's coroutine has already completed or has already been
     * cancelled, false will be returned. If the task has not been started yet, it is marked as cancelled
     * and true is returned.
     *
     * @param mayInterruptIfRunning if true, the running coroutine of the task is cancelled;
     * otherwise, in-progress tasks are allowed to complete.
     * @return false if the task could not be cancelled, typically because it has already completed;
     * true otherwise.
     */
    fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        // The flag is set even when false is returned, so a completed task still reports
        // isCancelled true afterwards.
        cancelled.set(true);
        val job = task.get()
        if (job == null) {

            // If task wasn't yet started then by returning 'true' we will be
            // able to cancel it later
            return true;
        }
        // If task wasn't finished and wasn't cancelled then 'true' is returned
        if (!job.isCompleted && !job.isCancelled) {
            // Without interruption only the flag is set. Rendering continues, and the check after
            // rendering then turns the run into a cancellation.
            if (mayInterruptIfRunning) {
                job.cancel()
            }
            return true
        }

        // Return 'false' in other cases, that indicates we
        // won't be able to cancel task execution
        return false
    }

    companion object {

        /**
         * Called from the worker's finally block. The snackbar and the progress model updates run
         * on the main dispatcher.
         */
        fun launchTask(obj: CoroutineAsyncTask<*, *, *>) {
            GlobalScope.launch (Dispatchers.Main) {
                if (obj.isCancelled()) {
                    val renderTask = obj as PageRenderTask
                    Log.e("PdfToImages", " enter onCancelled ")
                    // The memory warning appears only when cancelledByUser is false.
                    if (!renderTask.cancelledByUser) {
                        val activity = renderTask.activity
                        if (activity != null) {
                            val snackbar = Snackbar.make(
                                activity.findViewById<View>(android.R.id.content),
                                "Phone memory (RAM) full, please choose Method 2 for cropping, or choose lower DPI",
                                Snackbar.LENGTH_INDEFINITE
                            )
                            snackbar.setAction(activity.getString(R.string.ok), ClickRouter(snackbar, 0))
                            snackbar.show()
                        }
                    }
                    // A cancellation always ends with status -1. On the success path, -1 is set
                    // only after the disk write succeeds.
                    renderTask.progressModel.setCancelled(true)
                    renderTask.progressModel.setStatus(-1)
                } else {
                    val renderTask = obj as PageRenderTask
                    // When saveToDisk is false, a successful run sets no status here.
                    if (renderTask.saveToDisk!!) {
                        renderTask.progressModel.setStatus(-2)
                        // Status -2 is set before the final write. The Disk_Method label selects
                        // writePdf with imageQuality. Any other label selects writePage, with
                        // pageCount passed as both count arguments.
                        val success = if (renderTask.memoryMethod == renderTask.activity.getString(R.string.Disk_Method)) {
                            renderTask.diskWriter!!.writePdf(
                                null,
                                renderTask.imageQuality,
                                true
                            )
                        } else renderTask.diskWriter!!.writePage(
                            null,
                            renderTask.pageCount, true, renderTask.pageCount
                        )

                        // A failed write leaves the status at -2.
                        if (success) {
                            renderTask.progressModel.setStatus(-1)
                        }
                    }
                }
            }
        }
    }
}
