/*
 * Concrete binding for item_sub. It finds iv_sub once under the inflated root.
 */
package com.common.amongus.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.common.amongus.R;

public class ItemSubBindingImpl extends ItemSubBinding {
  public ItemSubBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.iv_sub));
    // Clears the root's lookup tag.
    root.setTag(null);
  }
}
