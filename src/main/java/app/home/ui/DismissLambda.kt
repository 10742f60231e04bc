/*
 * Dismiss callback that sets the view model's loading flag to true, then calls
 * onVisibleChange(false).
 */
package app.home.ui

/** Dismiss */
  class DismissLambda(
    val viewModel: HomeViewModel,
    val onVisibleChange: (Boolean) -> Unit,
  ) : () -> Unit {
      override fun invoke() {
        viewModel.setLoading(true)
        onVisibleChange(false)
      }
  }
