// Stand-in for the maker's billing library's purchase manager
// (com.common.amongus.billing.purchase.PurchaseManager), which no registry serves. It stands for a
// store billing service that answers unpaid: a purchase fails unless a test's own setPaid(true)
// call made it paid. Each answer comes later on the main looper and is first told to PurchaseHelper.
package com.common.amongus.billing.purchase

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.Purchase
import com.common.amongus.billing.task.BillingTask
import com.common.amongus.data.purchase.PurchaseHelper

class PurchaseManager private constructor() {
    private var paidByTest = false

    fun launchPurchase(activity: Activity): BillingTask<List<Purchase>> {
        val task = BillingTask<List<Purchase>>()
        answer { paid -> task.complete(paid) }
        return task
    }

    /** For tests only: the answer the service gives from now on. */
    fun setPaid(paid: Boolean) {
        paidByTest = paid
    }

    /** Delivers the service's answer (paid or not) asynchronously on the main looper. */
    internal fun answer(block: (paid: Boolean) -> Unit) {
        Handler(Looper.getMainLooper()).post {
            val paid = paidByTest
            PurchaseHelper.instance().setPurchased(paid)
            block(paid)
        }
    }

    companion object {
        private val instance = PurchaseManager()

        @JvmStatic
        fun getInstance(): PurchaseManager = instance
    }
}
