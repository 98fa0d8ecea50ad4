/*
 * Lets the data binding library turn a layout resource id, or a view's tag string, into the
 * generated binding class for this app's fifteen layouts. A layout id is first mapped to a small
 * local number between 1 and 15. A switch on that number then checks the root view's tag and
 * builds the matching binding. Inverse tables map tag strings back to layout ids and binding ids
 * back to names. collectDependencies supplies the library's own base-adapter mapper alongside this
 * one.
 */
package com.common.amongus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.amongus.databinding.ActivityMainBindingImpl;
import com.common.amongus.databinding.FragmentCreateBindingImpl;
import com.common.amongus.databinding.FragmentMainBindingImpl;
import com.common.amongus.databinding.FragmentPreviewBindingImpl;
import com.common.amongus.databinding.FragmentPrivacyBindingImpl;
import com.common.amongus.databinding.FragmentSub1BindingImpl;
import com.common.amongus.databinding.FragmentSub2BindingImpl;
import com.common.amongus.databinding.FragmentSub3BindingImpl;
import com.common.amongus.databinding.FragmentWallpaperBindingImpl;
import com.common.amongus.databinding.FragmentWelcomeBindingImpl;
import com.common.amongus.databinding.ItemBgBindingImpl;
import com.common.amongus.databinding.ItemColorBindingImpl;
import com.common.amongus.databinding.ItemIconBindingImpl;
import com.common.amongus.databinding.ItemPicBindingImpl;
import com.common.amongus.databinding.ItemSubBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup tables are static and are filled by static initializers, so every instance shares the
 * same read-only data.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers start at 1 because SparseIntArray.get returns 0 for a key it lacks. That
   * makes 0 mean "not a layout of this mapper", and getDataBinder tests for it with > 0.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_FRAGMENTCREATE = 2;

  private static final int LAYOUT_FRAGMENTMAIN = 3;

  private static final int LAYOUT_FRAGMENTPREVIEW = 4;

  private static final int LAYOUT_FRAGMENTPRIVACY = 5;

  private static final int LAYOUT_FRAGMENTSUB1 = 6;

  private static final int LAYOUT_FRAGMENTSUB2 = 7;

  private static final int LAYOUT_FRAGMENTSUB3 = 8;

  private static final int LAYOUT_FRAGMENTWALLPAPER = 9;

  private static final int LAYOUT_FRAGMENTWELCOME = 10;

  private static final int LAYOUT_ITEMBG = 11;

  private static final int LAYOUT_ITEMCOLOR = 12;

  private static final int LAYOUT_ITEMICON = 13;

  private static final int LAYOUT_ITEMPIC = 14;

  private static final int LAYOUT_ITEMSUB = 15;

  /**
   * Maps each layout resource id to its LAYOUT_ constant. The capacity of 15 matches the number of
   * entries put in below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each put must use a distinct LAYOUT_ value that has a case in getDataBinder. A new layout
    // with no case here would make getDataBinder fall through and return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.common.amongus.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.common.amongus.R.layout.fragment_create, LAYOUT_FRAGMENTCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.common.amongus.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.common.amongus.R.layout.fragment_preview, LAYOUT_FRAGMENTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.common.amongus.R.layout.fragment_privacy, LAYOUT_FRAGMENTPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.common.amongus.R.layout.fragment_sub_1, LAYOUT_FRAGMENTSUB1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.common.amongus.R.layout.fragment_sub_2, LAYOUT_FRAGMENTSUB2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.common.amongus.R.layout.fragment_sub_3, LAYOUT_FRAGMENTSUB3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.common.amongus.R.layout.fragment_wallpaper, LAYOUT_FRAGMENTWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.common.amongus.R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.common.amongus.R.layout.item_bg, LAYOUT_ITEMBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.common.amongus.R.layout.item_color, LAYOUT_ITEMCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.common.amongus.R.layout.item_icon, LAYOUT_ITEMICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.common.amongus.R.layout.item_pic, LAYOUT_ITEMPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.common.amongus.R.layout.item_sub, LAYOUT_ITEMSUB);
  }

  /**
   * Maps the layout id to its local number, then requires the root view's tag to be exactly the
   * string expected for that layout. For example, the item_pic id maps to 14, and a tag of
   * "layout/item_pic_0" yields an ItemPicBindingImpl. Any other tag on that view throws
   * IllegalArgumentException, a null tag throws RuntimeException, and a layout id not in the table
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not registered gives 0, so the tag checks below are skipped for it and
    // the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views from other layouts may carry no tag at
      // all.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Compared with equals against the literal, so the tag must match exactly, including the
          // "_0" suffix. A different suffix for the same layout is rejected just like an unrelated
          // tag.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATE: {
          if ("layout/fragment_create_0".equals(tag)) {
            return new FragmentCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREVIEW: {
          if ("layout/fragment_preview_0".equals(tag)) {
            return new FragmentPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACY: {
          if ("layout/fragment_privacy_0".equals(tag)) {
            return new FragmentPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUB1: {
          if ("layout/fragment_sub_1_0".equals(tag)) {
            return new FragmentSub1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sub_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUB2: {
          if ("layout/fragment_sub_2_0".equals(tag)) {
            return new FragmentSub2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sub_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUB3: {
          if ("layout/fragment_sub_3_0".equals(tag)) {
            return new FragmentSub3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sub_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLPAPER: {
          if ("layout/fragment_wallpaper_0".equals(tag)) {
            return new FragmentWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOME: {
          if ("layout/fragment_welcome_0".equals(tag)) {
            return new FragmentWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBG: {
          if ("layout/item_bg_0".equals(tag)) {
            return new ItemBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLOR: {
          if ("layout/item_color_0".equals(tag)) {
            return new ItemColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMICON: {
          if ("layout/item_icon_0".equals(tag)) {
            return new ItemIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPIC: {
          if ("layout/item_pic_0".equals(tag)) {
            return new ItemPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUB: {
          if ("layout/item_sub_0".equals(tag)) {
            return new ItemSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sub is invalid. Received: " + tag);
        }
      }
    }
    // Also reached if a local number had no case in the switch; null means this mapper built no
    // binding for the layout.
    return null;
  }

  /**
   * Returns null for a null or empty array and for every layout id. Only the first view's tag is
   * examined, and only for a registered layout, where a null tag throws before null could be
   * returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: it gives the layout resource id for a tag such as
   * "layout/item_bg_0". A null tag or an unknown tag yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The null check comes before unboxing, because an unknown key gives null from the HashMap and
    // unboxing null would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is registered, mapping to "_all". SparseArray.get returns null for any other id, and
   * this method passes that null on unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list holding a new base-adapter mapper on each call, so callers do
   * not share the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested static class is initialized on its first use, so this table is filled only when
   * convertBrIdToString first reads it.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys must be exactly the tag strings tested in getDataBinder, and values the same R.layout ids
   * used in INTERNAL_LAYOUT_ID_LOOKUP, so the two tables stay inverses. A key added here without a
   * matching switch case would let getLayoutId return a layout that getDataBinder answers with
   * null.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/activity_main_0", com.common.amongus.R.layout.activity_main);
      sKeys.put("layout/fragment_create_0", com.common.amongus.R.layout.fragment_create);
      sKeys.put("layout/fragment_main_0", com.common.amongus.R.layout.fragment_main);
      sKeys.put("layout/fragment_preview_0", com.common.amongus.R.layout.fragment_preview);
      sKeys.put("layout/fragment_privacy_0", com.common.amongus.R.layout.fragment_privacy);
      sKeys.put("layout/fragment_sub_1_0", com.common.amongus.R.layout.fragment_sub_1);
      sKeys.put("layout/fragment_sub_2_0", com.common.amongus.R.layout.fragment_sub_2);
      sKeys.put("layout/fragment_sub_3_0", com.common.amongus.R.layout.fragment_sub_3);
      sKeys.put("layout/fragment_wallpaper_0", com.common.amongus.R.layout.fragment_wallpaper);
      sKeys.put("layout/fragment_welcome_0", com.common.amongus.R.layout.fragment_welcome);
      sKeys.put("layout/item_bg_0", com.common.amongus.R.layout.item_bg);
      sKeys.put("layout/item_color_0", com.common.amongus.R.layout.item_color);
      sKeys.put("layout/item_icon_0", com.common.amongus.R.layout.item_icon);
      sKeys.put("layout/item_pic_0", com.common.amongus.R.layout.item_pic);
      sKeys.put("layout/item_sub_0", com.common.amongus.R.layout.item_sub);
    }
  }
}
