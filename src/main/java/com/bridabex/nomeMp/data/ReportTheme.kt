package com.bridabex.nomeMp.data


/**
 * A row of the reportTheme table.
 */
data class ReportTheme(
  val storeId: String,
  val logoImageURL: String,
  val htmlcolor_1: String,
  val htmlcolor_2: String,
  val htmlcolor_3: String,
  val htmlcolor_4: String,
  val htmlcolor_5: String,
  val htmlcolor_6: String,
) {
  /** The store logo's URL, which the logo loader downloads. */
  val logoFilePath: String get() = logoImageURL
}
