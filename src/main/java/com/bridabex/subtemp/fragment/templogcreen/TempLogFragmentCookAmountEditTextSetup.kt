/*
 * Prefills an EditText with the cooked amount given at construction, using an editable buffer so
 * the user can change it in place.
 */
package com.bridabex.subtemp.fragment.templogcreen

import android.widget.EditText
import android.widget.TextView

internal class TempLogFragmentCookAmountEditTextSetup(private val currentCookedAmount: String) :
   (EditText) -> Unit {
   override fun invoke(editText: EditText) {
      editText.setText(currentCookedAmount, TextView.BufferType.EDITABLE)
   }
}
