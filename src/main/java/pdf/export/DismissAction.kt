/*
 * Function object that hides the dialog by calling setShowDialog(false).
 */
package pdf.export

class DismissAction(
    private val setShowDialog: (Boolean) -> Unit
) : ()-> Unit {
    override fun invoke() = setShowDialog(false)
}
