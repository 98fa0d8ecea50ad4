/*
 * Concrete binding for item_icon. It looks up ct_bg and iv_icon once.
 */
package com.common.amongus.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.common.amongus.R;

public class ItemIconBindingImpl extends ItemIconBinding {
  public ItemIconBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.ct_bg),
        root.findViewById(R.id.iv_icon));
    // Clears the root's lookup tag.
    root.setTag(null);
  }
}
