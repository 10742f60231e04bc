package app.home.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/** Bottom end constraints with a 16dp margin */
  val endConstraintLambda: ConstrainScope.() -> Unit =
      {
        bottom.linkTo(parent.bottom, margin = 16.dp)
        end.linkTo(parent.end, margin = 16.dp)
      }
