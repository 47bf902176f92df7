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
import com.vellenia.sbs_bms.view.DetailSingleItemView;

public final class LayoutSingleListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four fields follow the numbering of their ids, so item0 is always the view found under
   * R.id.item_0.
   */
  @NonNull
  public final DetailSingleItemView item0;

  @NonNull
  public final DetailSingleItemView item1;

  @NonNull
  public final DetailSingleItemView item2;

  @NonNull
  public final DetailSingleItemView item3;

  private LayoutSingleListItemBinding(@NonNull LinearLayout rootView,
      @NonNull DetailSingleItemView item0, @NonNull DetailSingleItemView item1,
      @NonNull DetailSingleItemView item2, @NonNull DetailSingleItemView item3) {
    this.rootView = rootView;
    this.item0 = item0;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached root with no parent layout parameters; the caller must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the inflated root rather than the parent,
    // and bind always receives the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.layout_single_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_0;
      // findChildViewById returns the type of the receiving variable, so a view under item_0 that
      // is not a DetailSingleItemView fails here with ClassCastException rather than returning
      // null.
      DetailSingleItemView item0 = ViewBindings.findChildViewById(rootView, id);
      if (item0 == null) {
        break missingId;
      }

      id = R.id.item_1;
      DetailSingleItemView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item_2;
      DetailSingleItemView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item_3;
      DetailSingleItemView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      return new LayoutSingleListItemBinding((LinearLayout) rootView, item0, item1, item2, item3);
    }
    // For example, if item_0 to item_2 exist but item_3 does not, the block is left at the last
    // check with id equal to R.id.item_3, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
