/*
 * Binds the views of the dailog_setting_input layout to typed fields: a LinearLayout root, two
 * EditTexts, three TextViews and a TemperatureSeekBarView. The inflate overloads inflate the
 * layout and pass its root to bind, and bind can also be called directly on an inflated view. bind
 * resolves all six children in a fixed order and constructs the binding only when each one is
 * found.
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
import com.vellenia.sbs_bms.view.TemperatureSeekBarView;

public final class DailogSettingInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final EditText dialogInput;

  @NonNull
  public final EditText dialogInput1;

  @NonNull
  public final TextView dialogSure;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TemperatureSeekBarView tempBarView;

  private DailogSettingInputBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogCancel,
      @NonNull EditText dialogInput, @NonNull EditText dialogInput1, @NonNull TextView dialogSure,
      @NonNull TextView dialogTitle, @NonNull TemperatureSeekBarView tempBarView) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogInput = dialogInput;
    this.dialogInput1 = dialogInput1;
    this.dialogSure = dialogSure;
    this.dialogTitle = dialogTitle;
    this.tempBarView = tempBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogSettingInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogSettingInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of the parent, which bind needs.
    // Attaching happens separately, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dailog_setting_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogSettingInputBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the id currently being searched for. A break therefore reports
    // the earliest missing view in this order, so with both inputs absent only dialog_input is
    // named.
    missingId: {
      id = R.id.dialog_cancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_input;
      EditText dialogInput = ViewBindings.findChildViewById(rootView, id);
      if (dialogInput == null) {
        break missingId;
      }

      id = R.id.dialog_input1;
      EditText dialogInput1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogInput1 == null) {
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

      // findChildViewById is generic, so the type comes from this assignment. A view with this id
      // that is not a TemperatureSeekBarView fails with a ClassCastException rather than returning
      // null.
      id = R.id.temp_bar_view;
      TemperatureSeekBarView tempBarView = ViewBindings.findChildViewById(rootView, id);
      if (tempBarView == null) {
        break missingId;
      }

      return new DailogSettingInputBinding((LinearLayout) rootView, dialogCancel, dialogInput,
          dialogInput1, dialogSure, dialogTitle, tempBarView);
    }
    // The message carries the resource name of the id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
