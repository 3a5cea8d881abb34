/*
 * Builds the pick-user screen by inflating PickUserBinding, then connecting a PickUserViewModel to
 * its views in both directions. Setup outside bind runs once: it fills the action bar and title
 * and attaches the list adapter. Inside bind, each state field is mapped onto one view property,
 * and view input becomes PickUserAction values for PickUserViewModel::sink.
 */
package com.bridabex.users.userManagementFlows.pickUser

import adapters.UsersAdapter
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.feedbacktree.flow.ui.views.LayoutBinder
import com.feedbacktree.flow.ui.views.core.ViewBinding
import com.feedbacktree.flow.ui.views.core.backPresses
import com.feedbacktree.flow.utils.mapNotNull
import com.jakewharton.rxbinding3.view.clicks
import com.bridabex.feedbackTreeUtils.context
import com.bridabex.feedbackTreeUtils.extensions.watchChanges
import com.bridabex.users.StringIds
import com.bridabex.users.databinding.PickUserBinding
import com.bridabex.users.flows.pickUser.PickUserAction
import com.bridabex.users.flows.pickUser.PickUserViewModel
import com.bridabex.users.utils.mapDistinct
import rows.UserRow

val PickUserLayout: ViewBinding<PickUserViewModel> = LayoutBinder.create(
    PickUserBinding::inflate,
    PickUserViewModel::sink
) { rootView ->
    val view = rootView.usersList
    val actionBar = rootView.actionBar
    // The cancel action is delivered through the "Cancel" button's clicks in the bindings below.
    actionBar.leftItems { cancel { } }
    view.title.text = view.context.getString(StringIds.user_selection)
    val usersAdapter = UsersAdapter()

    // LinearLayoutManager(context) lays rows out in a vertical list by default.
    view.recycler.layoutManager = LinearLayoutManager(view.context)
    view.recycler.adapter = usersAdapter


    // The userRows subscription also shows the empty-state text only when the row list is empty,
    // for example after a search that matches no users.
    bind { screen ->
        subscriptions = listOf(
            screen.map { it.isActionBarGone }.distinctUntilChanged().subscribe { actionBar.visibility = if (it) View.GONE else View.VISIBLE },
            screen.map { it.userRows }.subscribe { usersAdapter.update(it);view.empty.visibility =if(it.isEmpty()) View.VISIBLE else View.GONE   },
            screen.map { it.isSearchCancelButtonVisible }.subscribe { view.btnCancelUserSearch.visibility = if (it) View.VISIBLE else View.GONE },
            screen.map { it.emptyText}.subscribe { view.empty.text = it },
            screen.mapDistinct { it.storeDisplayName }.subscribe { actionBar.setLogo(it) },
            screen.map { it.searchText }.distinctUntilChanged().subscribe {
                // Because of distinctUntilChanged, the field is rewritten only when the state's
                // search text differs from the previous state's.
                view.userSearchText.setText(it.toString())
            },
            screen.map { it.isAddUserButtonGone }.distinctUntilChanged().subscribe { view.btnAddUser.visibility = if (it) View.GONE else View.VISIBLE }
        )
        // Back presses and the action bar's "Cancel" button both emit Cancelled. The clear-search
        // button emits a SearchUser with an empty query.
        events = listOf(
            usersAdapter.events.mapNotNull { it as? UserRow.UserRowEvent.UserSelected }.map {
                // Adapter row events other than UserSelected are dropped by the safe cast and
                // mapNotNull.
                PickUserAction.PickedUser(it.user)
            },
            view.userSearchText
                    .watchChanges<PickUserAction> { PickUserAction.SearchUser(it) }
                    .doFinally {
                        // doFinally runs when this stream completes or is disposed, so the soft
                        // keyboard is hidden when the bindings are torn down.
                        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(view.userSearchText.windowToken, 0)
                    },
            actionBar.button("Cancel").clicks().map { PickUserAction.Cancelled },
            view.btnCancelUserSearch.clicks().map { PickUserAction.SearchUser("") },
            view.btnAddUser.clicks().map { PickUserAction.Confirmed },
            view.root.backPresses().map { PickUserAction.Cancelled }
        )
    }
}
