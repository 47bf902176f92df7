/*
 * Wraps the activity_devices layout, exposing its root LinearLayout and seven child views, among
 * them an EditText, a ListView and a second LinearLayout, as typed final fields. inflate builds
 * the tree and passes it to bind; bind checks each required id in turn and either builds the
 * binding or throws naming the first id it could not find. The fields are fixed at construction,
 * so a binding always refers to the one tree it was built from.
 */
package com.vellenia.sbs_bms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellenia.sbs_bms.R;

/**
 * A view binding class for the layout/activity_devices.xml
 */
public final class ActivityDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final @NonNull ImageView backIv;

  public final @NonNull TextView closeSeachTv;

  public final @NonNull ListView deviceLv;

  public final @NonNull LinearLayout empLl;

  public final @NonNull TextView seachDeviceBtn;

  /**
   * The only EditText here; its text comes from the user, while the other fields are fixed views
   * that the caller fills.
   */
  public final @NonNull EditText seachEt;

  public final @NonNull LinearLayout titleLl;

  private ActivityDevicesBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView closeSeachTv, @NonNull ListView deviceLv, @NonNull LinearLayout empLl,
      @NonNull TextView seachDeviceBtn, @NonNull EditText seachEt,
      @NonNull LinearLayout titleLl) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.closeSeachTv = closeSeachTv;
    this.deviceLv = deviceLv;
    this.empLl = empLl;
    this.seachDeviceBtn = seachDeviceBtn;
    this.seachEt = seachEt;
    this.titleLl = titleLl;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  public static @NonNull ActivityDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent fixed at false so parent only lends layout parameters, then
   * attaches the root itself on request; a null parent with attachToParent true fails at addView.
   */
  public static @NonNull ActivityDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ActivityDevicesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Checked in field order: if back_iv and seach_et are both absent, only back_iv is named in
      // the exception.
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.close_seach_tv;
      TextView closeSeachTv = ViewBindings.findChildViewById(rootView, id);
      if (closeSeachTv == null) {
        break missingId;
      }

      id = R.id.device_lv;
      ListView deviceLv = ViewBindings.findChildViewById(rootView, id);
      if (deviceLv == null) {
        break missingId;
      }

      id = R.id.emp_ll;
      LinearLayout empLl = ViewBindings.findChildViewById(rootView, id);
      if (empLl == null) {
        break missingId;
      }

      id = R.id.seach_device_btn;
      TextView seachDeviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (seachDeviceBtn == null) {
        break missingId;
      }

      id = R.id.seach_et;
      EditText seachEt = ViewBindings.findChildViewById(rootView, id);
      if (seachEt == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityDevicesBinding((LinearLayout) rootView, backIv, closeSeachTv, deviceLv,
          empLl, seachDeviceBtn, seachEt, titleLl);
    }
    // id still holds the value set just before the failed lookup, so the message names the exact
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
