/*
 * Holds one value that is either unknown or known, and pushes every change straight to its
 * observers, with no lifecycle handling.
 */
package com.common.amongus.data.live

/**
 * A value that may not be known yet. Observers are called at once when added and again on every
 * later set, on the calling thread.
 */
class LiveValue<T> {
    private var value: T? = null
    /**
     * Kept apart from value because a null T can be a real value.
     */
    private var hasValue = false
    private val observers = mutableListOf<Observer<T>>()

    fun observe(observer: Observer<T>) {
        observers.add(observer)
        // Runs even before any value is set, so an observer has to check hasValue before calling
        // peek.
        observer.onChanged(this)
    }

    fun hasValue(): Boolean = hasValue

    /**
     * Only meaningful once hasValue() is true.
     */
    @Suppress("UNCHECKED_CAST")
    fun peek(): T = value as T

    fun setValue(value: T) {
        this.value = value
        hasValue = true
        // Iterates a copy, so an observer that registers another during the call does not disturb
        // the loop; the newcomer still hears the value once, through observe.
        observers.toList().forEach { it.onChanged(this) }
    }

    interface Observer<T> {
        fun onChanged(liveValue: LiveValue<T>)
    }
}
