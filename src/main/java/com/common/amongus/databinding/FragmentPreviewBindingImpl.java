/*
 * Concrete binding for fragment_preview. It finds its three views once by id.
 */
package com.common.amongus.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.common.amongus.R;

public class FragmentPreviewBindingImpl extends FragmentPreviewBinding {
  public FragmentPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // test_view has to be a Test in the layout; any other view type fails the cast with
    // ClassCastException.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.iv_back),
        root.findViewById(R.id.iv_download),
        root.findViewById(R.id.test_view));
    // Clears the root's lookup tag.
    root.setTag(null);
  }
}
