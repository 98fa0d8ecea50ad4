/*
 * Actions out of the Sub2 page: on to Sub3, or to the privacy page, both with no arguments.
 */
package com.common.amongus.ui.main.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.common.amongus.R

class Sub2FragmentDirections private constructor() {
    companion object {
        fun actionFragmentSub2ToFragmentSub3(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragment_sub2_to_fragment_sub3)

        /**
         * Each action id has to be defined for the current destination in the graph, or navigate
         * throws.
         */
        fun actionFragmentSub2ToFragmentPrivacy(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragment_sub2_to_fragment_privacy)
    }
}
