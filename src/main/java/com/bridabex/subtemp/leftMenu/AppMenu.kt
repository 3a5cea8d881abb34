/*
 * Builds the two left-menu item lists through the MenuBuilder DSL: one for a selected store and
 * one for the signed-out state. homeMenu picks its entries from the store's licensed modules,
 * whether settings need saving and the current app flavor. The private MenuBuilder extensions add
 * the entries both lists share, plus the flavor-specific sign-out and unregister buttons. Button
 * handlers get the left menu fragment and look up its activity only when tapped, doing nothing if
 * it is gone.
 */
package com.bridabex.subtemp.leftMenu

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.bridabex.subtemp.R
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.app.current
import com.bridabex.subtemp.database.manager.SettingsManager
import com.bridabex.subtemp.fragment.newhomescreen.HomeFragment
import com.bridabex.subtemp.fragment.newhomescreen.MeasureCameraFlow
import com.bridabex.subtemp.gotemp360.EquipmentFragment
import com.bridabex.subtemp.help.HelpAndSupportFragment
import com.bridabex.subtemp.main.MainActivity
import com.bridabex.subtemp.nome.itemFlows.EquipmentConfigurationFragment
import com.bridabex.subtemp.nome.itemFlows.IngredientsFragment
import com.bridabex.subtemp.nome.regularTasksFlow.RegularTaskFragment
import com.bridabex.subtemp.realm.pojos.AppModule
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.realm.pojos.Tenant
import com.bridabex.subtemp.realm.pojos.extentions.getLicensedModules
import com.bridabex.subtemp.rxfeedback.getString
import com.bridabex.subtemp.settings.RootSettingsFragment
import com.bridabex.subtemp.signinviews.SignInFragment
import com.bridabex.subtemp.sync.SyncDayLogFlow
import com.bridabex.subtemp.sync.SyncOrchestrator
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.ProgressDialogManager
import com.bridabex.subtemp.utilities.UserDefaults
import com.bridabex.subtemp.utilities.ZYLog
import com.bridabex.subtemp.utilities.getLastSelectedTenant
import com.bridabex.subtemp.utilities.toBadgeLabel
import com.bridabex.utils.system.AppFlavor

object AppMenu {
    /**
     * Both lists end with settings, help (carrying the unread chat badge) and about, appended last
     * so they follow every store-dependent entry.
     */
    fun homeMenu(
        store: Store,
        showRegularTasks: Boolean,
        unreadChatMessagesCount: Int,
    ): List<MenuItem> {
        return MenuBuilder.create {
            // Only show the save-settings item when the current store has unsaved
            // settings and the current user is allowed to update them.
            val ctx = SubWayApplication.getAppContext()
            if (
                SettingsManager.settingsNeedSavingAndUserCanUpdateWithStore(
                    ctx,
                    store,
                )
            ) {
                button(getString(R.string.save_settings_left_menu), R.drawable.settings_urgent_menu_icon, emphasized = true) { leftMenuFragment, _ ->
                    val act = leftMenuFragment.activity ?: return@button
                    // The returned stream is subscribed with no handlers, so the menu does not
                    // react to whether the save succeeds.
                    SettingsManager
                        .saveSettings(act, store)
                        .subscribe()
                }
            }

            // The entries below are chosen from these two flags; a store licensing neither module
            // still gets the configuration section, location picker and the shared trailing
            // entries.
            val licensedModules = store.getLicensedModules()
            val hasTemp = licensedModules.contains(AppModule.Temp)
            val hasSense = licensedModules.contains(AppModule.Sense)

            if (hasTemp) {
                fragment(getString(R.string.temp_and_haccp), R.drawable.home, null, true) {
                    HomeFragment.newInstance(MeasureCameraFlow.Mode.Home)
                }
            }
            if (hasSense) {
                // The fourth argument is true here only when Temp is absent, so with both modules
                // licensed only the Temp entry has it set; a store licensing just Sense gets true
                // on the Sense entry.
                fragment(getString(R.string.sense), R.drawable.ic_equipment_menu_icon, null, !hasTemp) {
                    EquipmentFragment()
                }
            }

            // Equipment is always in this section, inventory items need Temp, and regular tasks
            // need Temp and the caller's flag. A Sense-only store gets a section holding only
            // Equipment.
            section(getString(R.string.configuration), R.drawable.ic_ingredients) {
                if (hasTemp) {
                    fragment(getString(R.string.inventory_items), null) { IngredientsFragment() }
                }
                fragment(getString(R.string.equipment), null) { EquipmentConfigurationFragment() }
                if (showRegularTasks && hasTemp) {
                    fragment(getString(R.string.regular_tasks), null) { RegularTaskFragment() }
                }
            }

            // Opens StoreActivity as a separate activity to pick another store.
            button(getString(R.string.select_location), R.drawable.restaurant_selection) { leftMenuFragment, _ ->
                val act = leftMenuFragment.activity ?: return@button
                act.startActivity(Intent(act, StoreActivity::class.java))
            }

            // Boha gets the unregister button and Go gets the sign-out button; both use the same
            // label and icon, and any other flavor gets neither.
            if (AppFlavor.current == AppFlavor.Boha) {
                unregisterButton()
            }

            if (AppFlavor.current == AppFlavor.Go) {
                signOutButton()
            }

            settings()
            help(unreadChatMessagesCount)
            about()
        }
    }

    /**
     * Swaps the store-dependent entries for a single sign-in entry, keeping the same trailing
     * entries as homeMenu.
     */
    fun signinMenu(unreadChatMessagesCount: Int): List<MenuItem> {
        return MenuBuilder.create {
            signin()
            settings()
            help(unreadChatMessagesCount)
            about()
        }
    }

    private fun MenuBuilder.signin() {
        fragment(getString(R.string.sign_in), R.drawable.signin, null, true) { SignInFragment() }
    }

    private fun MenuBuilder.settings() {
        fragment(getString(R.string.settings), R.drawable.settings) { RootSettingsFragment() }
    }

    private fun MenuBuilder.help(unreadChatMessagesCount: Int) {
        fragment(getString(R.string.help_and_support), R.drawable.help, trailingBadge = unreadChatMessagesCount.toBadgeLabel()) { HelpAndSupportFragment() }
    }

    private fun MenuBuilder.about() {
        fragment(getString(R.string.about), R.drawable.info) { ApplicationInfoFragment() }
    }

    private fun MenuBuilder.signOutButton() {
        button(getString(R.string.sign_out), R.drawable.signout) { leftMenuFragment, _ ->
            val act = leftMenuFragment.activity as? MainActivity ?: return@button
            // Only the subway tenant signs out without a confirmation dialog; every other tenant
            // must confirm first.
            if (UserDefaults().getLastSelectedTenant() != Tenant.subway) {
                val alert =
                    AlertDialog
                        .Builder(act)
                        .setTitle(getString(R.string.sign_out))
                        .setMessage(getString(R.string.are_you_sure_you_want_to_signout))
                        .setPositiveButton(getString(R.string.sign_out)) { _, _ ->
                            leftMenuFragment.signOut(act)
                        }.setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
                        .create()
                alert.show()
            } else {
                leftMenuFragment.signOut(act)
            }
        }
    }

    /**
     * Uploads pending data before offering to unregister, so confirmation comes only after a sync
     * attempt.
     */
    private fun MenuBuilder.unregisterButton() {
        button(getString(R.string.sign_out), R.drawable.signout) { leftMenuFragment, _ ->
            val act = leftMenuFragment.activity as? MainActivity ?: return@button
            // The progress dialog shown here is hidden on each of the three outcomes below before
            // any further dialog appears.
            ProgressDialogManager.getInstance().show(act.supportFragmentManager, null, getString(R.string.syncing_your_data_with_the_server_))
            val syncObservable =
                SyncOrchestrator.SHARED.sync(EntityManager.currentStore(act), SyncDayLogFlow.SyncParams.AutomaticUpload)
            // A null stream means no sync was started, so the flow skips straight to the
            // confirmation as if the upload had succeeded.
            if (syncObservable == null) {
                ProgressDialogManager.getInstance().hide()
                leftMenuFragment.showUnregisterConfirmationDialog(act)
                return@button
            }

            // Only emitted values are handled: true leads to the unregister confirmation, false to
            // the sync failure alert.
            syncObservable.subscribe { success ->
                ProgressDialogManager.getInstance().hide()
                if (success) {
                    ZYLog.log("App Menu: Automatic All daylogs Sync Ended")
                    leftMenuFragment.showUnregisterConfirmationDialog(act)
                } else {
                    ZYLog.log("App Menu: Automatic All daylogs Sync Error, reschedule")
                    leftMenuFragment.showSyncFailureAlert(act)
                }
            }
        }
    }
}
