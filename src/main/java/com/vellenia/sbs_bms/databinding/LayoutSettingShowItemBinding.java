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

public final class LayoutSettingShowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemArrIv;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemText;

  private LayoutSettingShowItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemArrIv, @NonNull ImageView itemImg, @NonNull TextView itemName,
      @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemArrIv = itemArrIv;
    this.itemImg = itemImg;
    this.itemName = itemName;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout parameters from, so the root's
    // own layout_width and layout_height are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by addView afterwards, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_setting_show_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingShowItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several children are absent; itemArrIv
      // is checked first.
      id = R.id.item_arr_iv;
      ImageView itemArrIv = ViewBindings.findChildViewById(rootView, id);
      if (itemArrIv == null) {
        break missingId;
      }

      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutSettingShowItemBinding((LinearLayout) rootView, itemArrIv, itemImg, itemName,
          itemText);
    }
    // For example, with item_arr_iv, item_img and item_name present and item_text absent, id holds
    // R.id.item_text, and getResourceName turns it into the full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
