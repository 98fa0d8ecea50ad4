/*
 * Builds the action from the create page to the preview page. It carries a BackgroundModel under
 * the key "data", which PreviewFragmentArgs reads back.
 */
package com.common.amongus.ui.main.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.common.amongus.R
import com.common.amongus.ui.main.model.BackgroundModel
import java.io.Serializable

class CreateFragmentDirections private constructor() {
    /**
     * Being a data class, two actions with equal data compare equal.
     */
    private data class ActionFragmentCreateToFragmentPreview(val data: BackgroundModel) : NavDirections {
        override fun getActionId(): Int = R.id.action_fragment_create_to_fragment_preview

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The cast throws ClassCastException unless BackgroundModel is Serializable, and the
            // key has to match the one PreviewFragmentArgs reads.
            result.putSerializable("data", this.data as Serializable)
            return result
        }
    }

    companion object {
        fun actionFragmentCreateToFragmentPreview(data: BackgroundModel): NavDirections =
            ActionFragmentCreateToFragmentPreview(data)
    }
}
