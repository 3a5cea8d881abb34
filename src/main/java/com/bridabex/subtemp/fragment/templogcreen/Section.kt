/*
 * Titled list of items with an expanded flag, covariant in item type.
 */
package com.bridabex.subtemp.fragment.templogcreen

data class Section<out Item>(val title: String, val items: List<Item>, val expanded: Boolean)
