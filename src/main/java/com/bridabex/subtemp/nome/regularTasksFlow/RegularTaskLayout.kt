/*
 * Binds the regular-tasks list screen to RegularTasksViewModel, with RegularTaskListBinding as the
 * layout and the view model's sink as the event consumer. Each screen state stream drives one part
 * of the view: the action bar, the search bar or the list adapter. Button taps, adapter events and
 * search-field changes are merged back as RegularTaskEvents. The edit flag moves the action bar
 * between a menu-and-toggle layout and a Done/Select all layout.
 */
package com.bridabex.subtemp.nome.regularTasksFlow

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.feedbacktree.flow.ui.views.LayoutBinder
import com.feedbacktree.flow.ui.views.core.ViewBinding
import com.bridabex.feedbackTreeUtils.extensions.watchChanges
import com.bridabex.feedbackTreeUtils.extensions.watchClicks
import com.bridabex.nomeMp.flows.regularTasks.RegularTaskEvent
import com.bridabex.nomeMp.flows.regularTasks.RegularTasksViewModel
import com.bridabex.subtemp.R
import com.bridabex.subtemp.databinding.RegularTaskListBinding
import com.bridabex.subtemp.main.MainActivity
import com.bridabex.subtemp.rxfeedback.getString
import com.bridabex.feedbackTreeUtils.context
import io.reactivex.subjects.PublishSubject
import com.jakewharton.rxbinding3.view.focusChanges

val RegularTaskLayout: ViewBinding<RegularTasksViewModel> = LayoutBinder.create<RegularTasksViewModel, RegularTaskEvent, RegularTaskListBinding>(
    RegularTaskListBinding::inflate,
    RegularTasksViewModel::sink
) { view ->
    val adapter = RegularTasksAdapter()
    // Action-bar callbacks are plain lambdas, not streams, so they push into this subject, which
    // is listed in events so those taps reach the view model.
    val subject = PublishSubject.create<RegularTaskEvent>()

    view.regularTaskRecylerView.layoutManager = LinearLayoutManager(view.context)
    view.regularTaskRecylerView.adapter = adapter

    // The view's context is cast to MainActivity, so this layout fails with ClassCastException if
    // hosted anywhere else.
    view.actionBar.setLogoAction { (view.context as MainActivity).goToHomePage() }
    view.actionBar.showMenuButton { (view.context as MainActivity).toggle() }

    bind { screen ->
        subscriptions = listOf(
            screen.map { it.editButtonVisible }
                .subscribe {
                    // Only true installs the edit toggle, and only the press while not selected
                    // emits EditClicked; false changes nothing, so the isEditing stream does the
                    // hiding.
                    if (it) {
                        view.actionBar.setLeftToggleButton(
                            R.drawable.toggle_edit_pen,
                            onNoLongerSelectedTogglePress = {
                                subject.onNext(RegularTaskEvent.EditClicked)
                                false
                            },
                            onIsSelectedTogglePress = {
                                false
                            }
                        )
                    }
                },
            screen.map { it.isEditing }.subscribe {
                // Editing hides the menu and toggle and shows Done and Select all; the else branch
                // undoes each step and reinstalls the same menu action as setup, so both branches
                // must change together.
                if (it) {
                    view.actionBar.hideMenuButton()
                    view.actionBar.hideLeftToggleButton()
                    view.actionBar.setLeftButton(getString(R.string.done)) {
                        subject.onNext(RegularTaskEvent.SaveClicked)
                    }

                    view.actionBar.setRightButton(getString(R.string.select_all)) {
                        subject.onNext(RegularTaskEvent.SelectAllClicked)
                    }

                } else {
                    view.actionBar.hideLeftButton()
                    view.actionBar.hideRightButton()
                    view.actionBar.showMenuButton { (view.context as MainActivity).toggle() }
                    view.actionBar.showLeftToggleButton()
                }
            },
            screen.map { it.searchText }.distinctUntilChanged()
                .subscribe { view.searchBar.userSearchText.text = it },
            screen.map { it.isSearchCancelButtonVisible }.subscribe {
                // GONE rather than INVISIBLE, so the hidden cancel button takes no space in the
                // search bar.
                view.searchBar.btnCancelUserSearch.visibility = if (it) View.VISIBLE else View.GONE
            },
            screen.map { it.regularTasksRows }.subscribe(adapter::update)
        )

        // The focus stream emits only on a change to focused, so SearchChanged(true) fires once
        // each time the field gains focus, not on every focus event.
        events = listOf(
            subject,
            adapter.events,
            view.searchBar.userSearchText.focusChanges().distinctUntilChanged().filter { it }
                .map { RegularTaskEvent.SearchChanged(true) },
            view.searchBar.userSearchText.watchChanges<RegularTaskEvent> { RegularTaskEvent.SearchRegularTask(it) }
                .doFinally {
                    // Hide the soft keyboard once the search text stream ends
                    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                        view.searchBar.userSearchText.windowToken, 0
                    )
                },
            view.searchBar.btnCancelUserSearch.watchClicks<RegularTaskEvent> { RegularTaskEvent.SearchChanged(false) }
                .doOnNext {
                    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                        view.searchBar.userSearchText.windowToken, 0
                    )
                    // Clearing focus after cancel lets a later tap gain focus again, which the
                    // focus stream needs in order to emit SearchChanged(true) once more.
                    view.searchBar.userSearchText.clearFocus()
                }
        )
    }
}
