/*
 * Binds the layout_menu_pop layout, a LinearLayout root holding eight LinearLayout entries, to
 * final fields. The inflate overloads inflate the layout and pass its root to bind, and bind can
 * also be called directly on an inflated view. bind searches for each entry in the order about_us,
 * cmd_log, detail, ptetection_status, seach_device, setting, setting_base, update_pwd, and stops
 * at the first one missing. A constructed instance therefore holds all eight views.
 */
package com.vellenia.sbs_bms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellenia.sbs_bms.R;

public final class LayoutMenuPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutUs;

  @NonNull
  public final LinearLayout cmdLog;

  @NonNull
  public final LinearLayout detail;

  @NonNull
  public final LinearLayout ptetectionStatus;

  @NonNull
  public final LinearLayout seachDevice;

  @NonNull
  public final LinearLayout setting;

  @NonNull
  public final LinearLayout settingBase;

  @NonNull
  public final LinearLayout updatePwd;

  /**
   * The constructor is private and receives views that bind has already checked, so the public
   * fields never need null checks.
   */
  private LayoutMenuPopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutUs,
      @NonNull LinearLayout cmdLog, @NonNull LinearLayout detail,
      @NonNull LinearLayout ptetectionStatus, @NonNull LinearLayout seachDevice,
      @NonNull LinearLayout setting, @NonNull LinearLayout settingBase,
      @NonNull LinearLayout updatePwd) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.cmdLog = cmdLog;
    this.detail = detail;
    this.ptetectionStatus = ptetectionStatus;
    this.seachDevice = seachDevice;
    this.setting = setting;
    this.settingBase = settingBase;
    this.updatePwd = updatePwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root instead of the parent depends on passing false here. If
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.layout_menu_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuPopBinding bind(@NonNull View rootView) {
    int id;
    // Each entry writes its id before the search. A break leaves id on the failing entry, so with
    // both setting and setting_base missing, setting is reported because it comes first.
    missingId: {
      id = R.id.about_us;
      LinearLayout aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.cmd_log;
      LinearLayout cmdLog = ViewBindings.findChildViewById(rootView, id);
      if (cmdLog == null) {
        break missingId;
      }

      id = R.id.detail;
      LinearLayout detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.ptetection_status;
      LinearLayout ptetectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (ptetectionStatus == null) {
        break missingId;
      }

      id = R.id.seach_device;
      LinearLayout seachDevice = ViewBindings.findChildViewById(rootView, id);
      if (seachDevice == null) {
        break missingId;
      }

      id = R.id.setting;
      LinearLayout setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.setting_base;
      LinearLayout settingBase = ViewBindings.findChildViewById(rootView, id);
      if (settingBase == null) {
        break missingId;
      }

      id = R.id.update_pwd;
      LinearLayout updatePwd = ViewBindings.findChildViewById(rootView, id);
      if (updatePwd == null) {
        break missingId;
      }

      // All eight entries share the LinearLayout type, so the order of the constructor arguments,
      // not their types, decides which view lands in which field.
      return new LayoutMenuPopBinding((LinearLayout) rootView, aboutUs, cmdLog, detail,
          ptetectionStatus, seachDevice, setting, settingBase, updatePwd);
    }
    // The id is converted to its resource name so that the error names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
