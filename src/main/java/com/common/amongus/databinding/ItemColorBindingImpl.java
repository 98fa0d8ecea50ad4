/*
 * Concrete binding for item_color. It looks up color_card and ct_main once.
 */
package com.common.amongus.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.common.amongus.R;

public class ItemColorBindingImpl extends ItemColorBinding {
  public ItemColorBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.color_card),
        root.findViewById(R.id.ct_main));
    // Clears the root's lookup tag.
    root.setTag(null);
  }
}
