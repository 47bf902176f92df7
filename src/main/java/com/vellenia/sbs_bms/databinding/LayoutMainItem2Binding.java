/*
 * Binds the layout_main_item2 layout to a LinearLayout root holding two ImageViews and one
 * TextView. The inflate overloads inflate the layout and pass its root to bind, and bind can also
 * be used on an inflated view. bind finds item_img, item_name and swich_iv in that order and
 * throws on the first one that is absent, so a constructed instance has no null fields.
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

public final class LayoutMainItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView swichIv;

  private LayoutMainItem2Binding(@NonNull LinearLayout rootView, @NonNull ImageView itemImg,
      @NonNull TextView itemName, @NonNull ImageView swichIv) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemName = itemName;
    this.swichIv = swichIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater must return the inflated root and not the parent, so attach is false here.
    // addView then attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_main_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainItem2Binding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means a break leaves it on the first missing child. If only
    // swich_iv is absent, the first two lookups succeed and swich_iv is reported.
    missingId: {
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

      id = R.id.swich_iv;
      ImageView swichIv = ViewBindings.findChildViewById(rootView, id);
      if (swichIv == null) {
        break missingId;
      }

      return new LayoutMainItem2Binding((LinearLayout) rootView, itemImg, itemName, swichIv);
    }
    // The exception is only reached after a break, so id is never left unset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
