/*
 * Binding type for fragment_privacy. It exposes only ivBack, and inflate returns the concrete
 * class through DataBindingUtil.
 */
package com.common.amongus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.common.amongus.R;

public abstract class FragmentPrivacyBinding extends ViewDataBinding {
  public final ImageView ivBack;

  protected FragmentPrivacyBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView ivBack) {
    super(bindingComponent, root, localFieldCount);
    // Set once here; the field is final and cannot be rebound later.
    this.ivBack = ivBack;
  }

  public static FragmentPrivacyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the caller adds the returned view itself.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_privacy, root, attachToRoot);
  }
}
