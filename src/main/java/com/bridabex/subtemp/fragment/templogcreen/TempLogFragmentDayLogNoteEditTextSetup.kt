/*
 * Prefills an EditText with the day log's note, using an empty string when the note object or its
 * text is null.
 */
package com.bridabex.subtemp.fragment.templogcreen

import android.widget.EditText
import android.widget.TextView

internal class TempLogFragmentDayLogNoteEditTextSetup(private val enterDayLogNote: TempLogQuery.EnterDayLogNote) : (EditText) -> Unit {
   override fun invoke(editText: EditText) {
      editText.setText(
         enterDayLogNote.dayLog.dayLogNote?.note ?: "",
         TextView.BufferType.EDITABLE
      )
   }
}
