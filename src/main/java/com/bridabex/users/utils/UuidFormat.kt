package com.bridabex.users.utils

// Splits a 32-character hex digest into the 8-4-4-4-12 UUID layout.
fun String.md5ToUuidFormat(): String {
    val sb = StringBuilder(this)

    // These offsets include the dashes already inserted, so hex positions 8, 12, 16 and 20 become
    // 8, 13, 18 and 23.
    sb.insert(8, "-")
    sb.insert(13, "-")
    sb.insert(18, "-")
    sb.insert(23, "-")

    return sb.toString()
}

fun String.uuidToMd5Format(): String {
    return this.replace("-", "")
}
