package com.bridabex.subtemp.database.manager

import android.content.Context
import com.bridabex.subtemp.model.settingsjson.AccountSettingsJSON
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.Account
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.ZYLog
import org.json.JSONObject
import java.util.UUID

object AccountManager {

	/**
	 * Sets the default settings on the given account and returns the account.
	 *
	 * @param account
	 *
	 * @return
	 */
	private fun assignDefaultSettingsWithAccount(account: Account): Account {
		RealmService.getInstance().update {
			account.removeMeasurementsAfter = 90
			account.isAutoSignOutWhenIdle = true
			account.autoSignOutIdlePeriod = 604800000L // 7 days in ms
			account.isReceiveDailyReports = true
			account.isReceiveWeeklyReports = true
			account.actionNotTakenFranchiseeAlert = 20
			account.willMissTimeFrameFranchiseeAlert = -30
			account.extendTimeframe = 60
		}

		return account
	}

	/**
	 * Pulls a field value out of a JSON dictionary that may include an integer or boolean value, and returns a
	 * boolean for whatever was found. This is for use with
	 * [updateAccount]
	 */
	private fun extractFieldValue(jsonDict: JSONObject,
																key: String): Boolean {
		val value = jsonDict.opt(key)
		return if (value != null) {
			if (value is Int) {
				value == 1
			}
			else if (value is Boolean) {
				value
			}
			else {
				false
			}
		}
		else false
	}

	/**
	 * Returns the account associated with this store, creating one if the store has none
	 *
	 * @param store
	 * @return Account
	 */
	fun accountWithStore(store: Store): Account {
		if (store.account != null) {
			return store.account!!
		}

		val storeId = store.id

		RealmService.getInstance().update {
			val targetStore = RealmService.getInstance().findNoCopy("id", storeId, Store::class.java)
			targetStore.account = createAccount()
		}

		return store.account!!
	}

	/**
	 * Creates an account and writes it to the realm
	 *
	 * @return Account
	 */
	fun createAccount(): Account {
		// The realm id is the hash of one random UUID string. The key is a second, separate UUID.
		val UUIDHashCode = UUID.randomUUID().toString().hashCode()

		RealmService.getInstance().update {
			val ret = RealmService.getInstance().createObject(Account::class.java, UUIDHashCode)!!
			ret.key = UUID.randomUUID().toString()
		}

		// Defaults are applied in their own write, after the object is looked up again by id.
		return assignDefaultSettingsWithAccount(RealmService.getInstance()
			.findNoCopy("id", UUIDHashCode, Account::class.java) as Account)
	}

	/**
	 * Get the current account
	 *
	 * @return Account, or null when there is no current store
	 */
	fun currentAccount(): Account? {
		val currentStore = EntityManager.currentStore()
		var currentAccount: Account? = null

		if (currentStore != null) {
			currentAccount = if (currentStore.account != null) {
				currentStore.account
			}
			else {
				accountWithStore(currentStore)
			}
		}

		return currentAccount
	}

	/**
	 * Deletes the account
	 *
	 * @param account
	 */
	fun delete(account: Account) {
		RealmService.getInstance().delete(account)
	}

	/**
	 * Deletes "obsolete" accounts.  An account is obsolete when it's not assigned to any store.
	 *
	 * @return the number of Accounts deleted
	 */
	fun deleteObsoleteAccounts(): Int {
		val accounts = RealmService.getInstance().findAll(Account::class.java)
		var numberDeleted = 0

		for (account in accounts) {
			val stores = account.stores

			if (stores == null || stores.size == 0) {
				delete(account)
				numberDeleted++
			}
		}

		ZYLog.log("deleteObsoleteAccounts: numberDeleted=$numberDeleted")

		return numberDeleted
	}

	/**
	 * Fetches all accounts from the realm.
	 *
	 * @return A list of accounts
	 */
	fun fetchAllAccounts(): List<Account> {
		val allAccounts = RealmService.getInstance().findAll(Account::class.java)

		return allAccounts
	}

	/**
	 * Fetches and logs all accounts in the realm, along with the stores associated with each account
	 */
	fun logAccountsAndAssignedStores() {
		val accounts = fetchAllAccounts()

		ZYLog.log("Accounts: " + accounts.size)

		for (account in accounts) {
			ZYLog.log("  " + account.key)
			val stores = account.stores
			if (stores != null && stores.size != 0) {
				for (store in stores) {
					ZYLog.log("    " + store.number)
				}
			}
			else {
				ZYLog.log("    (no stores)")
			}
		}
	}

	/**
	 * Given a store and its account, create a JSON object that represents the settings for that
	 * account, with values taken directly from the realm
	 *
	 * @param ctx
	 * @param store
	 * @param account
	 *
	 * @return
	 */
	fun objectOfAccountSettingsWithStore(ctx: Context,
																			 store: Store,
																			 account: Account): AccountSettingsJSON {
		// Converts to the wire format. The idle period goes from ms to seconds, e.g. 604800000
		// becomes 604800. The boolean goes as 1 or 0, which extractFieldValue reads back as a
		// boolean.
		return AccountSettingsJSON(SettingsManager.metadataJsonObjectWithStore(ctx, store),
			account.removeMeasurementsAfter,
			if (account.isAutoSignOutWhenIdle) 1 else 0,
			(account.autoSignOutIdlePeriod / 1000).toInt(),
			account.isReceiveDailyReports,
			account.isReceiveWeeklyReports,
			account.reportsEmailRecipients,
			account.actionNotTakenFranchiseeAlert,
			account.willMissTimeFrameFranchiseeAlert,
			account.isShowUseProbeWarningForHotItems,
			account.extendTimeframe,
			account.isHideProductImage)
	}

	/**
	 * Updates an existing account from the given JSON settings
	 *
	 * @param account
	 * @param jsonDict
	 */
	fun updateAccount(account: Account,
										jsonDict: JSONObject) {
		RealmService.getInstance().update {
			if (jsonDict.has("removeMeasurementsAfter")) {
				account.removeMeasurementsAfter = jsonDict.optInt("removeMeasurementsAfter")
			}

			if (jsonDict.has("autoSignOutWhenIdle")) {
				account.isAutoSignOutWhenIdle = extractFieldValue(jsonDict, "autoSignOutWhenIdle")
			}

			if (jsonDict.has("autoSignOutIdlePeriod")) {
				// Seconds from the server become ms, e.g. 604800 becomes 604800000, the 7-day
				// default.
				account.autoSignOutIdlePeriod = jsonDict.optLong("autoSignOutIdlePeriod") * 1000  // Convert from seconds → ms
			}

			if (jsonDict.has("emailDailyReports")) {
				account.isReceiveDailyReports = extractFieldValue(jsonDict, "emailDailyReports")
			}

			if (jsonDict.has("emailWeeklyReports")) {
				account.isReceiveWeeklyReports = extractFieldValue(jsonDict, "emailWeeklyReports")
			}

			if (jsonDict.has("reportEmails")) {
				account.reportsEmailRecipients = jsonDict.optString("reportEmails")
			}

			if (jsonDict.has("willMissTimeFrameFranchiseeAlert")) {
				account.willMissTimeFrameFranchiseeAlert = jsonDict.optInt("willMissTimeFrameFranchiseeAlert")
			}

			if (jsonDict.has("actionNotTakenFranchiseeAlert")) {
				account.actionNotTakenFranchiseeAlert = jsonDict.optInt("actionNotTakenFranchiseeAlert")
			}

			if (jsonDict.has("showUseProbeWarningForHotItems")) {
				account.isShowUseProbeWarningForHotItems = jsonDict.optBoolean("showUseProbeWarningForHotItems")
			}
			else {
				account.isShowUseProbeWarningForHotItems = true
			}

			if (jsonDict.has("extendTimeframe")) {
				account.extendTimeframe = jsonDict.optInt("extendTimeframe")
			}
			else {
				account.extendTimeframe = 60
			}

			if (jsonDict.has("hideProductImage")) {
				account.isHideProductImage = jsonDict.optBoolean("hideProductImage")
			}
		}
	}

	/**
	 * Update our global account settings
	 *
	 * @param context
	 * @param account
	 * @param reason
	 */
	fun updateAccount(context: Context,
										account: Account,
										reason: String,
										modified: Boolean,
										postNotification: Boolean,
										completion: (() -> Unit)?) {
		// The completion runs inside the same write as the modified flag, so the caller's account
		// edits are saved together with it.
		RealmService.getInstance().update {
			completion?.invoke()

			account.isModified = modified
		}

		ZYLog.log("Update Account Settings - modified: $modified, reason: $reason)")

		// The notification is posted only after update has returned.
		if (postNotification) {
			SettingsManager.postSettingsChangedNotification(context)
		}
	}
}
