/*
 * Binding type for the item_pic layout. It exposes one image view, ivPic, and inflate returns the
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

public abstract class ItemPicBinding extends ViewDataBinding {
  public final ImageView ivPic;

  protected ItemPicBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView ivPic) {
    super(bindingComponent, root, localFieldCount);
    this.ivPic = ivPic;
  }

  public static ItemPicBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view.
    return DataBindingUtil.inflate(inflater, R.layout.item_pic, root, attachToRoot);
  }
}
