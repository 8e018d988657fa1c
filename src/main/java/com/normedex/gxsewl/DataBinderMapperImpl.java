/*
 * Resolves this module's seven layouts to their generated binding classes and maps bindable
 * property ids back to names. A layout resource id is first turned into an internal number 1 to 7
 * through INTERNAL_LAYOUT_ID_LOOKUP, and that number picks the binding class to build. Before
 * building it, the root view's tag must equal the matching "layout/<name>_0" string.
 * InnerLayoutIdLookup goes the other way, from such a tag to the layout id, and InnerBrLookup
 * turns BR ids into property names. All tables are static and filled once in static initializers,
 * so every instance shares them.
 */
package com.normedex.gxsewl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.normedex.gxsewl.databinding.ActivityAuthorHomeBindingImpl;
import com.normedex.gxsewl.databinding.ActivityAuthorHomeDynamicBindingImpl;
import com.normedex.gxsewl.databinding.ItemAuthorHomeDynamicBindingImpl;
import com.normedex.gxsewl.databinding.ItemAuthorHomeListVideoBindingImpl;
import com.normedex.gxsewl.databinding.ItemAuthorHomePlayletBindingImpl;
import com.normedex.gxsewl.databinding.LayoutAuthorHomeTopInfoBindingImpl;
import com.normedex.gxsewl.databinding.LayoutVipCenterUserInfoViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYAUTHORHOME = 1;
  
  private static final int LAYOUT_ACTIVITYAUTHORHOMEDYNAMIC = 2;
  
  private static final int LAYOUT_ITEMAUTHORHOMEDYNAMIC = 3;
  
  private static final int LAYOUT_ITEMAUTHORHOMELISTVIDEO = 4;
  
  private static final int LAYOUT_ITEMAUTHORHOMEPLAYLET = 5;
  
  private static final int LAYOUT_LAYOUTAUTHORHOMETOPINFO = 6;
  
  private static final int LAYOUT_LAYOUTVIPCENTERUSERINFOVIEW = 7;
  
  /**
   * Maps a layout resource id to its internal number. SparseIntArray.get yields 0 for ids never
   * put, which is why getDataBinder treats 0 as "not one of ours". The static block further down
   * fills it, and it runs after this initializer because static initializers execute in text
   * order.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call that holds the mappers of three other modules, so their
    // layouts and BR ids are resolved too; the capacity 3 matches the three adds.
    ArrayList<DataBinderMapper> arrayList = new ArrayList<DataBinderMapper>(3);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    arrayList.add(new com.chad.library.DataBinderMapperImpl());
    arrayList.add(new com.calrolix.lib_core.DataBinderMapperImpl());
    return arrayList;
  }
  
  @Override
  public String convertBrIdToString(int paramInt) {
    // SparseArray.get returns null for ids outside 0 to 3, so an unknown BR id gives null rather
    // than an exception.
    return InnerBrLookup.sKeys.get(paramInt);
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt) {
    // For example, R.layout.item_author_home_dynamic gives 3, while a layout from another module
    // gives 0 and ends at the final return null.
    int i = INTERNAL_LAYOUT_ID_LOOKUP.get(paramInt);
    if (i > 0) {
      // The root view's tag names the layout it came from and must match the expected string
      // exactly, or the switch throws.
      Object object = paramView.getTag();
      if (object != null) {
        // Each case checks the tag for one layout before constructing its binding, so a view
        // tagged for another layout fails with IllegalArgumentException instead of getting the
        // wrong binding. The literal's equals is used, so a non-String tag just fails the match.
        // Case 1 breaks out and is handled after the switch. Default is reached only for numbers
        // outside 1 to 7, which the static block never stores.
        switch (i) {
          default:
            return null;
          case 7:
            if ("layout/layout_vip_center_user_info_view_0".equals(object))
              return new LayoutVipCenterUserInfoViewBindingImpl(paramDataBindingComponent, paramView); 
            throw new IllegalArgumentException("The tag for layout_vip_center_user_info_view is invalid. Received: " + object);
          case 6:
            if ("layout/layout_author_home_top_info_0".equals(object))
              return new LayoutAuthorHomeTopInfoBindingImpl(paramDataBindingComponent, paramView); 
            throw new IllegalArgumentException("The tag for layout_author_home_top_info is invalid. Received: " + object);
          case 5:
            if ("layout/item_author_home_playlet_0".equals(object))
              return new ItemAuthorHomePlayletBindingImpl(paramDataBindingComponent, paramView); 
            throw new IllegalArgumentException("The tag for item_author_home_playlet is invalid. Received: " + object);
          case 4:
            if ("layout/item_author_home_list_video_0".equals(object))
              return new ItemAuthorHomeListVideoBindingImpl(paramDataBindingComponent, paramView); 
            throw new IllegalArgumentException("The tag for item_author_home_list_video is invalid. Received: " + object);
          case 3:
            if ("layout/item_author_home_dynamic_0".equals(object))
              return new ItemAuthorHomeDynamicBindingImpl(paramDataBindingComponent, paramView); 
            throw new IllegalArgumentException("The tag for item_author_home_dynamic is invalid. Received: " + object);
          case 2:
            if ("layout/activity_author_home_dynamic_0".equals(object))
              return new ActivityAuthorHomeDynamicBindingImpl(paramDataBindingComponent, paramView); 
            throw new IllegalArgumentException("The tag for activity_author_home_dynamic is invalid. Received: " + object);
          case 1:
            break;
        } 
        // Case 1, activity_author_home, lands here and is checked the same way as the cases above.
        if ("layout/activity_author_home_0".equals(object))
          return new ActivityAuthorHomeBindingImpl(paramDataBindingComponent, paramView); 
        throw new IllegalArgumentException("The tag for activity_author_home is invalid. Received: " + object);
      } 
      // A known layout whose root has no tag cannot be verified, so this is an error rather than a
      // null result.
      throw new RuntimeException("view must have a tag");
    } 
    // The layout is not in this module's table; null signals that this mapper has no binding for
    // it.
    return null;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent paramDataBindingComponent, View[] paramArrayOfView, int paramInt) {
    // Multi-root variant that never builds a binding. It throws only when a known layout's first
    // view lacks a tag, and returns null otherwise, including for a null or empty array.
    if (paramArrayOfView != null && paramArrayOfView.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(paramInt) > 0 && paramArrayOfView[0].getTag() == null)
      throw new RuntimeException("view must have a tag"); 
    return null;
  }
  
  @Override
  public int getLayoutId(String paramString) {
    // Reverse lookup from a root tag to its layout id; a null or unknown tag returns 0. For
    // example, "layout/activity_author_home_0" returns R.layout.activity_author_home.
    int i = 0;
    if (paramString != null) {
      Integer integer = InnerLayoutIdLookup.sKeys.get(paramString);
      if (integer != null)
        i = integer.intValue(); 
    } 
    return i;
  }
  
  static {
    // Pairs each layout with the number used by getDataBinder's switch. Adding a layout needs an
    // entry here, a case there and a tag in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_author_home, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_author_home_dynamic, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_author_home_dynamic, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_author_home_list_video, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_author_home_playlet, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_author_home_top_info, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vip_center_user_info_view, 7);
  }
  
  /**
   * Holder class, so the BR name table is built only when convertBrIdToString first touches it;
   * its ids match the BR constants.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);
    
    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "info");
      sKeys.put(2, "showType");
      sKeys.put(3, "userInfo");
    }
  }
  
  /**
   * Tag-to-layout map for getLayoutId, loaded on first access like InnerBrLookup. Its keys are the
   * same strings getDataBinder checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);
    
    static {
      sKeys.put("layout/activity_author_home_0", R.layout.activity_author_home);
      sKeys.put("layout/activity_author_home_dynamic_0", R.layout.activity_author_home_dynamic);
      sKeys.put("layout/item_author_home_dynamic_0", R.layout.item_author_home_dynamic);
      sKeys.put("layout/item_author_home_list_video_0", R.layout.item_author_home_list_video);
      sKeys.put("layout/item_author_home_playlet_0", R.layout.item_author_home_playlet);
      sKeys.put("layout/layout_author_home_top_info_0", R.layout.layout_author_home_top_info);
      sKeys.put("layout/layout_vip_center_user_info_view_0", R.layout.layout_vip_center_user_info_view);
    }
  }
}
