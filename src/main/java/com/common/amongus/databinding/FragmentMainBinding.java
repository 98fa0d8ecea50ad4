/*
 * Binding type for fragment_main. It holds the ivAdd image view and the recyclerView list, which
 * the concrete class passes in, and inflate returns that class through DataBindingUtil.
 */
package com.common.amongus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.common.amongus.R;

public abstract class FragmentMainBinding extends ViewDataBinding {
  public final ImageView ivAdd;
  public final RecyclerView recyclerView;

  /**
   * The two views have different types, so swapping the arguments fails to compile.
   */
  protected FragmentMainBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView ivAdd, RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.ivAdd = ivAdd;
    this.recyclerView = recyclerView;
  }

  public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the caller adds the returned root itself.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_main, root, attachToRoot);
  }
}
