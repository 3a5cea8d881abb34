package com.bridabex.subtemp.utilities.feedbackTree

/** The screen of a flow step that shows nothing of its own (an empty layout). */
class DefaultEmptyViewModel
