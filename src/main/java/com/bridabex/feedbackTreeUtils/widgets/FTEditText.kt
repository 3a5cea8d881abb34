/*
 * An edit field that tracks its watchers in a view tag, with the same add and remove overrides as
 * the text field with suggestions. Writing the text property replaces the content while every
 * recorded watcher is detached, then restores them, so only watchers added straight to the
 * superclass react.
 */
package com.bridabex.feedbackTreeUtils.widgets

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.bridabex.feedbackTreeUtils.ViewIds

class FTEditText : AppCompatEditText {
  constructor(context: Context) : this(context, null)
  constructor(
    context: Context,
    attrs: AttributeSet?
  ) : this(context, attrs, android.R.attr.editTextStyle)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

  // Replaces the text without notifying the registered watchers
  private fun replaceText(s: String) {
    // Equal text returns early, so no watcher is removed and the content is left untouched.
    if (s == super.getText()?.toString()) return
    val watchers = getTextWatchers().toMutableList()
    watchers.forEach { removeTextChangedListener(it) }
    super.getText()?.replace(0, super.getText()?.length!!, s)
    watchers.forEach { addTextChangedListener(it) }
  }

  private fun getTextWatchers(): MutableList<TextWatcher> {
    val key = ViewIds.edit_text_watchers
    // The list is made on first access and stored under the ViewIds.edit_text_watchers tag, so
    // every later call shares that one list.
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
