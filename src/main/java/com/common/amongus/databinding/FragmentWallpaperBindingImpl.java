/*
 * Concrete binding for fragment_wallpaper. It looks up its three image views once by id.
 */
package com.common.amongus.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.common.amongus.R;

public class FragmentWallpaperBindingImpl extends FragmentWallpaperBinding {
  public FragmentWallpaperBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The order has to match the constructor: back, download, then preview.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.iv_back),
        root.findViewById(R.id.iv_download),
        root.findViewById(R.id.preview));
    // Clears the root's lookup tag.
    root.setTag(null);
  }
}
