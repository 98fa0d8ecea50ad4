/*
 * Two markers: Handled wraps any value, and Unhandled carries none.
 */
package com.common.amongus.ext

class Handled<T>(val value: T)

object Unhandled
