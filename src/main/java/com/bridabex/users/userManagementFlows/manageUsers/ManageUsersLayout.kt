/*
 * Builds the binding for the manage-users screen: the layout, action bar, header and user list are
 * set up once, then `bind` maps each screen state onto the views and turns user actions into
 * `ManageUsersEvent` streams. The `usersAdapter` created during setup serves both directions:
 * state supplies its rows, and its own events come back as row interactions.
 */
@file:JvmName("ManageUsersLayoutKt")

package com.bridabex.users.userManagementFlows.manageUsers

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.recyclerview.widget.LinearLayoutManager

import com.feedbacktree.flow.ui.views.LayoutBinder
import com.feedbacktree.flow.ui.views.core.ViewBinding
import com.feedbacktree.flow.ui.views.core.backPresses
import com.jakewharton.rxbinding3.view.clicks
import com.bridabex.feedbackTreeUtils.context
import com.bridabex.feedbackTreeUtils.extensions.watchChanges
import com.bridabex.users.StringIds
import com.bridabex.users.databinding.ManageUsersBinding
import com.bridabex.users.flows.manageUsers.ManageUsersEvent
import com.bridabex.users.flows.manageUsers.ManageUsersViewModel

import io.reactivex.Observable

import io.reactivex.disposables.Disposable

import adapters.UsersAdapter

public val ManageUsersLayout: ViewBinding<ManageUsersViewModel> =
    LayoutBinder.create(ManageUsersBinding::inflate, ManageUsersViewModel::sink) { rootView ->
  val view = rootView.usersList
  val actionBar = rootView.actionBar
  actionBar.leftItems {
    // The label's click handler is empty on purpose; its taps are read later through
    // `actionBar.button("back")`, so the "back" id must match in both places.
    label(view.context.getString(StringIds.back), id = "back") { }
  }
  view.headerTitle.text = view.context.getString(StringIds.manage_users_header_title)
  val usersAdapter = UsersAdapter()
  // The list gets a vertical linear layout and its adapter before binding, so row updates have
  // somewhere to render.
  view.usersRecyclerView.layoutManager = LinearLayoutManager(view.context)
  view.usersRecyclerView.adapter = usersAdapter
  // Zero rows shows the empty view and hides it otherwise. `distinctUntilChanged` on `searchText`
  // means the field is only rewritten when the text differs from the previous state.
  bind { screen ->
    subscriptions = listOf<Disposable>(
        screen.map { s -> s.userRows }.subscribe { rows -> usersAdapter.update(rows); view.empty.visibility = if (rows.isNotEmpty()) View.GONE else View.VISIBLE },
        screen.map { s -> s.isSearchCancelButtonVisible }.subscribe { isSearchCancelButtonVisible -> view.btnCancelUserSearch.visibility = if (isSearchCancelButtonVisible) View.VISIBLE else View.GONE },
        screen.map { s -> s.storeDisplayName }.subscribe { actionBar.setLogo(it) },
        screen.map { s -> s.searchText }.distinctUntilChanged().subscribe { view.userSearchText.setText(it.toString()) }
    )
    // The toolbar back button and system back presses both emit `Closed`. The cancel button clears
    // the search by sending an empty `SearchTextChanged`.
    events = listOf<Observable<ManageUsersEvent>>(
        usersAdapter.events.map { ManageUsersEvent.InteractedWithUserRow(it) },
        view.userSearchText.watchChanges<ManageUsersEvent> { ManageUsersEvent.SearchTextChanged(it) }.doFinally {
            // hide the keyboard once the search text stream ends
            val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // A flags value of 0 hides the keyboard with no extra conditions.
            inputMethodManager.hideSoftInputFromWindow(view.userSearchText.windowToken, 0)
        },
        actionBar.button("back").clicks().map { ManageUsersEvent.Closed },
        view.root.backPresses().map { ManageUsersEvent.Closed },
        view.btnCancelUserSearch.clicks().map { ManageUsersEvent.SearchTextChanged("") },
        view.btnAddUser.clicks().map { ManageUsersEvent.AddUserRequested })
  }
}
