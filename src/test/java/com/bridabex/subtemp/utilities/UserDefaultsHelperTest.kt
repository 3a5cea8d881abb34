/*
 * Writes sign-in settings through several UserDefaultsHelper.getInstance calls and reads them back
 * through another one. It then signs out and checks that the sign-in type, the store-settings
 * right and the last active time are reset.
 */
package com.bridabex.subtemp.utilities

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.bridabex.subtemp.realm.pojos.Tenant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class UserDefaultsHelperTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    // Sign-in keeps its type, rights and tenant for later screens; signing out forgets the sign-in.
    @Test
    fun valuesAreKeptAcrossInstancesUntilSignOut() {
        UserDefaultsHelper.getInstance(context).apply {
            setUserSignInType(context, UserDefaultsHelper.SIUserSignInType.SIUserSignInTypePartnerId)
            setCanModifyStoreSettings(context, true)
        }
        // The tenant and alert date are set through top-level functions that take the helper
        // instance.
        setLastSelectedTenant(UserDefaultsHelper.getInstance(context), Tenant("t1", "NA"))
        // Date(5) is only a distinct value to read back.
        setForceUpdateLastShowAlertDate(UserDefaultsHelper.getInstance(context), Date(5))

        // Reading through a fresh getInstance call shows the values are kept beyond the instance
        // that wrote them.
        val later = UserDefaultsHelper.getInstance(context)
        assertEquals(UserDefaultsHelper.SIUserSignInType.SIUserSignInTypePartnerId, later.userSignInType())
        assertTrue(later.canModifyStoreSettings())
        assertEquals("t1", later.getLastSelectedTenant()?.tenantId)
        assertEquals(Date(5), getForceUpdateLastShowAlertDate(later))

        // Signing out resets the type to None, clears the right, and leaves no last active time.
        later.setSignedOut(context)
        val signedOut = UserDefaultsHelper.getInstance(context)
        assertEquals(UserDefaultsHelper.SIUserSignInType.SIUserSignInTypeNone, signedOut.userSignInType())
        assertFalse(signedOut.canModifyStoreSettings())
        assertNull(UserDefaultsHelper.getInstance(context).lastActiveTime())
    }
}
