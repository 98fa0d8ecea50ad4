/*
 * Concrete binding for fragment_welcome. It finds root_layout once.
 */
package com.common.amongus.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.common.amongus.R;

public class FragmentWelcomeBindingImpl extends FragmentWelcomeBinding {
  public FragmentWelcomeBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.root_layout));
    root.setTag(null);
  }
}
