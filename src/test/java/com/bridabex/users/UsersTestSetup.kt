package com.bridabex.users

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.feedbacktree.flow.ui.views.core.ViewRegistry
import com.feedbacktree.flow.ui.views.modals.AlertDialogBinding
import com.feedbacktree.flow.ui.views.modals.DialogRegistry
import com.feedbacktree.flow.ui.views.modals.ModalContainer
import dialogs.EnterPin
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.bridabex.delightUtils.platformContext
import com.bridabex.users.models.RoleType
import com.bridabex.users.useCases.UserUseCase
import kotlinx.coroutines.runBlocking
import models.User
import operatingUser.OperatingUserContext
import result.ApiResult

/** Points the users module at the test application; each test uses its own store number. */
fun usersTestSetup() {
    platformContext = ApplicationProvider.getApplicationContext()
}

fun storeContext(store: String, currentUser: User? = null, portal: Boolean = false) =
    OperatingUserContext(store, "Store $store", "tenant", currentUser, false, portal, true)

fun addUser(store: String, first: String, pin: String = "1234", roleType: RoleType = RoleType.Employee): User = runBlocking {
    (UserUseCase.createOrUpdateUser(first, "Lee", store, "", null, pin, null, roleType, false, "tenant",
        storeContext(store)) as ApiResult.Success).obj
}

/** The app's registries for the users screens: modal containers, alerts and the screens in dialogs. */
val usersDialogRegistry = DialogRegistry(AlertDialogBinding(), EnterPin())
val usersTestViewRegistry = ViewRegistry(ModalContainer.Binding(usersDialogRegistry)) + usersViewRegistry

fun idle() = shadowOf(Looper.getMainLooper()).idle()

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
