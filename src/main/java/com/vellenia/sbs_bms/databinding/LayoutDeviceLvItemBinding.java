/*
 * Binds the layout_device_lv_item layout to a LinearLayout root and three TextViews: bleMac,
 * bleName and bleRssi. The inflate overloads inflate the layout and pass its root to bind, and
 * bind can also be called directly on an inflated view. bind requires all three children and
 * throws on the first one it cannot find, so a constructed binding never holds a null field.
 */
package com.vellenia.sbs_bms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellenia.sbs_bms.R;

public final class LayoutDeviceLvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bleMac;

  @NonNull
  public final TextView bleName;

  @NonNull
  public final TextView bleRssi;

  private LayoutDeviceLvItemBinding(@NonNull LinearLayout rootView, @NonNull TextView bleMac,
      @NonNull TextView bleName, @NonNull TextView bleRssi) {
    this.rootView = rootView;
    this.bleMac = bleMac;
    this.bleName = bleName;
    this.bleRssi = bleRssi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceLvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceLvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, the inflated root is returned here rather than the parent. When
    // attachToParent is true, a parent must be supplied for the addView call.
    View root = inflater.inflate(R.layout.layout_device_lv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceLvItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so the exception below reports the first absent child in
    // the order mac, name, rssi.
    missingId: {
      id = R.id.ble_mac;
      TextView bleMac = ViewBindings.findChildViewById(rootView, id);
      if (bleMac == null) {
        break missingId;
      }

      id = R.id.ble_name;
      TextView bleName = ViewBindings.findChildViewById(rootView, id);
      if (bleName == null) {
        break missingId;
      }

      id = R.id.ble_rssi;
      TextView bleRssi = ViewBindings.findChildViewById(rootView, id);
      if (bleRssi == null) {
        break missingId;
      }

      return new LayoutDeviceLvItemBinding((LinearLayout) rootView, bleMac, bleName, bleRssi);
    }
    // The numeric id is turned into its resource name so that the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
