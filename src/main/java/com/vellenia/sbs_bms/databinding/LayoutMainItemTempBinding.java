/*
 * Binds the layout_main_item_temp layout to typed fields: an ImageView, five TextViews and five
 * LinearLayouts under a LinearLayout root. The inflate overloads inflate the layout and pass its
 * root to bind, and bind can also be called on an already inflated view. bind resolves all eleven
 * children in a fixed order and builds the instance only when every lookup has succeeded. Each
 * itemT TextView has a matching tLl LinearLayout with the same digit, but the two are looked up as
 * separate ids.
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

public final class LayoutMainItemTempBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemT1;

  @NonNull
  public final TextView itemT2;

  @NonNull
  public final TextView itemT3;

  @NonNull
  public final TextView itemT4;

  @NonNull
  public final TextView swichUnit;

  @NonNull
  public final LinearLayout swichUnitLl;

  @NonNull
  public final LinearLayout t1Ll;

  @NonNull
  public final LinearLayout t2Ll;

  @NonNull
  public final LinearLayout t3Ll;

  @NonNull
  public final LinearLayout t4Ll;

  /**
   * Only bind calls this constructor, and only once every one of the eleven lookups has produced a
   * view.
   */
  private LayoutMainItemTempBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImg,
      @NonNull TextView itemT1, @NonNull TextView itemT2, @NonNull TextView itemT3,
      @NonNull TextView itemT4, @NonNull TextView swichUnit, @NonNull LinearLayout swichUnitLl,
      @NonNull LinearLayout t1Ll, @NonNull LinearLayout t2Ll, @NonNull LinearLayout t3Ll,
      @NonNull LinearLayout t4Ll) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemT1 = itemT1;
    this.itemT2 = itemT2;
    this.itemT3 = itemT3;
    this.itemT4 = itemT4;
    this.swichUnit = swichUnit;
    this.swichUnitLl = swichUnitLl;
    this.t1Ll = t1Ll;
    this.t2Ll = t2Ll;
    this.t3Ll = t3Ll;
    this.t4Ll = t4Ll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainItemTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainItemTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the call returns the inflated root for bind. A separate addView attaches
    // it when requested, and a null parent with attachToParent set to true throws there.
    View root = inflater.inflate(R.layout.layout_main_item_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainItemTempBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the eleven searches. On a break it holds the first missing
    // id, so with item_t3 and t3_ll both absent, only item_t3 is reported because the TextViews
    // are searched first.
    missingId: {
      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_t1;
      TextView itemT1 = ViewBindings.findChildViewById(rootView, id);
      if (itemT1 == null) {
        break missingId;
      }

      id = R.id.item_t2;
      TextView itemT2 = ViewBindings.findChildViewById(rootView, id);
      if (itemT2 == null) {
        break missingId;
      }

      id = R.id.item_t3;
      TextView itemT3 = ViewBindings.findChildViewById(rootView, id);
      if (itemT3 == null) {
        break missingId;
      }

      id = R.id.item_t4;
      TextView itemT4 = ViewBindings.findChildViewById(rootView, id);
      if (itemT4 == null) {
        break missingId;
      }

      id = R.id.swich_unit;
      TextView swichUnit = ViewBindings.findChildViewById(rootView, id);
      if (swichUnit == null) {
        break missingId;
      }

      id = R.id.swich_unit_ll;
      LinearLayout swichUnitLl = ViewBindings.findChildViewById(rootView, id);
      if (swichUnitLl == null) {
        break missingId;
      }

      // The four tLl containers are searched only after the TextViews and unit views, so their
      // absence is reported only when every earlier view was found.
      id = R.id.t1_ll;
      LinearLayout t1Ll = ViewBindings.findChildViewById(rootView, id);
      if (t1Ll == null) {
        break missingId;
      }

      id = R.id.t2_ll;
      LinearLayout t2Ll = ViewBindings.findChildViewById(rootView, id);
      if (t2Ll == null) {
        break missingId;
      }

      id = R.id.t3_ll;
      LinearLayout t3Ll = ViewBindings.findChildViewById(rootView, id);
      if (t3Ll == null) {
        break missingId;
      }

      id = R.id.t4_ll;
      LinearLayout t4Ll = ViewBindings.findChildViewById(rootView, id);
      if (t4Ll == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws a ClassCastException.
      return new LayoutMainItemTempBinding((LinearLayout) rootView, itemImg, itemT1, itemT2, itemT3,
          itemT4, swichUnit, swichUnitLl, t1Ll, t2Ll, t3Ll, t4Ll);
    }
    // getResourceName gives the entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
