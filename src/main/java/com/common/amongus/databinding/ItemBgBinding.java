/*
 * Binding type for the item_bg layout. It holds the ctMain container and the ivBg image, set once
 * in the constructor, and inflate returns the concrete class through DataBindingUtil.
 */
package com.common.amongus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.common.amongus.R;

public abstract class ItemBgBinding extends ViewDataBinding {
  public final ConstraintLayout ctMain;
  public final ImageView ivBg;

  /**
   * The arguments have different types, so a swap fails to compile.
   */
  protected ItemBgBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout ctMain, ImageView ivBg) {
    super(bindingComponent, root, localFieldCount);
    this.ctMain = ctMain;
    this.ivBg = ivBg;
  }

  public static ItemBgBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view.
    return DataBindingUtil.inflate(inflater, R.layout.item_bg, root, attachToRoot);
  }
}
