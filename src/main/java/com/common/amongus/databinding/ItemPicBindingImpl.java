/*
 * Concrete binding for item_pic. It finds iv_pic once under the inflated root.
 */
package com.common.amongus.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.common.amongus.R;

public class ItemPicBindingImpl extends ItemPicBinding {
  public ItemPicBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.iv_pic));
    // Clears the root's lookup tag.
    root.setTag(null);
  }
}
