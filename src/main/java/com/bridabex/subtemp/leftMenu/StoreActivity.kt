/*
 * Lists the stores that StoreManager reports as authorized in a plain ListView, and makes the
 * tapped one current. onCreate first renders from the lookup passed in, if any, then renders again
 * when the repository's stores status arrives on the main thread. A tap runs switchTo, which has
 * the repository switch, then runs the configuration update modal flow when needed. Only a true
 * result assigns the store and restarts MainActivity in a fresh task. Every subscription goes into
 * one CompositeDisposable, which onDestroy clears.
 */
package com.bridabex.subtemp.leftMenu

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bridabex.subtemp.R
import com.bridabex.subtemp.billing.AccountBillingStatus
import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.leftMenu.storeRepository.PortalStoreRepository
import com.bridabex.subtemp.leftMenu.storeRepository.StoreRepositoryType
import com.bridabex.subtemp.leftMenu.storeRepository.StoresStatus
import com.bridabex.subtemp.main.MainActivity
import com.bridabex.subtemp.leftMenu.storeRepository.ZYStoreRepository
import com.bridabex.subtemp.loadconfiguration.flow.UpdateConfigFlowInput
import com.bridabex.subtemp.loadconfiguration.flow.updateConfigWithErrorHandlingFlow
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.rxfeedback.startModalsFlow
import com.bridabex.subtemp.services.AuthorizationService
import com.bridabex.subtemp.utilities.Preferences
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * "Select location": lists the authorized stores with their billing status and makes the tapped
 * one the current store (its configuration updated first when it comes from the sign-in or the
 * store needs it), then opens home. Extras: "fromSignIn", "AccessCodeLookup".
 */
class StoreActivity : AppCompatActivity() {
    private val disposables = CompositeDisposable()
    /**
     * Chosen once per activity from the preference. The repository also decides whether names and
     * access codes appear in the rows and how the switch is done.
     */
    private val repository: StoreRepositoryType =
        if (Preferences.isPortalLoginEnabled()) PortalStoreRepository() else ZYStoreRepository()
    /**
     * Replaced together with the adapter rows in show(), so a click position always indexes the
     * list that was rendered. It is empty until the first show().
     */
    private var stores: List<Store> = emptyList()
    private lateinit var list: ListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.select_location)
        list = ListView(this)
        setContentView(list)
        // Safe to index directly because rows and stores come from the same map call.
        list.setOnItemClickListener { _, _, position, _ -> switchTo(stores[position]) }
        // From the sign-in, the lookup it received is shown until the stores' status is loaded.
        show((intent.getSerializableExtra("AccessCodeLookup") as? AuthorizationService.AccessCodeLookup)
            ?.let { StoresStatus(it, AccountBillingStatus(hashMapOf())) })
        // On error only a toast is shown, and the list keeps whatever was rendered before.
        disposables.add(repository.loadStoresStatus().observeOn(AndroidSchedulers.mainThread()).subscribe(
            { show(it) },
            { Toast.makeText(this, it.message, Toast.LENGTH_LONG).show() }
        ))
    }

    /**
     * With a null status, rows carry the number and, if allowed, the name, with no codes or
     * billing text. Example: number "12", name "Main", code "A1", billing issue true gives "12
     * Main (A1) - " followed by the billing issue string.
     */
    private fun show(status: StoresStatus?) {
        stores = StoreManager.authorizedStoresSortedByNumber()
        val rows = stores.map { store ->
            val issue = status?.accountBillingInfo?.billingIssueByStoreNumber?.get(store.number)
            val billing = if (issue == true) " - " + getString(R.string.signin_billing_issue) else ""
            val name = if (repository.showStoreInfo) " " + store.displayName.orEmpty() else ""
            // takeIf turns the code into null when the repository hides codes, so the "( )" part
            // is dropped.
            val code = status?.accessCodeLookup?.storeAccessCodeLookup?.get(store.number)?.takeIf { repository.showAccessCodes }
            "${store.number}$name${code?.let { " ($it)" }.orEmpty()}$billing"
        }
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, rows)
    }

    private fun switchTo(store: Store) {
        // As the single store's sign-in (SignInFlow.updateConfigFeedback): a store chosen after the
        // sign-in, or one that needs it, has its configuration updated before it opens.
        val update = intent.getBooleanExtra("fromSignIn", false) || store.isNeedsUpdate
        // defer starts the update flow only after the switch completes, on the main thread because
        // of the observeOn before it. filter drops a false (Cancel) result, so the user simply
        // stays on the list.
        disposables.add(repository.switchStore(store).observeOn(AndroidSchedulers.mainThread()).andThen(Observable.defer {
            // take(1) ends the stream at the flow's first result.
            if (update) startModalsFlow(UpdateConfigFlowInput(store, Preferences.isNomeLoginMode), updateConfigWithErrorHandlingFlow).take(1)
            else Observable.just(true)
        }).filter { it }.subscribe(
            {
                // The store is assigned before MainActivity starts, so home opens on the new
                // store. The clear-task flags drop this screen and the old back stack.
                StoreManager.assignCurrentStoreWithStore(this, store)
                MainActivity.requestStartupScene()
                startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                finish()
            },
            { Toast.makeText(this, it.message, Toast.LENGTH_LONG).show() }
        ))
    }

    override fun onDestroy() {
        // Disposes a pending switch or update, so its callbacks cannot run against a destroyed
        // activity.
        disposables.clear()
        super.onDestroy()
    }
}
