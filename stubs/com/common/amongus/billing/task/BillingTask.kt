// Stand-in for the maker's billing library's task (com.common.amongus.billing.task.BillingTask),
// which no registry serves: one answer from the billing service, told to each listener once it
// has come (at once to a listener added after it came).
package com.common.amongus.billing.task

class BillingTask<T> {
    interface OnCompleteListener<T> {
        fun onComplete(task: BillingTask<T>)
    }

    private val listeners = ArrayList<OnCompleteListener<T>>()
    private var complete = false
    private var successful = false

    fun isSuccessful(): Boolean = successful

    fun addOnCompleteListener(listener: OnCompleteListener<T>): BillingTask<T> {
        if (complete) listener.onComplete(this) else listeners.add(listener)
        return this
    }

    internal fun complete(successful: Boolean) {
        this.successful = successful
        complete = true
        listeners.forEach { it.onComplete(this) }
        listeners.clear()
    }
}
