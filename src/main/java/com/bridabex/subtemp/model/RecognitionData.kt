package com.bridabex.subtemp.model

/**
 * A recognised picture: the item (or recognition group) name, the score, and the keys of the
 * matching products joined by ';' (empty when none matched). The server's answer has this form too.
 */
class RecognitionData {
    var accuracy: Float = 0f
    var ingredientName: String = ""
    var ingredientKeys: String = ""
}
