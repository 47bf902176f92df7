/*
 * Wraps the dailog_message layout, exposing five views under a LinearLayout root: btnSpite,
 * dialogCancel, dialogMessage, dialogSure and dialogTitle. Either inflate overload inflates the
 * layout without attaching it through the inflater, optionally adds it to parent, and then calls
 * bind. bind either returns an object with all five fields set or throws on the first id it cannot
 * find.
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

public final class DailogMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under btn_spite is accepted. The other four fields
   * require a TextView and throw ClassCastException at assignment if the layout holds another
   * class under their ids.
   */
  @NonNull
  public final View btnSpite;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogSure;

  @NonNull
  public final TextView dialogTitle;

  private DailogMessageBinding(@NonNull LinearLayout rootView, @NonNull View btnSpite,
      @NonNull TextView dialogCancel, @NonNull TextView dialogMessage, @NonNull TextView dialogSure,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.btnSpite = btnSpite;
    this.dialogCancel = dialogCancel;
    this.dialogMessage = dialogMessage;
    this.dialogSure = dialogSure;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here gives the root LayoutParams from the layout file without attaching it.
    // The root is added below only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dailog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogMessageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // The ids are checked in the order btn_spite, dialog_cancel, dialog_message, dialog_sure,
    // dialog_title. If dialog_cancel and dialog_title are both absent, the message names only
    // dialog_cancel.
    missingId: {
      id = R.id.btn_spite;
      View btnSpite = ViewBindings.findChildViewById(rootView, id);
      if (btnSpite == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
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

      return new DailogMessageBinding((LinearLayout) rootView, btnSpite, dialogCancel,
          dialogMessage, dialogSure, dialogTitle);
    }
    // id still holds the failing lookup's resource id, which is turned into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
