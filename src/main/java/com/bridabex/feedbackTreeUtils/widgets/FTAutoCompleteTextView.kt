/*
 * A text field with suggestions that records each non-null watcher added through
 * addTextChangedListener in a list kept in a view tag, and drops it again on removal. Assigning
 * the text property goes through replaceText, which takes off every recorded watcher, swaps the
 * content and puts them back, so recorded watchers never see that change. Reading text gives an
 * empty string when there is no editable content.
 */
package com.bridabex.feedbackTreeUtils.widgets

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.bridabex.feedbackTreeUtils.ViewIds

class FTAutoCompleteTextView : AppCompatAutoCompleteTextView {
  constructor(context: Context) : this(context, null)
  constructor(
    context: Context,
    attrs: AttributeSet?
  ) : this(context, attrs, android.R.attr.editTextStyle)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

  // Replaces the text without notifying the registered watchers
  private fun replaceText(s: String) {
    if (s == super.getText()?.toString()) return
    // Iterate over a copy, because each removal below also takes the watcher out of the tagged
    // list.
    val watchers = getTextWatchers().toMutableList()
    watchers.forEach { removeTextChangedListener(it) }
    super.getText()?.replace(0, super.getText()?.length!!, s)
    // Re-adding goes through the override, so each watcher is recorded again in the same order.
    watchers.forEach { addTextChangedListener(it) }
  }

  private fun getTextWatchers(): MutableList<TextWatcher> {
    val key = ViewIds.edit_text_watchers
    return getTag(key) as? MutableList<TextWatcher> ?: mutableListOf<TextWatcher>().also { setTag(key, it) }
  }

  override fun addTextChangedListener(watcher: TextWatcher?) {
    if (watcher != null) {
      getTextWatchers().add(watcher)
    }
    super.addTextChangedListener(watcher)
  }

  var text: String
    get() = super.getText()?.toString() ?: ""
    set(value) {
      replaceText(value)
    }

  override fun removeTextChangedListener(watcher: TextWatcher?) {
    if (watcher != null) {
      getTextWatchers().remove(watcher)
    }
    super.removeTextChangedListener(watcher)
  }
}
