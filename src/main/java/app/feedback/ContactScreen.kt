/*
 * Shows a contact screen where the user types a message and sends it through an email app. A
 * header button calls the caller's openDrawer callback. The typed text lives in remembered Compose
 * state. The send button turns that text into a mailto send intent and offers it through a
 * chooser. If no usable handler resolves, or the launch fails, a long toast says no email app is
 * available.
 */
package app.feedback

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.nav.labeledIconButton
import com.bonnjalal.pdfcropper.R

/**
 * openDrawer is called only from the header button, and the screen has no other link to
 * navigation.
 */
@Composable
fun FeedbackScreen(
    openDrawer: () -> Unit,
) {
    Column(
        modifier= Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment =  Alignment.Start
    ) {
        labeledIconButton(
            text = stringResource(id = R.string.menu_contact),
            buttonIcon = rememberVectorPainter(Icons.Filled.Menu),
            onButtonClicked = {
                openDrawer()
            },
        )

        // stringResource is composable, so the prompt is read here; remember keeps the first
        // value, so the field starts filled with the prompt as editable text the user must clear,
        // not as a placeholder.
        val initialText = stringResource(id = R.string.enter_your_msg)
        var text by remember {
            mutableStateOf( value = initialText)
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment =  Alignment.Start
        ) {
            // The weights 1, 8 and 1 on the title, field and button split the column's height, so
            // the field gets eight of every ten parts.
            Text(
                text = stringResource(id = R.string.enter_your_problem),
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 8.dp, vertical = 16.dp),
                style = MaterialTheme.typography.h6
            )
            TextField(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(8f)
                    .padding(horizontal = 8.dp, vertical = 32.dp),
                value = text,
                onValueChange = { text = it },
                shape = RoundedCornerShape(20.dp)
            )
            val context = LocalContext.current
            // The subject uses app_name from io.presage.R, not from the app's own R class used for
            // the other strings.
            val appName = stringResource(id = io.presage.R.string.app_name)
            // Resolution is checked before launching, and a null result or one equal to the
            // com.android.fallback component skips the launch. The body is the typed text with one
            // leading space, so "help" is sent as " help".
            Button(
                onClick = {
                    val intent = Intent(Intent.ACTION_SENDTO)
                        .setData(Uri.Builder().scheme("mailto").build())
                        .putExtra(Intent.EXTRA_EMAIL, arrayOf("Support <support@contact.example>"))
                        .putExtra(Intent.EXTRA_SUBJECT, appName)
                        .putExtra(
                            Intent.EXTRA_TEXT,
                            " " + text,
                        )
                    val resolveActivity = intent.resolveActivity(context.packageManager)
                    val fallback =
                        ComponentName.unflattenFromString("com.android.fallback/.Fallback")
                    if (resolveActivity != null && resolveActivity != fallback) {
                        // Even after resolution succeeds, starting the chooser can throw
                        // ActivityNotFoundException; the exception is caught so control falls
                        // through to the toast below.
                        try {
                            context.startActivity(
                                Intent.createChooser(
                                    intent,
                                    context.getString(R.string.send_message_via)
                                )
                            )
                            // Returning from the click lambda here skips the toast after a
                            // successful launch.
                            return@Button
                        } catch (ignored: ActivityNotFoundException) {
                        }

                    }
                    Toast.makeText(
                        context,
                        context.getString(R.string.no_email_app),
                        Toast.LENGTH_LONG
                    ).show()
                },
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.End)
                    .padding(8.dp),
                shape = RoundedCornerShape(20.dp),
                content = FeedbackComposables.sendMessageButtonLambda

            )


        }
    }
}
