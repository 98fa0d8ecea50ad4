/*
 * NavOptions factories for navigate calls: one set empties the back stack, and the rest use the
 * defaults.
 */
package com.common.amongus.ui.main

import androidx.navigation.NavOptions
import com.common.amongus.R

/**
 * Clears the whole back stack, graph included, so Back cannot return to the welcome or
 * subscription pages.
 */
fun navOptions(): NavOptions = NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build()

/**
 * Shares navOptions' clearing, so reaching the main page starts a fresh back stack.
 */
fun mainNavOptions(): NavOptions = navOptions()

/**
 * The options below keep the back stack, so Back returns to the page before.
 */
fun subNavOptions(): NavOptions = defaultNavOptions()

fun privacyNavOptions(): NavOptions = defaultNavOptions()

/**
 * No pop, launch or animation settings.
 */
fun defaultNavOptions(): NavOptions = NavOptions.Builder().build()
