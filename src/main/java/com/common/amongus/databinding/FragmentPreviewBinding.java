/*
 * Binding type for fragment_preview. It exposes ivBack, ivDownload and testView, a view of type
 * Test. The fields are fixed at construction, and inflate returns the concrete class through
 * DataBindingUtil.
 */
package com.common.amongus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.common.amongus.R;
import com.common.amongus.widget.Test;

public abstract class FragmentPreviewBinding extends ViewDataBinding {
  public final ImageView ivBack;
  public final ImageView ivDownload;
  public final Test testView;

  /**
   * ivBack and ivDownload share a type, so swapping them compiles but binds each field to the
   * other view.
   */
  protected FragmentPreviewBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView ivBack, ImageView ivDownload, Test testView) {
    super(bindingComponent, root, localFieldCount);
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.testView = testView;
  }

  public static FragmentPreviewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_preview, root, attachToRoot);
  }
}
