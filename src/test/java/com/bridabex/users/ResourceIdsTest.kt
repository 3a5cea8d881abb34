/*
 * Checks that the numeric ids in StringIds, LayoutIds and DrawableIds resolve, through the test
 * application's resources, to the entry names they are expected to have. A wrong id fails with the
 * name it actually points at.
 */
package com.bridabex.users

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourceIdsTest {

  @Test
  fun numericIdsNameTheirResources() {
    // Robolectric loads the app's merged resources here, so a library's string such as
    // abc_action_bar_home_description resolves alongside the module's own.
    val resources = ApplicationProvider.getApplicationContext<Context>().resources
    assertEquals("users_warning", resources.getResourceEntryName(StringIds.users_warning))
    assertEquals("abc_action_bar_home_description", resources.getResourceEntryName(StringIds.abc_action_bar_home_description))
    assertEquals("manage_users", resources.getResourceEntryName(LayoutIds.manage_users))
    assertEquals("users_del_icon", resources.getResourceEntryName(DrawableIds.users_del_icon))
  }
}
