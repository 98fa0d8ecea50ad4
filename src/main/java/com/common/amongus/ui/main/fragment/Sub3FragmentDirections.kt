/*
 * Factory of argument-free NavDirections: each companion function wraps one fixed navigation
 * action id in ActionOnlyNavDirections, and the private constructor leaves the companion as the
 * only way in.
 */
package com.common.amongus.ui.main.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.common.amongus.R

class Sub3FragmentDirections private constructor() {
    companion object {
        fun actionFragmentSub3ToFragmentMain(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragment_sub3_to_fragment_main)

        fun actionFragmentSub3ToFragmentPrivacy(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragment_sub3_to_fragment_privacy)
    }
}
