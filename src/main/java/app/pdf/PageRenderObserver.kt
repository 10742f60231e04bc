package app.pdf

import androidx.lifecycle.Observer

/**
 * Observes the view model's cancel request for a running export: a true request marks the task
 * as cancelled by the user, so renderPages stops before the next page and no snackbar is shown.
 */
class PageRenderObserver(private val task: PageRenderTask, private val type: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // A false value is ignored, so clearing the request never undoes a cancel already seen.
        if (value) {
            task.cancelledByUser = true
        }
    }
}
