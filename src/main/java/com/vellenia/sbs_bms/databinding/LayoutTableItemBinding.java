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

public final class LayoutTableItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemText;

  /**
   * jiaozhun and jiaozhunLl are separate fields with separate ids; each is looked up on its own.
   */
  @NonNull
  public final TextView jiaozhun;

  @NonNull
  public final LinearLayout jiaozhunLl;

  private LayoutTableItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImg,
      @NonNull TextView itemName, @NonNull TextView itemText, @NonNull TextView jiaozhun,
      @NonNull LinearLayout jiaozhunLl) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemName = itemName;
    this.itemText = itemText;
    this.jiaozhun = jiaozhun;
    this.jiaozhunLl = jiaozhunLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; addView below is the one place the root joins
    // it, and it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.layout_table_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTableItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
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

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.jiaozhun;
      TextView jiaozhun = ViewBindings.findChildViewById(rootView, id);
      if (jiaozhun == null) {
        break missingId;
      }

      // findChildViewById searches below rootView and not only its direct children, so jiaozhunLl
      // is found whether or not jiaozhun sits inside it.
      id = R.id.jiaozhun_ll;
      LinearLayout jiaozhunLl = ViewBindings.findChildViewById(rootView, id);
      if (jiaozhunLl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutTableItemBinding((LinearLayout) rootView, itemImg, itemName, itemText,
          jiaozhun, jiaozhunLl);
    }
    // For example, if the first four children exist and jiaozhun_ll does not, id was last set to
    // R.id.jiaozhun_ll, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
