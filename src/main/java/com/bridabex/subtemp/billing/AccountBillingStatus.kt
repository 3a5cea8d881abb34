package com.bridabex.subtemp.billing

/**
 * The billing state of an account: for each store number, whether its billing has an issue, and
 * the page where the payment card is updated.
 */
data class AccountBillingStatus(
    val billingIssueByStoreNumber: HashMap<String, Boolean>,
    val creditCardUpdateUrl: String? = null
) {
    val hasBillingIssue: Boolean get() = billingIssueByStoreNumber.values.any { it }
}
