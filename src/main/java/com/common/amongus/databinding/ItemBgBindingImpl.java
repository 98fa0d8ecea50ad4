/*
 * Concrete binding for item_bg. It looks up ct_main and iv_bg once.
 */
package com.common.amongus.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.common.amongus.R;

public class ItemBgBindingImpl extends ItemBgBinding {
  public ItemBgBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.ct_main),
        root.findViewById(R.id.iv_bg));
    // Clears the root's lookup tag.
    root.setTag(null);
  }
}
