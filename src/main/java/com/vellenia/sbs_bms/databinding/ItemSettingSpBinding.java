/*
 * Wraps the item_setting_sp layout, whose root is itself a single TextView, so the binding holds
 * no child fields and getRoot returns that TextView.
 */
package com.vellenia.sbs_bms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vellenia.sbs_bms.R;

public final class ItemSettingSpBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSettingSpBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingSpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_sp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingSpBinding bind(@NonNull View rootView) {
    // There are no children to find here. A null rootView is rejected with a NullPointerException,
    // and a root of any other view type fails on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSettingSpBinding((TextView) rootView);
  }
}
