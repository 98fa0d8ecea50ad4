/*
 * Binding type for fragment_create. It holds final references to sixteen views of that layout,
 * handed in by the concrete class, so callers reach them as fields instead of searching by id. The
 * fields are set once in the constructor and never change, and inflate returns the concrete
 * binding through DataBindingUtil.
 */
package com.common.amongus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.common.amongus.R;

public abstract class FragmentCreateBinding extends ViewDataBinding {
  public final CardView cdBg;
  public final CardView cdIcon;
  public final CardView cdText;
  public final EditText etText;
  /**
   * Changing a Group's visibility changes that of every view it references.
   */
  public final Group gpText;
  public final ImageView ivBack;
  public final ImageView ivBg;
  public final ImageView ivIcon;
  /**
   * Each RecyclerView field shows nothing until an adapter and a layout manager are set on it.
   */
  public final RecyclerView rvBg;
  public final RecyclerView rvIcon;
  /**
   * Progress stays between the bar's min and max, which are 0 and 100 unless the layout sets
   * others.
   */
  public final SeekBar seekBar;
  public final RecyclerView thirdListView;
  public final TextView tvBg;
  public final TextView tvIcon;
  public final TextView tvPreview;
  public final TextView tvText;

  /**
   * Arguments arrive in field order. Many share a type, so swapping two, for example cdBg and
   * cdIcon or two TextViews, still compiles and binds each field to the wrong view.
   */
  protected FragmentCreateBinding(Object bindingComponent, View root, int localFieldCount,
      CardView cdBg, CardView cdIcon, CardView cdText, EditText etText, Group gpText,
      ImageView ivBack, ImageView ivBg, ImageView ivIcon, RecyclerView rvBg, RecyclerView rvIcon,
      SeekBar seekBar, RecyclerView thirdListView, TextView tvBg, TextView tvIcon,
      TextView tvPreview, TextView tvText) {
    super(bindingComponent, root, localFieldCount);
    this.cdBg = cdBg;
    this.cdIcon = cdIcon;
    this.cdText = cdText;
    this.etText = etText;
    this.gpText = gpText;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.rvBg = rvBg;
    this.rvIcon = rvIcon;
    this.seekBar = seekBar;
    this.thirdListView = thirdListView;
    this.tvBg = tvBg;
    this.tvIcon = tvIcon;
    this.tvPreview = tvPreview;
    this.tvText = tvText;
  }

  public static FragmentCreateBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_create, root, attachToRoot);
  }
}
