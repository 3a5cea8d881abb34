package com.bridabex.users

import com.bridabex.subtemp.main.MainActivity
import android.widget.TextView
import android.widget.LinearLayout
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import com.bridabex.delightUtils.platformContext
import com.bridabex.users.models.RoleType
import com.bridabex.users.useCases.UserUseCase
import kotlinx.coroutines.runBlocking
import android.app.Application
import com.bridabex.nomeMp.startPortalServer
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.AppModule
import com.bridabex.subtemp.realm.pojos.Tenant
import com.bridabex.subtemp.realm.pojos.extentions.licensedModules
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.Preferences
import com.bridabex.subtemp.utilities.UserDefaultsHelper
import com.bridabex.subtemp.utilities.setLastSelectedTenant
import io.realm.Realm
import io.realm.RealmConfiguration
import makerserver.MakerServer
import java.util.UUID
import models.User
import operatingUser.OperatingUserContext
import result.ApiResult

/** Points the users module at the test application; each test uses its own store number. */
fun usersTestSetup() {
    platformContext = ApplicationProvider.getApplicationContext()
}

/** A fresh app database, and the server stand-in on a free port, at which the app's local environment points (startPortalServer). */
fun appWithServer(): MakerServer {
    val app = ApplicationProvider.getApplicationContext<Application>()
    Realm.init(app)
    Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
    SubWayApplication.setRealmUI(null)
    // as at the app's start: the recognition that a main screen of an earlier test started, the update check
    SubWayApplication.disposeRecognitionManagerSubscription()
    SubWayApplication.shouldCheckForAppUpdate = true
    return startPortalServer()
}

/**
 * What the app starts with after signing in to store [number], authorized here as the sign-in
 * tests do (the server stand-in grants no licence); without [token] the main screen opens on
 * sign-in. Returns the server stand-in, to be stopped after the test.
 */
fun appWithStore(number: String, token: Boolean): MakerServer {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val server = appWithServer()
    val store = StoreManager.createStoreWithNumber(number)
    RealmService.getInstance().update { store.isAuthorized = true; store.displayName = "Main St"; store.licensedModules = setOf(AppModule.Temp) }
    EntityManager.setCurrentStore(app, store)
    setLastSelectedTenant(UserDefaultsHelper.getInstance(app), Tenant("t1", "NA"))
    Preferences.zyToken = if (token) "token" else ""
    return server
}

private val screens = mutableListOf<ActivityController<*>>()

/** [type] started as the system starts it, until [closeScreens] destroys it (its flows subscribe to statics that outlive a test). */
fun <T : Activity> startScreen(type: Class<T>, intent: Intent? = null): ActivityController<T> =
    Robolectric.buildActivity(type, intent).setup().also { screens += it }

/** Destroys the screens that the test started, the last first. */
fun closeScreens() = screens.asReversed().toList().also { screens.clear() }.forEach { it.close() }

fun storeContext(store: String, currentUser: User? = null, portal: Boolean = false) =
    OperatingUserContext(store, "Store $store", "tenant", currentUser, false, portal, true)

fun addUser(store: String, first: String, pin: String = "1234", roleType: RoleType = RoleType.Employee): User = runBlocking {
    (UserUseCase.createOrUpdateUser(first, "Lee", store, "", null, pin, null, roleType, false, "tenant",
        storeContext(store)) as ApiResult.Success).obj
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Taps the main screen's left-menu row titled [title]. */
fun MainActivity.tapMenuRow(title: Int) {
    val rows = findViewById<LinearLayout>(com.bridabex.subtemp.R.id.left_menu_items)
    (0 until rows.childCount).map { rows.getChildAt(it) }.filterIsInstance<TextView>()
        .first { it.text.toString() == getString(title) }.performClick()
    idle()
}

/** The dialog shown last that is still showing. */
fun shownDialog() = ShadowDialog.getShownDialogs().last { it.isShowing }

/** Taps the row at [position] of the list [recyclerId] in the dialog shown last. */
fun tapRow(recyclerId: Int, position: Int) {
    idle()
    val list = shownDialog().findViewById<RecyclerView>(recyclerId)
    list.measure(1000, 2000)
    list.layout(0, 0, 1000, 2000)
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    idle()
}

fun click(id: Int) {
    shownDialog().findViewById<View>(id).performClick()
    idle()
}
