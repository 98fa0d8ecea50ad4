/*
 * Concrete binding for fragment_create. It looks up each view by id once under the inflated root
 * and passes them to the base in field order.
 */
package com.common.amongus.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.common.amongus.R;

public class FragmentCreateBindingImpl extends FragmentCreateBinding {
  public FragmentCreateBindingImpl(DataBindingComponent bindingComponent, View root) {
    // findViewById returns null for an id that is not in the layout, so that field would then hold
    // null.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.cd_bg),
        root.findViewById(R.id.cd_icon),
        root.findViewById(R.id.cd_text),
        root.findViewById(R.id.et_text),
        root.findViewById(R.id.gp_text),
        root.findViewById(R.id.iv_back),
        root.findViewById(R.id.iv_bg),
        root.findViewById(R.id.iv_icon),
        root.findViewById(R.id.rv_bg),
        root.findViewById(R.id.rv_icon),
        root.findViewById(R.id.seek_bar),
        root.findViewById(R.id.third_list_view),
        root.findViewById(R.id.tv_bg),
        root.findViewById(R.id.tv_icon),
        root.findViewById(R.id.tv_preview),
        root.findViewById(R.id.tv_text));
    // Clears the root's binding lookup tag, leaving it free.
    root.setTag(null);
  }
}
