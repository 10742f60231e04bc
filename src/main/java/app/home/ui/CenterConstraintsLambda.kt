package app.home.ui

import androidx.constraintlayout.compose.ConstrainScope

/** Center constraints */
  val centerConstraintsLambda: ConstrainScope.() -> Unit =
      {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        centerVerticallyTo(parent)
        centerHorizontallyTo(parent)
      }
