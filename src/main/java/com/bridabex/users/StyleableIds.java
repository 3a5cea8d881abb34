/*
 * Copies the users module's generated R.styleable values into fields under the same names, for
 * code that reads the UserSessionToolbar attributes.
 */
package com.bridabex.users;

/**
 * The UserSessionToolbar styleable: its attribute array and the index of each attribute in it.
 */
public final class StyleableIds {
  /**
   * Pass this array to obtainStyledAttributes; each index below addresses the matching attribute
   * in the TypedArray it returns.
   */
  public static final int[] UserSessionToolbar = R.styleable.UserSessionToolbar;
  /**
   * Indices follow the array's order as R defines it, not the order of these fields.
   */
  public static final int UserSessionToolbar_userIcon = R.styleable.UserSessionToolbar_userIcon;
  public static final int UserSessionToolbar_userIconPaddingLeft = R.styleable.UserSessionToolbar_userIconPaddingLeft;
  public static final int UserSessionToolbar_userIconPaddingRight = R.styleable.UserSessionToolbar_userIconPaddingRight;
  public static final int UserSessionToolbar_userIconTint = R.styleable.UserSessionToolbar_userIconTint;
  public static final int UserSessionToolbar_toolbarBackgroundColor = R.styleable.UserSessionToolbar_toolbarBackgroundColor;
  public static final int UserSessionToolbar_toolbarTextColor = R.styleable.UserSessionToolbar_toolbarTextColor;
}
