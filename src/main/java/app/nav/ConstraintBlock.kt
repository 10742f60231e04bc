/*
 * Layout constraint that stretches an item to its parent's full height, from the parent's start to
 * 8dp before another reference.
 */
package app.nav

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstraintBlock(val scope: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        // Ends the item short of the referenced sibling, so that fillToConstraints cannot make the
        // two overlap.
        end.linkTo(
            anchor = scope.start,
            margin = 8.dp,
        )
        width = Dimension.fillToConstraints
    }
}
