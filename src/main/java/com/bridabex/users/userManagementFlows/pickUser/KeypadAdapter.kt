/*
 * Shows a fixed list of keypad buttons in recycled items and reports taps back to the caller. Each
 * item shows an icon or a label, depending on which field the button sets, over a circle
 * background. A tap hands that button's action to onKeyPressed.
 */
package com.bridabex.users.userManagementFlows.pickUser

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.users.LayoutIds
import com.bridabex.users.R
import com.bridabex.users.flows.pickUser.PickUserAction

class KeypadAdapter(
    private val keypadButtons: List<KeypadButton>,
    private val onKeyPressed: (PickUserAction) -> Unit
) : RecyclerView.Adapter<KeypadAdapter.KeypadViewHolder>() {

    inner class KeypadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val delKeypadButton: ImageView = itemView.findViewById(R.id.delKeypadButton)
        val buttonTextKeyPad: TextView = itemView.findViewById(R.id.buttonTextKeyPad)
        val strokeCircle: View = itemView.findViewById(R.id.strokeCircle)
    }

    override fun getItemCount(): Int {
        return keypadButtons.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeypadViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(LayoutIds.keypad_list_item, parent, false)
        return KeypadViewHolder(view)
    }

    override fun onBindViewHolder(holder: KeypadViewHolder, position: Int) {
        val keypadButton = keypadButtons[position]

        val context = holder.itemView.context

        // Visibility is reset on every bind because a recycled holder may still show a different
        // button; the delete key has an image and no text, so its icon shows and its label is
        // hidden.
        holder.delKeypadButton.visibility = if (keypadButton.imageRes != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The icon uses the same color list as the label, so it recolors with the item's state the
        // way the text does.
        keypadButton.imageRes?.let {
            holder.delKeypadButton.setImageDrawable(
                TintedLayerDrawable(ContextCompat.getColorStateList(context, keypadButton.textColor), ContextCompat.getDrawable(context, it))
            )
        }

        holder.buttonTextKeyPad.visibility =
            if (keypadButton.text.isNullOrEmpty().not()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // The empty fallback keeps a reused text view from showing an old label.
        holder.buttonTextKeyPad.text =
            when {
                keypadButton.text.isNullOrEmpty().not() -> keypadButton.text
                else -> ""
            }

        holder.buttonTextKeyPad.setTextColor(ContextCompat.getColorStateList(context, keypadButton.textColor))
        holder.strokeCircle.background = ContextCompat.getDrawable(context, keypadButton.backgroundDrawable)

        // Each bind replaces the previous listener, so a tap sends the action of the button now
        // bound here.
        holder.itemView.setOnClickListener {
            dispatchKeyPress(keypadButton, it)
        }
    }

    private fun dispatchKeyPress(keypadButton: KeypadButton, it: View) {
        onKeyPressed(keypadButton.event)
    }
}
