/*
 * Concrete binding for fragment_sub_2. It looks up four views once by id.
 */
package com.common.amongus.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.common.amongus.R;

public class FragmentSub2BindingImpl extends FragmentSub2Binding {
  public FragmentSub2BindingImpl(DataBindingComponent bindingComponent, View root) {
    // The list ids have to name AutoScrollRecyclerView views in this layout, or the cast throws
    // ClassCastException.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.iv_bt),
        root.findViewById(R.id.rv_list1),
        root.findViewById(R.id.rv_list2),
        root.findViewById(R.id.tv_privacy));
    root.setTag(null);
  }
}
