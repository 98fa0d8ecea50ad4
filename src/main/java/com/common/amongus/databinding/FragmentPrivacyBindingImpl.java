/*
 * Concrete binding for fragment_privacy. It finds iv_back once under the inflated root.
 */
package com.common.amongus.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.common.amongus.R;

public class FragmentPrivacyBindingImpl extends FragmentPrivacyBinding {
  public FragmentPrivacyBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.iv_back));
    // Clears the root's lookup tag.
    root.setTag(null);
  }
}
