/*
 * Builds the sliding menu's rows in code from the MenuItem list that AppMenu returns, choosing the
 * home menu or the sign-in menu from the signed-in state. Screen rows pop the back stack and open
 * their fragment through MainActivity. Button rows run their own action, and section rows show
 * their children indented below them. loadHome opens the menu's home screen row.
 */
package com.bridabex.subtemp.leftMenu

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import result.ApiResult
import com.bridabex.nomeMp.useCase.LoginUseCase
import com.bridabex.subtemp.R
import com.bridabex.subtemp.main.MainActivity
import com.bridabex.subtemp.services.AuthorizationService
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.Preferences
import kotlinx.coroutines.launch

/**
 * The left sliding menu of the main screen: the home menu while a store is signed in, the sign-in
 * menu otherwise. Screen rows open in the main frame; the home row is what loadHome opens.
 */
class LeftMenuFragment : Fragment() {
    /**
     * Kept after each rebuild so loadHome can find the home row without reading the views.
     */
    private var items: List<MenuItem> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_left_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        updateLeftMenu()
    }

    fun updateLeftMenu() {
        val store = EntityManager.currentStore()
        // The home menu needs both a current store and a non-empty token; if either is missing,
        // the sign-in menu is used instead.
        items = if (store != null && Preferences.zyToken.isNotEmpty()) {
            AppMenu.homeMenu(store, Preferences.isNomeLoginMode, 0)
        } else {
            AppMenu.signinMenu(0)
        }
        // Items are computed even before the view exists; only the drawing is skipped then.
        val list = view?.findViewById<LinearLayout>(R.id.left_menu_items) ?: return
        list.removeAllViews()
        items.forEach { addRow(list, it, 0) }
    }

    private fun addRow(list: LinearLayout, item: MenuItem, depth: Int) {
        val row = TextView(list.context)
        // A badge is appended in brackets, so a title "Tasks" with badge "3" shows as "Tasks
        // (3)".
        row.text = if (item is MenuItem.Screen && item.trailingBadge != null) "${item.title}  (${item.trailingBadge})" else item.title
        row.gravity = Gravity.CENTER_VERTICAL
        // Each nesting level indents 48 pixels more: a top-level row starts at 24 and a section's
        // child at 72.
        row.setPadding(24 + depth * 48, 24, 24, 24)
        row.textSize = 18f
        row.setTextColor(if (item is MenuItem.Button && item.emphasized) Color.RED else Color.WHITE)
        item.icon?.let { row.setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0) }
        row.compoundDrawablePadding = 24
        list.addView(row)
        // Sections have no click action; their rows are drawn right after the heading, one level
        // deeper, by recursion.
        when (item) {
            is MenuItem.Button -> row.setOnClickListener { item.action(this, item) }
            is MenuItem.Screen -> row.setOnClickListener {
                open(item)
                (activity as? MainActivity)?.toggle()
            }
            is MenuItem.Section -> item.items.forEach { addRow(list, it, depth + 1) }
        }
    }

    private fun open(item: MenuItem.Screen) {
        val act = activity as? MainActivity ?: return
        // Pops every back-stack entry, the bottom one included, before the chosen screen is shown.
        act.supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        act.navigate(item.create(), false)
    }

    /** Opens the menu's home row (home, Sense or sign-in). */
    fun loadHome() {
        if (items.isEmpty()) updateLeftMenu()
        // Only the top level and one level of sections are searched; if there is no home row,
        // nothing opens.
        val home = items.flatMap { if (it is MenuItem.Section) it.items else listOf(it) }
            .firstOrNull { it is MenuItem.Screen && it.isHome } as? MenuItem.Screen ?: return
        open(home)
    }

    fun signOut(act: MainActivity) {
        AuthorizationService().signOutFromViewController(act, this)
    }

    /** Unregisters this device from its location on confirmation, then signs out. */
    fun showUnregisterConfirmationDialog(act: MainActivity) {
        AlertDialog.Builder(act)
            .setTitle(R.string.sign_out)
            .setMessage(R.string.are_you_sure_you_want_to_signout)
            .setPositiveButton(R.string.sign_out) { _, _ ->
                act.lifecycleScope.launch {
                    when (LoginUseCase.unregisterDevice()) {
                        is ApiResult.Success -> signOut(act)
                        is ApiResult.Failure -> AlertDialog.Builder(act).setTitle(R.string.sign_out)
                            .setMessage(R.string.unregister_failed).setPositiveButton(R.string.ok, null).show()
                    }
                }
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Only informs the user; it neither signs out nor retries.
     */
    fun showSyncFailureAlert(act: MainActivity) {
        AlertDialog.Builder(act)
            .setTitle(R.string.sign_out)
            .setMessage(R.string.sync_failed_before_sign_out)
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
