/*
 * Hosts the manage-users flow in a fragment. newInstance stores user, store, tenant, PIN and login
 * options as arguments, and onCreate copies them into fields. parameters reads those fields, so it
 * gives real values only after onCreate has run. It builds an OperatingUserContext from them and
 * starts its ManageUsersFlow. Any flow output pops the back stack up to and including the
 * "manageUsers" entry, and onDestroy disposes that output subscription.
 */
package com.bridabex.users.userManagementFlows.manageUsers

import android.os.Bundle
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import com.feedbacktree.flow.ui.views.FlowFragment
import com.bridabex.delightUtils.EntityId
import com.bridabex.subtemp.rxfeedback.appViewRegistry
import com.bridabex.users.flows.manageUsers.ManageUsersInput
import com.bridabex.users.flows.manageUsers.ManageUsersState
import com.bridabex.users.useCases.UserUseCase
import io.reactivex.disposables.Disposable
import operatingUser.OperatingUserContext

class ManageUserFragment :
    FlowFragment<ManageUsersInput, ManageUsersState, Unit>() {


    /**
     * Holds the output subscription made in onCreate so onDestroy can dispose it.
     */
    private var subscription: Disposable? = null

    /**
     * These defaults match the fallbacks used in onCreate, so a missing argument leaves each field
     * as declared here.
     */
    private var masterAccessCode : Boolean = false
    private var currentUserId = ""
    private var portalLogin = true
    private var loginRequired = true
    private var storeNumber : String = ""
    private var storeDisplayName : String = ""
    private var tenantId : String = ""
    private var enforcePin : Boolean = true

    override fun parameters(): Parameters {

        // With an empty user id no lookup is made and the context gets a null user. Otherwise the
        // id is paired with storeNumber into an EntityId.
        val user = if (currentUserId.isNotEmpty()) {
            UserUseCase.getUser(EntityId(currentUserId, storeNumber))
        } else {
            null
        }

        val updatedOperatingUser  = OperatingUserContext(
                storeNumber,
                storeDisplayName,
                tenantId,
                user,
                masterAccessCode,
                portalLogin,
                loginRequired
        )

        // The flow comes from the context built above, and enforcePin is passed as the flow's
        // input.
        return Parameters(
            input = ManageUsersInput(enforcePin),
            flow = updatedOperatingUser.ManageUsersFlow(),
            viewRegistry = appViewRegistry,

        )
    }

    /**
     * Each argument is read with a fallback, so a null bundle or a missing key gives the same
     * result. Strings become empty, masterAccessCode becomes false, and portalLogin, loginRequired
     * and enforcePin become true. The getBoolean default and the elvis fallback agree for each
     * key.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // At this point we can expect valid arguments
        // get the current user id
        currentUserId = arguments?.getString(ARG_CURRENT_USER_KEY) ?: ""
        // master access code
        masterAccessCode =  arguments?.getBoolean(ARG_MASTER_ACCESS_CODE) ?: false
        // portal login
        portalLogin = arguments?.getBoolean(ARG_IS_PORTAL_LOGIN, true) ?: true
        // is login required
        loginRequired = arguments?.getBoolean(ARG_LOGIN_REQUIRED, true) ?: true
        // store number
        storeNumber = arguments?.getString(ARG_STORE_NUMBER_KEY) ?: ""
        // store display name
        storeDisplayName = arguments?.getString(ARG_STORE_DISPLAY_NAME) ?: ""
        // tenant id
        tenantId = arguments?.getString(ARG_TENANT_ID_KEY) ?: ""
        // enforce pins
        enforcePin = arguments?.getBoolean(ARG_ENFORCE_PIN_KEY, true) ?: true


        // Listen for flow outputs
        output.subscribe {
            // Pop this screen from the stack
            activity!!
                    .supportFragmentManager
                    .popBackStack("manageUsers", POP_BACK_STACK_INCLUSIVE)

        }.also { subscription = it }

    }


    /**
     * Disposing here stops output handling once the fragment is destroyed, and clearing the field
     * drops the disposed reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        subscription?.dispose()
        subscription = null
    }

    companion object {

        // Argument keys of this fragment.
        private const val ARG_CURRENT_USER_KEY = "CURRENT_USER_ID"
        private const val ARG_TENANT_ID_KEY = "TENANT_ID"
        private const val ARG_STORE_NUMBER_KEY = "STORE_NUMBER"
        private const val ARG_STORE_DISPLAY_NAME = "STORE_DISPLAY_NAME"
        private const val ARG_MASTER_ACCESS_CODE = "MASTER_ACCESS_CODE"
        private const val ARG_IS_PORTAL_LOGIN = "PORTAL_LOGIN"
        private const val ARG_LOGIN_REQUIRED = "LOGIN_REQUIRED"
        private const val ARG_ENFORCE_PIN_KEY = "ENFORCE_PIN"

        /**
         * Stores every option under the keys above so onCreate can restore it. currentUserKey is
         * saved as the user id that onCreate reads into currentUserId.
         */
        fun newInstance(
                currentUserKey: String,
                isMasterAccessCode: Boolean,
                isPortalLogin: Boolean,
                loginRequired: Boolean,

                storeNumber: String,
                storeDisplayName: String,
                tenantId: String,
                enforcePins: Boolean
        ) = ManageUserFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_CURRENT_USER_KEY, currentUserKey)
                putString(ARG_TENANT_ID_KEY, tenantId)
                putString(ARG_STORE_NUMBER_KEY, storeNumber)
                putString(ARG_STORE_DISPLAY_NAME, storeDisplayName)
                putBoolean(ARG_LOGIN_REQUIRED, loginRequired)
                putBoolean(ARG_MASTER_ACCESS_CODE, isMasterAccessCode)
                putBoolean(ARG_ENFORCE_PIN_KEY, enforcePins)
                putBoolean(ARG_IS_PORTAL_LOGIN, isPortalLogin)
            }
        }
    }


}
