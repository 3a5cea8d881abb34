/*
 * Drives SignInFragment through its own views in Robolectric against the MakerServer that
 * appWithServer starts, then checks the alert message, stored preferences and the stores kept by
 * StoreManager. Each test builds a fresh activity with openSignIn, fills the fragment's fields and
 * presses a button. Results arrive asynchronously on the main looper, so the test polls with
 * idleUntil instead of idling once. setUp turns multi-tenant mode on, and tests for the
 * single-tenant form switch it off before openSignIn. signedInBehindLicensing skips the form by
 * storing a token and an authorized store and feeding a success event into the fragment's flow.
 */
package com.bridabex.subtemp.signinviews

import com.bridabex.users.appWithServer
import android.Manifest
import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import qrcamera.QRCodeCamera
import com.bridabex.delightUtils.platformContext
import com.bridabex.networking.ServerEnvironments
import com.bridabex.nomeMp.utils.Dependencies
import com.bridabex.subtemp.R
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.billing.Billing
import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.leftMenu.StoreActivity
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.services.RestClientFactory
import com.bridabex.subtemp.signinviews.fingerprint.CryptoHelper
import com.bridabex.subtemp.signinviews.fingerprint.KeyStoreHelper
import com.bridabex.subtemp.services.common.requestbody.AuthenticateBody
import com.bridabex.subtemp.upgradeview.LicenseCreditCardUpdateActivity
import com.bridabex.subtemp.utilities.Preferences
import com.bridabex.subtemp.utilities.UserDefaultsHelper
import com.bridabex.subtemp.services.AuthorizationService
import com.bridabex.subtemp.utilities.UserDefaults
import com.bridabex.subtemp.utilities.getLastSelectedTenant
import com.bridabex.subtemp.utilities.setMultiTenant
import io.reactivex.Observable
import io.realm.Realm
import io.realm.RealmConfiguration
import makerserver.MakerServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowFingerprintManager
import java.nio.file.Paths
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class SignInFragmentTest {
    private val app: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Started fresh for every test in setUp and stopped in tearDown, so no server state carries
     * between tests.
     */
    private lateinit var server: MakerServer
    /**
     * Both this and fragment are set only by openSignIn, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: AppCompatActivity
    private lateinit var fragment: SignInFragment

    @Before
    fun setUp() {
        server = appWithServer()
        // Granted before any activity exists, so no phone-state read during sign-in finds the
        // permission missing.
        shadowOf(app as android.app.Application).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // Multi-tenant is the default here; single-tenant tests reset it to false and must do so
        // before openSignIn builds the form.
        setMultiTenant(UserDefaults(), true)
    }

    @After
    fun tearDown() {
        // Resets the billing answer so a paid answer set by a licence test does not carry into the
        // next test.
        Billing.answerPaidForTest(false)
        server.stop()
    }

    /**
     * Alternates draining the main looper, checking done and sleeping 5 ms for up to 10 seconds,
     * then fails with "timed out". The do-while checks at least once even if the deadline has
     * already passed, and a condition that is already true returns after a single idle.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(5)
        } while (System.currentTimeMillis() < deadline)
        throw AssertionError("timed out")
    }

    private fun openSignIn() {
        // setup() takes the activity through create, start and resume, so the fragment can be
        // committed at once.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fragment = SignInFragment()
        // commitNow adds the fragment synchronously, so its binding and fields can be used right
        // after this call.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs the work posted while the view was created before the connectivity broadcast
        // arrives.
        shadowOf(Looper.getMainLooper()).idle()
        // A device re-delivers the sticky connectivity broadcast once the loop runs; Robolectric sends none.
        app.sendBroadcast(android.content.Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns text only from a dialog that is still showing. A dismissed alert yields null, so it
     * can never satisfy a later wait.
     */
    private fun alertMessage(): String? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun signIn(tenant: String, restaurant: String, code: String) {
        // The brand list fills asynchronously. A missing adapter counts as 0, and the elvis binds
        // before the comparison, so this waits for at least one tenant.
        idleUntil { fragment.binding.edtBrandName.adapter?.count ?: 0 > 0 }
        // Calls the brand list's click listener directly, passing a throwaway ListView, a TextView
        // that holds the tenant name, position 0 and id 0, instead of clicking a real dropdown
        // row.
        fragment.binding.edtBrandName.onItemClickListener.onItemClick(android.widget.ListView(activity), TextView(activity).apply { text = tenant }, 0, 0)
        // fields[0] takes the restaurant number and fields[1] the access code.
        fragment.fields[0].setText(restaurant)
        fragment.fields[1].setText(code)
        // Lets anything posted by the text changes run before the click reads the form.
        shadowOf(Looper.getMainLooper()).idle()
        fragment.binding.btnSignIn.performClick()
    }

    /** The test's own stored state behind the sign-in: an authorized store and a server session. */
    private fun signedInBehindLicensing() {
        // A real sign-in over REST as 1001/1234, so later calls carry a session token the server
        // accepts.
        Preferences.zyToken = RestClientFactory.commonServicesClient().signIn(AuthenticateBody("1001", "1234", null, null)).blockingGet().token
        val store = StoreManager.createStoreWithNumber("1001")
        // The flag is changed inside RealmService.update because Realm objects can only be
        // modified in a write transaction.
        RealmService.getInstance().update { store.isAuthorized = true }
        openSignIn()
        // Replaces the form's sign-in with one SignInResponseReceived(Succeeded(null)) event, so
        // the flow moves straight on to billing, licence and store handling.
        fragment.flow.attachFeedbacks({ Observable.just<SignInEvent>(SignInEvent.SignInResponseReceived(SignInResult.Succeeded(null))) })
    }

    /** Paid, but no licence agreement approved yet: the agreement shown after signing in, once it has its [button]. */
    private fun licenceAgreementWith(button: String): android.app.Dialog {
        Billing.answerPaidForTest(true)
        Preferences.approvedLicenseAgreementVersion = null
        signedInBehindLicensing()
        // Waits for the given button text to be visible rather than for any dialog, so the dialog
        // returned is the agreement and the button can be clicked.
        idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.let { findText(it, button) } != null }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun signingInWithTenantAndCodeStoresTheStoresButNoneIsAuthorizedWithoutLicences() {
        openSignIn()
        signIn("Demo Foods", "1001", "1234")

        val expected = app.getString(R.string.there_were_no_authorized_restaurants_available_for_your_sign_in)
        idleUntil { alertMessage() == expected }
        // A non-empty token shows that the server accepted the credentials even though the alert
        // reports no authorized restaurant.
        assertTrue(Preferences.zyToken.isNotEmpty())
        assertEquals("1001", StoreManager.storeWithNumber("1001")!!.number)
        // Store 1001 is saved from the response but stays unauthorized, and that empty authorized
        // list is what brings up the alert above.
        assertTrue(StoreManager.authorizedStoresSortedByNumber().isEmpty())
    }

    @Test
    fun signingInWithoutABrandTakesTheStoresTenant() {
        openSignIn()
        // No brand is picked from the list. Only the two fields are filled, so the tenant must
        // come from the store.
        fragment.fields[0].setText("1001")
        fragment.fields[1].setText("1234")
        shadowOf(Looper.getMainLooper()).idle()
        fragment.binding.btnSignIn.performClick()

        idleUntil { alertMessage() == app.getString(R.string.there_were_no_authorized_restaurants_available_for_your_sign_in) }
        // the tenant that Settings -> Manage users opens with
        assertEquals("demo-foods", getLastSelectedTenant(UserDefaults())?.tenantId)
    }

    @Test
    fun aWrongCodeShowsTheFailureAlert() {
        openSignIn()
        signIn("Demo Foods", "1001", "0000")

        idleUntil { alertMessage() == app.getString(R.string.sign_in_failed) }
        // A failed sign-in saves no store at all.
        assertTrue(StoreManager.findAll().isEmpty())
    }

    @Test
    fun signingInOfflineShowsTheNetworkMessage() {
        // A null active network makes ConnectivityManager report the device as offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // Single-tenant, so the form can be sent without choosing a brand.
        setMultiTenant(UserDefaults(), false)
        openSignIn()
        fragment.fields[0].setText("1001")
        fragment.fields[1].setText("1234")
        fragment.binding.btnSignIn.performClick()

        idleUntil { alertMessage() == app.getString(R.string.signin_network_unavailable) }
    }

    @Test
    fun aPartnerSignsInWithUserNameAndPassword() {
        setMultiTenant(UserDefaults(), false)
        openSignIn()
        // After switching to partner sign-in and idling, the fields list has a third entry, so
        // indexes 0 to 2 take the restaurant, user name and password.
        fragment.binding.radioBtnPartnerId.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        listOf("1001", "manager@demo-foods.test", "demo-pass").forEachIndexed { i, text -> fragment.fields[i].setText(text) }
        shadowOf(Looper.getMainLooper()).idle()
        fragment.binding.btnSignIn.performClick()

        idleUntil { alertMessage() == app.getString(R.string.there_were_no_authorized_restaurants_available_for_your_sign_in) }
        // Besides signing in, the chosen sign-in type is saved as the partner one.
        assertEquals(UserDefaultsHelper.SIUserSignInType.SIUserSignInTypePartnerId, UserDefaultsHelper.getInstance(app).userSignInType())
    }

    @Test
    fun demoModeSignsInWithTheFormAndStartsTheDemoClock() {
        setMultiTenant(UserDefaults(), false)
        openSignIn()
        fragment.fields[0].setText("1001")
        fragment.fields[1].setText("1234")
        shadowOf(Looper.getMainLooper()).idle()
        // The demo button sends the same form values that the sign-in button would.
        fragment.binding.btnDemoMode.performClick()

        idleUntil { alertMessage() == app.getString(R.string.there_were_no_authorized_restaurants_available_for_your_sign_in) }
        assertTrue(UserDefaultsHelper.getInstance(app).demoMode())
        // The demo login date must fall within the last minute, so it was set during this test.
        assertTrue(System.currentTimeMillis() - AuthorizationService.lastDemoLoginDate.time < 60_000)
    }

    @Test
    fun aRegisteredTerminalSignsInBySerialWithNoCode() {
        // Portal login plus a device ID that the server knows: the sign-in starts on its own when
        // the fragment opens, with no button pressed.
        Preferences.isPortalLoginEnabled = true
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "TERMINAL-1")
        openSignIn()

        // The stand-in grants no module licence, so the terminal's store is stored but not authorized.
        idleUntil { alertMessage() == app.getString(R.string.there_were_no_authorized_restaurants_available_for_your_sign_in) }
        assertEquals("1001", StoreManager.storeWithNumber("1001")!!.number)
    }

    @Test
    fun anUnregisteredTerminalGetsItsMessage() {
        Preferences.isPortalLoginEnabled = true
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "UNKNOWN")
        openSignIn()

        // An ID the server does not know produces the not-registered alert as soon as the fragment
        // opens.
        idleUntil { alertMessage() == app.getString(R.string.signin_terminal_not_registered) }
    }

    @Test
    fun anUnknownAccountCodeGetsItsMessage() {
        Preferences.isPortalLoginEnabled = true
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "UNKNOWN")
        openSignIn()
        idleUntil { alertMessage() == app.getString(R.string.signin_terminal_not_registered) }
        // Dismissed so the wait below can only match the alert raised by the second attempt.
        ShadowDialog.getLatestDialog().dismiss()
        fragment.binding.edtAccountCodeNumber.setText("0000")
        shadowOf(Looper.getMainLooper()).idle()
        fragment.binding.btnSignIn.performClick()

        // Only the start is compared, so text the message carries after this sentence does not
        // affect the test.
        idleUntil { alertMessage()?.startsWith("The account code did not match an existing account.") == true }
    }

    /** On a terminal the server doesn't know: the account code with a restaurant number and its [accessCode]. */
    private fun registerNewTerminal(accessCode: String) {
        Preferences.isPortalLoginEnabled = true
        // An ID the server does not know, so opening first shows the not-registered alert, and the
        // account code 4711 is what registers the terminal.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "NEW-TERMINAL")
        openSignIn()
        idleUntil { alertMessage() == app.getString(R.string.signin_terminal_not_registered) }
        ShadowDialog.getLatestDialog().dismiss()
        fragment.binding.edtAccountCodeNumber.setText("4711")
        fragment.fields[0].setText("1001")
        fragment.fields[1].setText(accessCode)
        shadowOf(Looper.getMainLooper()).idle()
        fragment.binding.btnSignIn.performClick()
    }

    @Test
    fun anUnknownTerminalRegistersWithTheAccountCodeAndSignsIn() {
        registerNewTerminal("1234")

        // signed in by its serial: the terminal's store is stored, unauthorized without licences
        idleUntil { alertMessage() == app.getString(R.string.there_were_no_authorized_restaurants_available_for_your_sign_in) }
        assertEquals("1001", StoreManager.storeWithNumber("1001")!!.number)
    }

    @Test
    fun aWrongAccessCodeGetsTheRegistrationsMessage() {
        registerNewTerminal("0000")

        // Compared with a literal string, not a string resource.
        idleUntil { alertMessage() == "Invalid location number or code." }
        // A rejected registration saves no store.
        assertTrue(StoreManager.findAll().isEmpty())
    }

    @Test
    fun unpaidBillingRoutesToTheCreditCardScreen() {
        // No paid answer is set here, unlike licenceAgreementWith, so billing routes away from the
        // agreement.
        signedInBehindLicensing()

        // peek does not consume the recorded start, so nextStartedActivity still returns it on the
        // next line.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(LicenseCreditCardUpdateActivity::class.java.name, intent.component!!.className)
        // The credit-card screen receives its URL from the string resource through the
        // "billing_ccupdate_url" extra.
        assertEquals(app.getString(R.string.signin_billing_ccupdate_url), intent.getStringExtra("billing_ccupdate_url"))
    }

    @Test
    fun acceptingTheLicenceAgreementStoresTheApprovedVersion() {
        val accept = app.getString(R.string.accept)
        findText(licenceAgreementWith(accept).window!!.decorView, accept)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Accepting stores "2" as the approved agreement version.
        assertEquals("2", Preferences.approvedLicenseAgreementVersion)
        // Also passes when no activity was started at all, because a null class name is not equal
        // to the credit-card screen's name.
        assertFalse(shadowOf(activity).peekNextStartedActivity()?.component?.className == LicenseCreditCardUpdateActivity::class.java.name)
    }

    @Test
    fun cancellingTheLicenceAgreementStaysOnTheSignIn() {
        val cancel = app.getString(R.string.cancel)
        val agreement = licenceAgreementWith(cancel)
        findText(agreement.window!!.decorView, cancel)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(null, Preferences.approvedLicenseAgreementVersion)
        assertFalse(agreement.isShowing)
        // Cancelling leaves no dialog of any kind showing, not just the agreement closed.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun aCurrentAgreementIsSkippedAndSeveralStoresOpenTheStoreSelection() {
        Billing.answerPaidForTest(true)
        // The approved version is already "2", so no agreement dialog appears.
        Preferences.approvedLicenseAgreementVersion = "2"
        // A second authorized store, 1002, exists before signing in, so together with 1001 there
        // are two authorized stores, and the flow opens StoreActivity for the user to choose.
        val second = StoreManager.createStoreWithNumber("1002")
        RealmService.getInstance().update { second.isAuthorized = true }
        signedInBehindLicensing()

        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(StoreActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aScannedQrCodeSignsInWithItsCredentials() {
        setMultiTenant(UserDefaults(), false)
        openSignIn()
        // Tapping the barcode area opens the QR camera, and QRCodeCamera.show then delivers the
        // scanned text.
        fragment.binding.barcodeRelativeLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        QRCodeCamera.show("""{"restaurantNumber":"1001","accessCode":"1234"}""")

        idleUntil { alertMessage() == app.getString(R.string.there_were_no_authorized_restaurants_available_for_your_sign_in) }
        assertTrue(Preferences.zyToken.isNotEmpty())
    }

    @Test
    fun aQrCodeWithoutCredentialsIsRefused() {
        setMultiTenant(UserDefaults(), false)
        // a JSON object lacking the access code, and an ordinary QR code that is no JSON at all
        for (code in listOf("""{"restaurantNumber":"1001"}""", "https://example.com/menu")) {
            openSignIn()
            fragment.binding.barcodeRelativeLayout.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            QRCodeCamera.show(code)

            idleUntil { alertMessage() == app.getString(R.string.signin_qr_invalid) }
            assertTrue(Preferences.zyToken.isEmpty())
            // Both passes wait for the same message, so the first alert is dismissed here; if it
            // stayed showing, it could satisfy the second pass's wait.
            ShadowDialog.getLatestDialog().dismiss()
        }
    }

    private fun openFingerprintPrompt(): ShadowFingerprintManager {
        // Shadow.extract returns Robolectric's shadow of the FingerprintManager, which lets the
        // test control hardware and results.
        val fingerprints = Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java))
        fingerprints.setIsHardwareDetected(true)
        // Detected hardware with one enrolled fingerprint, so the fragment can offer fingerprint
        // sign-in.
        fingerprints.setDefaultFingerprints(1)
        editSignInDefaults()
            .putString("encryptedAccessCode", CryptoHelper(KeyStoreHelper()).encrypt("1001\n1234"))
            .putBoolean("enabledFingerPrintAlert", true)
            .apply()
        setMultiTenant(UserDefaults(), false)
        openSignIn()
        // The action bar's left button opens the fingerprint prompt, which the tests then take as
        // the latest dialog.
        fragment.actionBar.leftImageButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return fingerprints
    }

    @Test
    fun theFingerprintSignsInWithTheSavedCredentials() {
        // A successful scan decrypts the saved credentials and signs in, as the token below shows.
        openFingerprintPrompt().authenticationSucceeds()

        idleUntil { alertMessage() == app.getString(R.string.there_were_no_authorized_restaurants_available_for_your_sign_in) }
        assertTrue(Preferences.zyToken.isNotEmpty())
    }

    @Test
    fun threeWrongFingersKeepThePromptAndAFourthCancelsIt() {
        val fingerprints = openFingerprintPrompt()
        val prompt = ShadowDialog.getLatestDialog()
        // The looper is drained after each failure so each failure's UI update runs before the
        // next one.
        repeat(3) { fingerprints.authenticationFails(); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(prompt.isShowing)
        assertTrue(findText(prompt.window!!.decorView, app.getString(R.string.touch_id_incorrect)) != null)
        fingerprints.authenticationFails()
        shadowOf(Looper.getMainLooper()).idle()
        // The fourth failure closes the prompt without signing in, so no token is stored.
        assertFalse(prompt.isShowing)
        assertTrue(Preferences.zyToken.isEmpty())
    }

    /**
     * Searches the view tree depth-first in child order and returns the first TextView, buttons
     * included, whose text matches exactly and which isShown. Returns null when none matches or
     * every match is hidden.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findText(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }
}
