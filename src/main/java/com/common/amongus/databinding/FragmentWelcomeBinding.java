/*
 * Binding type for fragment_welcome. It exposes rootLayout as a ConstraintLayout, and inflate
 * returns the concrete class through DataBindingUtil.
 */
package com.common.amongus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.common.amongus.R;

public abstract class FragmentWelcomeBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  /**
   * rootLayout is the only view reachable as a field.
   */
  protected FragmentWelcomeBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
  }

  public static FragmentWelcomeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the caller attaches the view.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_welcome, root, attachToRoot);
  }
}
