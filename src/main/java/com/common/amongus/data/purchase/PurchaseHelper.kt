/*
 * Keeps one process-wide purchase flag. The first instance() call creates it and starts a
 * subscription query, whose answer is expected through setPurchased; screens read isPurchased or
 * observe purchaseState.
 */
package com.common.amongus.data.purchase

import com.common.amongus.billing.subscription.SubscriptionManager
import com.common.amongus.data.live.LiveValue

/**
 * Holds the purchase state. It is unknown until the billing side answers through setPurchased.
 */
class PurchaseHelper private constructor() {
    private val purchaseState = LiveValue<Boolean>()

    /**
     * An unknown state counts as not purchased, so this is false until setPurchased has run once.
     */
    fun isPurchased(): Boolean = purchaseState.hasValue() && purchaseState.peek()

    fun purchaseState(): LiveValue<Boolean> = purchaseState

    fun setPurchased(purchased: Boolean) {
        purchaseState.setValue(purchased)
    }

    companion object {
        private var helper: PurchaseHelper? = null

        @JvmStatic
        @Synchronized
        fun instance(): PurchaseHelper = helper ?: PurchaseHelper().also {
            // Stored before the query, so an answer given during the call finds this instance.
            helper = it
            SubscriptionManager.getInstance().querySubscription()
        }
    }
}
