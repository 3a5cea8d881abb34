/*
 * Gives any view binding direct access to its root view's Context.
 */
package com.bridabex.feedbackTreeUtils

import android.content.Context
import androidx.viewbinding.ViewBinding

val ViewBinding.context: Context
  get() = root.context
