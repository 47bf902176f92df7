/*
 * Binds the views of the dailog_rename layout to typed fields: a LinearLayout root, one EditText
 * and four TextViews. Both inflate overloads inflate the layout and pass its root to bind, and
 * callers may also call bind on a view that is already inflated. bind looks up each child before
 * it constructs the object, so every field of an existing instance is non-null.
 */
package com.vellenia.sbs_bms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellenia.sbs_bms.R;

public final class DailogRenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final EditText dialogRename;

  @NonNull
  public final TextView dialogSure;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView prefixTv;

  private DailogRenameBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogCancel,
      @NonNull EditText dialogRename, @NonNull TextView dialogSure, @NonNull TextView dialogTitle,
      @NonNull TextView prefixTv) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogRename = dialogRename;
    this.dialogSure = dialogSure;
    this.dialogTitle = dialogTitle;
    this.prefixTv = prefixTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so it returns the inflated root rather than the parent.
    // The root is added by hand on the next line, which throws a NullPointerException when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dailog_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogRenameBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so breaking out of this block leaves id at the
    // first absent view. For example, a layout without dialog_sure stops at the third lookup and
    // reports that name.
    missingId: {
      id = R.id.dialog_cancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_rename;
      EditText dialogRename = ViewBindings.findChildViewById(rootView, id);
      if (dialogRename == null) {
        break missingId;
      }

      id = R.id.dialog_sure;
      TextView dialogSure = ViewBindings.findChildViewById(rootView, id);
      if (dialogSure == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.prefix_tv;
      TextView prefixTv = ViewBindings.findChildViewById(rootView, id);
      if (prefixTv == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the view given to bind is not a LinearLayout.
      return new DailogRenameBinding((LinearLayout) rootView, dialogCancel, dialogRename,
          dialogSure, dialogTitle, prefixTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
