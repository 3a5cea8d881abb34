/*
 * Displays the items list screen and keeps it in step with each ItemsViewModel state, while
 * turning taps and typing into ItemsEvent values. Before binding, the RecyclerView is given its
 * adapter, whose item taps open a details screen through MainActivity. Inside bind, state fields
 * are pushed into views through the subscriptions list. User actions from the action-bar buttons,
 * the adapter, the expand/collapse toggle, the search bar and select-all are gathered into the
 * events list. One PublishSubject carries the action-bar button presses so that both the left and
 * right builders feed the same stream.
 */
package com.bridabex.subtemp.nome.itemFlows

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.feedbacktree.flow.ui.views.LayoutBinder
import com.feedbacktree.flow.ui.views.core.ViewBinding
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.bridabex.feedbackTreeUtils.extensions.watchChanges
import com.bridabex.feedbackTreeUtils.extensions.watchClicks
import com.bridabex.nomeMp.flows.ingredients.ItemConfigurationScreenType
import com.bridabex.nomeMp.flows.ingredients.ItemsEvent
import com.bridabex.nomeMp.flows.ingredients.ItemsViewModel
import com.bridabex.subtemp.databinding.FragmentIngredientsListBinding
import com.bridabex.subtemp.main.MainActivity
import com.bridabex.subtemp.rxfeedback.mapDistinct
import com.bridabex.subtemp.utilities.activity
import com.bridabex.feedbackTreeUtils.context
import com.bridabex.subtemp.widget.menu
import com.bridabex.subtemp.widget.setLogo
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

val ItemsLayout: ViewBinding<ItemsViewModel> =
    LayoutBinder.create<ItemsViewModel, ItemsEvent, FragmentIngredientsListBinding>(FragmentIngredientsListBinding::inflate) { viewBinding ->
        val onEvent = PublishSubject.create<ItemsEvent>()

        // Ingredient items open ingredient details and every other type opens equipment details.
        // Both casts require the host activity to be MainActivity.
        val itemsAdapter = ItemsAdapter { item ->
            if (item.itemConfigurationScreenType == ItemConfigurationScreenType.Ingredient) {
                (viewBinding.activity as MainActivity).navigateToIngredientDetails(item.itemId)
            }
            else {
                (viewBinding.activity as MainActivity).navigateToEquipmentDetails(item.itemId)
            }
        }

        viewBinding.apply {
            ingredientsList.layoutManager = LinearLayoutManager(context)
            ingredientsList.adapter = itemsAdapter

            // Tapping the logo goes back to the home page.
            actionBar.setLogo {
                (activity as MainActivity).goToHomePage()
            }
        }

        bind { viewModel ->
            subscriptions = listOf(
                viewModel.mapDistinct { it.leftNavigationItems }.subscribe { navigationItems ->
                    viewBinding.actionBar.leftItems {
                        // The left items are rebuilt from the list each time a distinct list
                        // arrives, in list order. Any kind not matched below adds no button.
                        navigationItems.forEach { navigationItem ->
                            when (navigationItem) {
                                ItemsViewModel.NavigationItem.Menu -> menu()
                                ItemsViewModel.NavigationItem.Edit -> editPen { onEvent.onNext(ItemsEvent.EditClicked) }
                                ItemsViewModel.NavigationItem.Cancel -> cancel { onEvent.onNext(ItemsEvent.EditCanceled) }
                                ItemsViewModel.NavigationItem.Done -> done { onEvent.onNext(ItemsEvent.DoneEditingClicked) }
                                else -> {}
                            }
                        }
                    }
                },

                viewModel.mapDistinct { it.rightNavigationItems }.subscribe { navigationItems ->
                    viewBinding.actionBar.rightItems {
                        // The right side maps the same kinds to the same events as the left, so a
                        // button raises the same event on either side.
                        navigationItems.forEach { navigationItem ->
                            when (navigationItem) {
                                ItemsViewModel.NavigationItem.Menu -> menu()
                                ItemsViewModel.NavigationItem.Edit -> editPen { onEvent.onNext(ItemsEvent.EditClicked) }
                                ItemsViewModel.NavigationItem.Cancel -> cancel { onEvent.onNext(ItemsEvent.EditCanceled) }
                                ItemsViewModel.NavigationItem.Done -> done { onEvent.onNext(ItemsEvent.DoneEditingClicked) }
                                else -> {}
                            }
                        }
                    }
                },



                viewModel.map { it.selectAllVisible }.distinctUntilChanged().subscribe { isVisible ->
                    viewBinding.selectAll.visibility = if (isVisible) View.VISIBLE else View.GONE
                },

                viewModel.map { it.searchText }.distinctUntilChanged().subscribe { searchText ->
                    viewBinding.searchBar.userSearchText.text = searchText
                },

                viewModel.map { it.isSearchCancelButtonVisible }.subscribe { visibility ->
                    viewBinding.searchBar.btnCancelUserSearch.visibility =
                        if (visibility) View.VISIBLE else View.GONE
                },

                viewModel.map { it.hideExpandCollapseAll }.subscribe { hide ->
                    viewBinding.expandCollapseAllContainer.visibility =
                        if (hide) View.GONE else View.VISIBLE
                },

                viewModel.mapDistinct { it.isExpandedAll }.subscribe { isExpandedAll ->
                    viewBinding.expandCollapseToggle.isChecked = isExpandedAll
                },

                viewModel.map { it.rows }.subscribe { viewModel ->
                    itemsAdapter.update(viewModel)
                }
            )

            // The list opens with one RefreshData, followed by the shared button subject and the
            // adapter's own events. It is mutable so that view streams can be appended below.
            val events = mutableListOf<Observable<ItemsEvent>>(
                Observable.just(ItemsEvent.RefreshData),
                onEvent,
                itemsAdapter.events,
            )

            // Hides the keyboard and leaves the search field
            val onSearchDismiss = { _: ItemsEvent ->
                val imm = viewBinding.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(viewBinding.searchBar.userSearchText.windowToken, 0)
                viewBinding.searchBar.userSearchText.clearFocus()
            }

            // The toggle only reports the click. Its checked state is then set back from
            // isExpandedAll in the next state.
            events += viewBinding.expandCollapseToggle.clicks().map { ItemsEvent.ExpandCollapseAllToggled }
            // Only gaining focus is reported: distinctUntilChanged drops repeats and the filter
            // keeps true. Losing focus, including the clearFocus in onSearchDismiss, sends
            // nothing.
            events += viewBinding.searchBar.userSearchText
                .focusChanges()
                .distinctUntilChanged()
                .filter { it }
                .map { ItemsEvent.SearchStateChanged(true) }
            // Every text edit becomes SearchTextChanged. doFinally hides the keyboard when this
            // stream ends or is disposed.
            events += viewBinding.searchBar.userSearchText
                .watchChanges<ItemsEvent> { ItemsEvent.SearchTextChanged(it) }
                .doFinally {
                    val imm =
                        viewBinding.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(
                        viewBinding.searchBar.userSearchText.windowToken,
                        0
                    )
                }

            // A cancel tap sends SearchStateChanged(false), then doOnNext hides the keyboard and
            // clears focus as that event passes. Because focus loss is filtered out, it does not
            // send a second search event.
            events += viewBinding.searchBar.btnCancelUserSearch
                .watchClicks<ItemsEvent> { ItemsEvent.SearchStateChanged(false) }
                .doOnNext( onSearchDismiss )

            // Select-all taps are sent unchanged. The button's visibility comes from
            // selectAllVisible in state.
            events += viewBinding.selectAll.watchClicks { ItemsEvent.SelectAllClicked }

            // The collected list becomes this binding's event sources.
            this.events = events
        }
    }
