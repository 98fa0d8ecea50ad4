/*
 * Binding type for fragment_wallpaper. It exposes ivBack, ivDownload and preview, all ImageViews
 * fixed at construction, and inflate returns the concrete class through DataBindingUtil.
 */
package com.common.amongus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.common.amongus.R;

public abstract class FragmentWallpaperBinding extends ViewDataBinding {
  public final ImageView ivBack;
  public final ImageView ivDownload;
  public final ImageView preview;

  /**
   * All three arguments are ImageViews, so any swap compiles and binds each field to the wrong
   * view.
   */
  protected FragmentWallpaperBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView ivBack, ImageView ivDownload, ImageView preview) {
    super(bindingComponent, root, localFieldCount);
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.preview = preview;
  }

  public static FragmentWallpaperBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the caller attaches the view.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_wallpaper, root, attachToRoot);
  }
}
