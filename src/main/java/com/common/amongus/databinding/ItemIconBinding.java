/*
 * Binding type for the item_icon layout. It holds the ctBg container and the ivIcon image, set
 * once in the constructor, and inflate returns the concrete class through DataBindingUtil.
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

public abstract class ItemIconBinding extends ViewDataBinding {
  public final ConstraintLayout ctBg;
  public final ImageView ivIcon;

  /**
   * The two arguments differ in type, so a swap fails to compile.
   */
  protected ItemIconBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout ctBg, ImageView ivIcon) {
    super(bindingComponent, root, localFieldCount);
    this.ctBg = ctBg;
    this.ivIcon = ivIcon;
  }

  public static ItemIconBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view.
    return DataBindingUtil.inflate(inflater, R.layout.item_icon, root, attachToRoot);
  }
}
