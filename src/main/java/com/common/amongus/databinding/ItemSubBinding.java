/*
 * Binding type for the item_sub layout. It exposes one image view, ivSub, and inflate returns the
 * concrete class through DataBindingUtil.
 */
package com.common.amongus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.common.amongus.R;

public abstract class ItemSubBinding extends ViewDataBinding {
  public final ImageView ivSub;

  protected ItemSubBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView ivSub) {
    super(bindingComponent, root, localFieldCount);
    this.ivSub = ivSub;
  }

  public static ItemSubBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view.
    return DataBindingUtil.inflate(inflater, R.layout.item_sub, root, attachToRoot);
  }
}
