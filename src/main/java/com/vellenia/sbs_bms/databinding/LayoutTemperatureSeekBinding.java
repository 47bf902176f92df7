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

public final class LayoutTemperatureSeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView maxTv;

  @NonNull
  public final TextView minTv;

  @NonNull
  public final LinearLayout tempBarLl;

  @NonNull
  public final TextView tempBarTv;

  private LayoutTemperatureSeekBinding(@NonNull LinearLayout rootView, @NonNull TextView maxTv,
      @NonNull TextView minTv, @NonNull LinearLayout tempBarLl, @NonNull TextView tempBarTv) {
    this.rootView = rootView;
    this.maxTv = maxTv;
    this.minTv = minTv;
    this.tempBarLl = tempBarLl;
    this.tempBarTv = tempBarTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTemperatureSeekBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTemperatureSeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflated root is returned; attaching is left to addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_temperature_seek, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTemperatureSeekBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // max_tv is checked first, so if several ids are absent it is the first one that can appear
      // in the error.
      id = R.id.max_tv;
      TextView maxTv = ViewBindings.findChildViewById(rootView, id);
      if (maxTv == null) {
        break missingId;
      }

      id = R.id.min_tv;
      TextView minTv = ViewBindings.findChildViewById(rootView, id);
      if (minTv == null) {
        break missingId;
      }

      id = R.id.temp_bar_ll;
      LinearLayout tempBarLl = ViewBindings.findChildViewById(rootView, id);
      if (tempBarLl == null) {
        break missingId;
      }

      id = R.id.temp_bar_tv;
      TextView tempBarTv = ViewBindings.findChildViewById(rootView, id);
      if (tempBarTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new LayoutTemperatureSeekBinding((LinearLayout) rootView, maxTv, minTv, tempBarLl,
          tempBarTv);
    }
    // For example, when max_tv and min_tv exist but temp_bar_ll does not, id holds
    // R.id.temp_bar_ll and temp_bar_tv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
