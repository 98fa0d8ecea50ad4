/*
 * Binding type for fragment_sub_3. It exposes ivBt, ivClose, two AutoScrollRecyclerView lists and
 * tvPrivacy, all fixed at construction. inflate returns the concrete class through
 * DataBindingUtil.
 */
package com.common.amongus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.common.amongus.R;
import com.common.amongus.widget.AutoScrollRecyclerView;

public abstract class FragmentSub3Binding extends ViewDataBinding {
  public final ImageView ivBt;
  public final ImageView ivClose;
  public final AutoScrollRecyclerView recyclerFirst;
  public final AutoScrollRecyclerView recyclerSecond;
  public final TextView tvPrivacy;

  /**
   * Both ivBt and ivClose are ImageViews, and both lists share a type, so swapping either pair
   * compiles but binds each field to the other view.
   */
  protected FragmentSub3Binding(Object bindingComponent, View root, int localFieldCount,
      ImageView ivBt, ImageView ivClose, AutoScrollRecyclerView recyclerFirst,
      AutoScrollRecyclerView recyclerSecond, TextView tvPrivacy) {
    super(bindingComponent, root, localFieldCount);
    this.ivBt = ivBt;
    this.ivClose = ivClose;
    this.recyclerFirst = recyclerFirst;
    this.recyclerSecond = recyclerSecond;
    this.tvPrivacy = tvPrivacy;
  }

  public static FragmentSub3Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller attaches the view.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_sub_3, root, attachToRoot);
  }
}
