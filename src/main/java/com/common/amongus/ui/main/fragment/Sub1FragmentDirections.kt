/*
 * Actions out of the Sub1 page: on to Sub2, or to the privacy page, both with no arguments.
 */
package com.common.amongus.ui.main.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.common.amongus.R

class Sub1FragmentDirections private constructor() {
    companion object {
        fun actionFragmentSub1ToFragmentSub2(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragment_sub1_to_fragment_sub2)

        /**
         * Each action id has to be defined for the current destination in the graph, or navigate
         * throws.
         */
        fun actionFragmentSub1ToFragmentPrivacy(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragment_sub1_to_fragment_privacy)
    }
}
