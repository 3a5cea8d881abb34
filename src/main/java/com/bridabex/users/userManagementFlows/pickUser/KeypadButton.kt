/*
 * Holds the data behind each key and builds the fixed PIN keypad. The private factories give each
 * kind of key (letter, number, clear, delete) its background and text color. Every key carries a
 * KeypadClicked action holding its label, so the adapter only renders keys and forwards their
 * actions. The delete key is the only one with an image and no text.
 */
package com.bridabex.users.userManagementFlows.pickUser

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.bridabex.users.DrawableIds
import com.bridabex.users.ColorIds
import com.bridabex.users.flows.pickUser.PickUserAction

data class KeypadButton(
    val text: String?,
    val imageRes: Int?,
    @DrawableRes val backgroundDrawable: Int,
    @ColorRes val textColor: Int,
    val event: PickUserAction
) {

    companion object {
        /**
         * Reuses the clear key's background and color and sends "DEL", but shows only the icon
         * because its text is null.
         */
        private fun makeDelButton(): KeypadButton {
            return KeypadButton(
                text = null,
                imageRes = DrawableIds.users_del_icon,
                backgroundDrawable = DrawableIds.users_keypad_clear_circle_shape,
                textColor = ColorIds.keypad_clear_text_color,
                event = PickUserAction.KeypadClicked("DEL")
            )
        }

        private fun makeClearButton(): KeypadButton {
            return KeypadButton(
                text = "CLR",
                imageRes = null,
                backgroundDrawable = DrawableIds.users_keypad_clear_circle_shape,
                textColor = ColorIds.keypad_clear_text_color,
                event = PickUserAction.KeypadClicked("CLR")
            )
        }

        /**
         * Letters and numbers differ only in shape and color; both send their own label as the
         * action.
         */
        private fun makeLetterButton(text: String): KeypadButton {
            return KeypadButton(
                text = text,
                imageRes = null,
                backgroundDrawable = DrawableIds.users_keypad_letter_circle_shape,
                textColor = ColorIds.keypad_letter_text_color,
                event = PickUserAction.KeypadClicked(text)
            )
        }

        private fun makeNumberButton(text: String): KeypadButton {
            return KeypadButton(
                text = text,
                imageRes = null,
                backgroundDrawable = DrawableIds.users_keypad_number_circle_shape,
                textColor = ColorIds.keypad_number_text_color,
                event = PickUserAction.KeypadClicked(text)
            )
        }

        /**
         * The adapter shows keys by list position: sixteen keys in all, letters A to D mixed among
         * digits 1 to 9, then CLR, 0 and DEL. The blank lines group nothing, so any row shape
         * comes from how the list is laid out.
         */
        fun userPinKeypad(): List<KeypadButton> = listOf(
            makeLetterButton("A"),
            makeNumberButton("1"),
            makeNumberButton("2"),
            makeNumberButton("3"),
            makeLetterButton("B"),

            makeNumberButton("4"),
            makeNumberButton("5"),
            makeNumberButton("6"),
            makeLetterButton("C"),

            makeNumberButton("7"),
            makeNumberButton("8"),
            makeNumberButton("9"),
            makeLetterButton("D"),

            makeClearButton(),
            makeNumberButton("0"),
            makeDelButton()
        )
    }
}
