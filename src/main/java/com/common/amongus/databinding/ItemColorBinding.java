/*
 * Binding type for the item_color layout. It holds the colorCard CardView and the ctMain
 * container, set once in the constructor, and inflate returns the concrete class through
 * DataBindingUtil.
 */
package com.common.amongus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.common.amongus.R;

public abstract class ItemColorBinding extends ViewDataBinding {
  public final CardView colorCard;
  public final ConstraintLayout ctMain;

  /**
   * The two arguments have different types, so a swap fails to compile.
   */
  protected ItemColorBinding(Object bindingComponent, View root, int localFieldCount,
      CardView colorCard, ConstraintLayout ctMain) {
    super(bindingComponent, root, localFieldCount);
    this.colorCard = colorCard;
    this.ctMain = ctMain;
  }

  public static ItemColorBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view.
    return DataBindingUtil.inflate(inflater, R.layout.item_color, root, attachToRoot);
  }
}
