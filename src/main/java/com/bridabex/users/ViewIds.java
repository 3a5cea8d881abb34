/*
 * Gives the R.id values of the toolbar's views under these names, for code that finds them with
 * findViewById.
 */
package com.bridabex.users;

/**
 * Int ids of the views of user_session_toolbar.
 */
public final class ViewIds {
  public static final int sessionView = R.id.sessionView;
  public static final int noSessionView = R.id.noSessionView;
  public static final int userImage = R.id.userImage;
  public static final int sessionTimer = R.id.sessionTimer;
  public static final int userName = R.id.userName;
  public static final int selectUser = R.id.selectUser;
}
