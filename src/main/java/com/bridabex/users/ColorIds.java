package com.bridabex.users;

/**
 * Int ids of the users module's color resources (color state lists for the keypad).
 */
public final class ColorIds {
  public static final int common_toolbar_background = R.color.common_toolbar_background;
  public static final int common_toolbar_text = R.color.common_toolbar_text;
  public static final int keypad_clear_text_color = R.color.keypad_clear_text_color;
  public static final int keypad_letter_text_color = R.color.keypad_letter_text_color;
  public static final int keypad_number_text_color = R.color.keypad_number_text_color;
}
