package com.bridabex.feedbackTreeUtils.extensions

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import io.reactivex.Observable

/**
 * Emits the mapped event for each change of the text the user makes. The watcher is registered
 * through addTextChangedListener, so the FT widgets' text setter does not echo into it.
 */
fun <E> TextView.watchChanges(map: (String) -> E): Observable<E> = Observable.create { emitter ->
  val watcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
      emitter.onNext(map(s?.toString() ?: ""))
    }
  }
  addTextChangedListener(watcher)
  emitter.setCancellable { removeTextChangedListener(watcher) }
}

/**
 * Emits the mapped event for each click, until disposed.
 */
fun <E> View.watchClicks(map: () -> E): Observable<E> = Observable.create { emitter ->
  setOnClickListener { emitter.onNext(map()) }
  emitter.setCancellable { setOnClickListener(null) }
}
