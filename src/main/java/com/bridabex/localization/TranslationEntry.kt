/*
 * One stored translation row: a hashed key, a table key, a field name, a language and a value that
 * may be empty. toString prints each field on its own line, and equals and hashCode both use all
 * five fields.
 */
package com.bridabex.localization

@Suppress("ConstructorParameterNaming")
data class TranslationEntry(
  val key: String,
  val tableKey: String,
  val fieldName: String,
  val language: String,
  val value_: String, // Can be empty!
) {
  override fun toString(): String = """
  |Translation [
  |  key: $key
  |  tableKey: $tableKey
  |  fieldName: $fieldName
  |  language: $language
  |  value_: $value_
  |]
  """.trimMargin()

  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is TranslationEntry) return false
    if (this.key != other.key) return false
    if (this.tableKey != other.tableKey) return false
    if (this.fieldName != other.fieldName) return false
    if (this.language != other.language) return false
    if (this.value_ != other.value_) return false
    return true
  }

  /**
   * Folds the five hash codes in declaration order with the multiplier 31, so equal entries hash
   * the same.
   */
  override fun hashCode(): Int {
    var result = this.key.hashCode()
    result = 31 * result + this.tableKey.hashCode()
    result = 31 * result + this.fieldName.hashCode()
    result = 31 * result + this.language.hashCode()
    result = 31 * result + this.value_.hashCode()
    return result
  }
}
