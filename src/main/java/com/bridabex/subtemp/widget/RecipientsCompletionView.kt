package com.bridabex.subtemp.widget

import android.content.Context
import android.util.AttributeSet
import com.tokenautocomplete.TokenCompleteTextView

/** The e-mail screen's recipients field: each token is an address as typed or picked. */
class RecipientsCompletionView(context: Context, attrs: AttributeSet?) : TokenCompleteTextView<String>(context, attrs) {
    override fun defaultObject(completionText: String): String = completionText.trim()
}
