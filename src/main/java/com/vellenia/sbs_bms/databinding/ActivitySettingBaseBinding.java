/*
 * Gives typed access to the views of the activity_setting_base layout. inflate builds the tree and
 * hands its root to bind. bind looks up seventeen descendant views by id in a fixed order: four
 * SettingShowItemView, three SettingItemView, six LinearLayout, three TextView and one ImageView.
 * It builds the binding only when all seventeen are found. Otherwise it throws, naming the first
 * id it could not find, so every field of a returned binding is non-null. The root must be a
 * LinearLayout for the cast in bind to succeed.
 */
package com.vellenia.sbs_bms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellenia.sbs_bms.R;
import com.vellenia.sbs_bms.view.SettingItemView;
import com.vellenia.sbs_bms.view.SettingShowItemView;

public final class ActivitySettingBaseBinding implements ViewBinding {
  /**
   * Root of the inflated or supplied tree, returned by getRoot; bind casts it to LinearLayout
   * before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingShowItemView aJiaozhunCd;

  @NonNull
  public final SettingShowItemView aJiaozhunFd;

  @NonNull
  public final SettingShowItemView aZeroStatic;

  @NonNull
  public final SettingShowItemView aZeroStaticValue;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout cdSettingLl;

  @NonNull
  public final LinearLayout guoliuReset;

  @NonNull
  public final SettingItemView itemAhCm;

  @NonNull
  public final SettingItemView itemAhSj;

  @NonNull
  public final TextView modeStandard1;

  /**
   * Declared as a TextView, as in the protection binding and unlike the ImageView of the main
   * binding; the view under more_img in this layout must be a TextView or a subclass.
   */
  @NonNull
  public final TextView moreImg;

  @NonNull
  public final LinearLayout resetFactory;

  @NonNull
  public final LinearLayout resetOnoff;

  @NonNull
  public final SettingItemView seelpTime;

  @NonNull
  public final LinearLayout storeOnoff;

  @NonNull
  public final TextView testTv;

  @NonNull
  public final LinearLayout titleLl;

  /**
   * Called only from bind, after every lookup has passed. The four SettingShowItemView, three
   * SettingItemView, six LinearLayout and three TextView arguments can each be swapped within
   * their type without a compile error, so this order must match the call site exactly.
   */
  private ActivitySettingBaseBinding(@NonNull LinearLayout rootView,
      @NonNull SettingShowItemView aJiaozhunCd, @NonNull SettingShowItemView aJiaozhunFd,
      @NonNull SettingShowItemView aZeroStatic,
      @NonNull SettingShowItemView aZeroStaticValue, @NonNull ImageView backIv,
      @NonNull LinearLayout cdSettingLl, @NonNull LinearLayout guoliuReset,
      @NonNull SettingItemView itemAhCm, @NonNull SettingItemView itemAhSj,
      @NonNull TextView modeStandard1, @NonNull TextView moreImg, @NonNull LinearLayout resetFactory,
      @NonNull LinearLayout resetOnoff, @NonNull SettingItemView seelpTime,
      @NonNull LinearLayout storeOnoff, @NonNull TextView testTv, @NonNull LinearLayout titleLl) {
    this.rootView = rootView;
    this.aJiaozhunCd = aJiaozhunCd;
    this.aJiaozhunFd = aJiaozhunFd;
    this.aZeroStatic = aZeroStatic;
    this.aZeroStaticValue = aZeroStaticValue;
    this.backIv = backIv;
    this.cdSettingLl = cdSettingLl;
    this.guoliuReset = guoliuReset;
    this.itemAhCm = itemAhCm;
    this.itemAhSj = itemAhSj;
    this.modeStandard1 = modeStandard1;
    this.moreImg = moreImg;
    this.resetFactory = resetFactory;
    this.resetOnoff = resetOnoff;
    this.seelpTime = seelpTime;
    this.storeOnoff = storeOnoff;
    this.testTv = testTv;
    this.titleLl = titleLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance bind was given, whose subtree contains every view held in the
    // fields.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested. That way inflate returns the
    // layout's root rather than the parent, and the parent, when given, still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_setting_base, parent, false);
    // A true flag with a null parent throws NullPointerException here, since addView is called on
    // parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so when a break exits this block, id names the first
    // missing view in this order.
    missingId: {
      // Assigning the lookup to a SettingShowItemView casts it, so a view of another type with
      // this id throws ClassCastException instead of returning null.
      id = R.id.a_jiaozhun_cd;
      SettingShowItemView aJiaozhunCd = ViewBindings.findChildViewById(rootView, id);
      if (aJiaozhunCd == null) {
        break missingId;
      }

      id = R.id.a_jiaozhun_fd;
      SettingShowItemView aJiaozhunFd = ViewBindings.findChildViewById(rootView, id);
      if (aJiaozhunFd == null) {
        break missingId;
      }

      id = R.id.a_zero_static;
      SettingShowItemView aZeroStatic = ViewBindings.findChildViewById(rootView, id);
      if (aZeroStatic == null) {
        break missingId;
      }

      id = R.id.a_zero_static_value;
      SettingShowItemView aZeroStaticValue = ViewBindings.findChildViewById(rootView, id);
      if (aZeroStaticValue == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.cd_setting_ll;
      LinearLayout cdSettingLl = ViewBindings.findChildViewById(rootView, id);
      if (cdSettingLl == null) {
        break missingId;
      }

      id = R.id.guoliu_reset;
      LinearLayout guoliuReset = ViewBindings.findChildViewById(rootView, id);
      if (guoliuReset == null) {
        break missingId;
      }

      id = R.id.item_ah_cm;
      SettingItemView itemAhCm = ViewBindings.findChildViewById(rootView, id);
      if (itemAhCm == null) {
        break missingId;
      }

      id = R.id.item_ah_sj;
      SettingItemView itemAhSj = ViewBindings.findChildViewById(rootView, id);
      if (itemAhSj == null) {
        break missingId;
      }

      id = R.id.mode_standard1;
      TextView modeStandard1 = ViewBindings.findChildViewById(rootView, id);
      if (modeStandard1 == null) {
        break missingId;
      }

      id = R.id.more_img;
      TextView moreImg = ViewBindings.findChildViewById(rootView, id);
      if (moreImg == null) {
        break missingId;
      }

      id = R.id.reset_factory;
      LinearLayout resetFactory = ViewBindings.findChildViewById(rootView, id);
      if (resetFactory == null) {
        break missingId;
      }

      id = R.id.reset_onoff;
      LinearLayout resetOnoff = ViewBindings.findChildViewById(rootView, id);
      if (resetOnoff == null) {
        break missingId;
      }

      // Example: if seelp_time is absent, id holds R.id.seelp_time when this returns null, the
      // break skips store_onoff, test_tv and title_ll, and the message names seelp_time.
      id = R.id.seelp_time;
      SettingItemView seelpTime = ViewBindings.findChildViewById(rootView, id);
      if (seelpTime == null) {
        break missingId;
      }

      id = R.id.store_onoff;
      LinearLayout storeOnoff = ViewBindings.findChildViewById(rootView, id);
      if (storeOnoff == null) {
        break missingId;
      }

      id = R.id.test_tv;
      TextView testTv = ViewBindings.findChildViewById(rootView, id);
      if (testTv == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      // Runs only when all seventeen lookups returned views; the root cast comes after them and
      // throws ClassCastException if the root is not a LinearLayout.
      return new ActivitySettingBaseBinding((LinearLayout) rootView, aJiaozhunCd, aJiaozhunFd,
          aZeroStatic, aZeroStaticValue, backIv, cdSettingLl, guoliuReset, itemAhCm, itemAhSj,
          modeStandard1, moreImg, resetFactory, resetOnoff, seelpTime, storeOnoff, testTv,
          titleLl);
    }
    // Converts the int id to its package:id/entry name so the exception text points at the missing
    // element of the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind from ever returning a binding with a null field; a caller has to
    // catch it to recover.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
