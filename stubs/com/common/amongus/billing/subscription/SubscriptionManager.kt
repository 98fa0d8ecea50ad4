// Stand-in for the maker's billing library's subscription manager
// (com.common.amongus.billing.subscription.SubscriptionManager), which no registry serves: a query
// completes successfully once the billing service has answered, and the answer (paid or not, see
// PurchaseManager) is told to PurchaseHelper.
package com.common.amongus.billing.subscription

import com.common.amongus.billing.purchase.PurchaseManager
import com.common.amongus.billing.task.BillingTask

class SubscriptionManager private constructor() {
    fun querySubscription(): BillingTask<Void> {
        val task = BillingTask<Void>()
        PurchaseManager.getInstance().answer { task.complete(true) }
        return task
    }

    companion object {
        private val instance = SubscriptionManager()

        @JvmStatic
        fun getInstance(): SubscriptionManager = instance
    }
}
