/*
 * Binding type for fragment_sub_2. It has the same four fields as the sub_1 binding: ivBt,
 * rvList1, rvList2 and tvPrivacy, all fixed at construction. inflate returns the concrete class
 * through DataBindingUtil.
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

public abstract class FragmentSub2Binding extends ViewDataBinding {
  public final ImageView ivBt;
  public final AutoScrollRecyclerView rvList1;
  public final AutoScrollRecyclerView rvList2;
  public final TextView tvPrivacy;

  /**
   * rvList1 and rvList2 share a type, so swapping them compiles but binds each list to the other
   * view.
   */
  protected FragmentSub2Binding(Object bindingComponent, View root, int localFieldCount,
      ImageView ivBt, AutoScrollRecyclerView rvList1, AutoScrollRecyclerView rvList2,
      TextView tvPrivacy) {
    super(bindingComponent, root, localFieldCount);
    this.ivBt = ivBt;
    this.rvList1 = rvList1;
    this.rvList2 = rvList2;
    this.tvPrivacy = tvPrivacy;
  }

  public static FragmentSub2Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller attaches the view.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_sub_2, root, attachToRoot);
  }
}
