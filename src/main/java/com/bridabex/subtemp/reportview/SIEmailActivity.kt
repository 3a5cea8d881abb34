/*
 * E-mails the prepared file paths in one of two ways. It can start a chooser for the device's mail
 * apps with the files attached through the app's FileProvider. Otherwise it starts the server
 * e-mail screen with all the constructor's fields and the paths. The choice is made each time
 * start runs, from the stored setting.
 */
package com.bridabex.subtemp.reportview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import androidx.core.content.FileProvider
import com.bridabex.subtemp.email.SendEmailServerActivity
import com.bridabex.subtemp.email.SendEmailServerInput
import com.bridabex.subtemp.utilities.UserDefaults
import com.bridabex.subtemp.utilities.getSendEmailsUsingDeviceClient
import java.io.File

/**
 * E-mails the files: through the device's mail client when the setting asks for it and
 * [allowDeviceClient] lets it, otherwise through the server's e-mail screen.
 */
class SIEmailActivity(
    private val title: String,
    private val subject: String,
    private val message: String,
    private val recipients: Array<String>,
    private val isHtml: Boolean,
    private val showUserFeedback: Boolean,
    private val allowDeviceClient: Boolean,
) : SIActivity() {

    override fun start(activity: Activity) {
        activity.startActivity(
            if (allowDeviceClient && getSendEmailsUsingDeviceClient(UserDefaults())) deviceClientIntent(activity)
            else SendEmailServerActivity.intent(activity, SendEmailServerInput(
                title, subject, message, recipients.toList(), activityItems, isHtml, showUserFeedback))
        )
    }

    private fun deviceClientIntent(context: Context): Intent {
        // Each path becomes a content URI under the "<package>.fileprovider" authority; the
        // read-permission flag below lets the chosen app open them.
        val uris = ArrayList<Uri>(activityItems.map {
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(it))
        })
        // With isHtml the text extra holds the message parsed from HTML in legacy mode; otherwise
        // it holds the plain message.
        val send = Intent(Intent.ACTION_SEND_MULTIPLE)
            .setType(if (isHtml) "text/html" else "text/plain")
            .putExtra(Intent.EXTRA_EMAIL, recipients)
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, if (isHtml) Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY) else message)
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // An empty title falls back to the subject as the chooser's title.
        return Intent.createChooser(send, title.ifEmpty { subject })
    }

    companion object {
        /**
         * JvmStatic lets Java code call this as a static method on the class.
         */
        @JvmStatic
        fun emailActivityWithTitle(
            context: Context,
            title: String,
            subject: String,
            message: String,
            recipients: Array<String>,
            isHtml: Boolean,
            showUserFeedback: Boolean,
            allowDeviceClient: Boolean
        ): SIActivity = SIEmailActivity(title, subject, message, recipients, isHtml, showUserFeedback, allowDeviceClient)
    }
}
