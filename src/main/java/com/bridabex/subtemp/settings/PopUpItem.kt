package com.bridabex.subtemp.settings

/** One choice of a pop-up list: the text shown ([key]) and the value it stands for. */
data class PopUpItem(val key: String, val value: Any)
