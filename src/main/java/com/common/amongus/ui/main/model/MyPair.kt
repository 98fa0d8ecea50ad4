/*
 * Pairs a fixed Int with a Boolean that can be flipped in place.
 */
package com.common.amongus.ui.main.model

data class MyPair(val first: Int, var second: Boolean)
