/*
 * Factory of argument-free NavDirections: each companion function wraps one fixed navigation
 * action id in ActionOnlyNavDirections, and the private constructor leaves only the companion.
 */
package com.common.amongus.ui.main.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.common.amongus.R

class WelcomeFragmentDirections private constructor() {
    companion object {
        fun actionFragmentWelcomeToFragmentMain(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragment_welcome_to_fragment_main)

        fun actionFragmentWelcomeToFragmentSub1(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragment_welcome_to_fragment_sub1)
    }
}
