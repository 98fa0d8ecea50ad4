/*
 * Concrete binding for fragment_main. It looks up iv_add and recycler_view once and passes them in
 * constructor order.
 */
package com.common.amongus.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.common.amongus.R;

public class FragmentMainBindingImpl extends FragmentMainBinding {
  public FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.iv_add),
        root.findViewById(R.id.recycler_view));
    // Clears the root's lookup tag.
    root.setTag(null);
  }
}
