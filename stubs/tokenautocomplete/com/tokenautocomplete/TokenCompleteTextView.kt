// Stand-in for TokenAutoComplete's TokenCompleteTextView (com.tokenautocomplete): the served 3.0.2 needs a
// support library that is not served here. Written from this app's caller (SendEmailServerLayout, through the
// screen's subclass): an auto-complete text view that holds tokens. The text shows the tokens, each followed by
// ", ", then what is being typed; a picked suggestion, or typed text ended by "," or the keyboard's action, becomes
// a token, and cutting into a token's text removes the token.
package com.tokenautocomplete

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

abstract class TokenCompleteTextView<T : Any> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatAutoCompleteTextView(context, attrs) {

    /** Select: a tap on a token selects its text, so the next key press replaces it. */
    enum class TokenClickStyle { None, Select }

    // Filled on first use: the text view's constructor already filters (enoughToFilter), before fields are set.
    private var tokenList: MutableList<T>? = null
    private val tokens: MutableList<T>
        get() = tokenList ?: mutableListOf<T>().also { tokenList = it }
    private var clickStyle = TokenClickStyle.None
    private var rebuilding = false

    /** The token for text the user typed. */
    protected abstract fun defaultObject(completionText: String): T

    val objects: List<T>
        get() = tokens.toList()

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (!rebuilding) textEdited(s.toString())
            }
        })
        setOnEditorActionListener { _, _, _ ->
            typedText().takeIf { it.isNotBlank() }?.let { addObjectSync(defaultObject(it.trim())) }
            true
        }
    }

    fun setTokenClickStyle(style: TokenClickStyle) {
        clickStyle = style
    }

    fun addObjectSync(obj: T) {
        tokens.add(obj)
        showTokens("")
    }

    override fun replaceText(text: CharSequence) {
        val selected = listSelection.takeIf { it >= 0 }?.let { adapter?.getItem(it) }
        @Suppress("UNCHECKED_CAST")
        addObjectSync((selected as? T) ?: defaultObject(text.toString()))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = super.onTouchEvent(event)
        if (clickStyle == TokenClickStyle.Select && event.actionMasked == MotionEvent.ACTION_UP) {
            val offset = getOffsetForPosition(event.x, event.y)
            var start = 0
            for (token in tokens) {
                val end = start + token.toString().length + 2
                if (offset in start until end) {
                    setSelection(start, end)
                    break
                }
                start = end
            }
        }
        return handled
    }

    override fun enoughToFilter(): Boolean = typedText().isNotBlank() && super.enoughToFilter()

    override fun performFiltering(text: CharSequence, keyCode: Int) {
        super.performFiltering(typedText(), keyCode)
    }

    private fun tokensText() = tokens.joinToString("") { "$it, " }

    private fun typedText(): String = text.toString().removePrefix(tokensText())

    private fun showTokens(typed: String) {
        rebuilding = true
        val shown = tokensText() + typed
        setText(shown)
        setSelection(shown.length)
        rebuilding = false
    }

    /** A token whose text was cut is dropped with what is left of it; a typed "," ends a new token. */
    private fun textEdited(text: String) {
        var end = 0
        val kept = tokens.filter { token ->
            val at = text.indexOf("$token, ", end)
            (at >= 0).also { if (it) end = at + "$token, ".length }
        }
        val typed = text.substring(end)
        if (kept.size != tokens.size) {
            tokens.clear()
            tokens.addAll(kept)
            showTokens("")
        } else if (typed.contains(',')) {
            typed.split(',').dropLast(1).map { it.trim() }.filter { it.isNotEmpty() }.forEach { tokens.add(defaultObject(it)) }
            showTokens(typed.substringAfterLast(','))
        }
    }
}
