/*
 * Concrete binding for fragment_sub_3. It looks up its five views once, in field order.
 */
package com.common.amongus.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.common.amongus.R;

public class FragmentSub3BindingImpl extends FragmentSub3Binding {
  public FragmentSub3BindingImpl(DataBindingComponent bindingComponent, View root) {
    // These ids differ from those of the sub_1 and sub_2 layouts, so the lists here are
    // recycler_first and recycler_second.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.iv_bt),
        root.findViewById(R.id.iv_close),
        root.findViewById(R.id.recycler_first),
        root.findViewById(R.id.recycler_second),
        root.findViewById(R.id.tv_privacy));
    // Clears the root's lookup tag.
    root.setTag(null);
  }
}
