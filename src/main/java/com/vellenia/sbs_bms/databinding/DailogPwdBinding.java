/*
 * Wraps the dailog_pwd layout: two EditText fields, dialogPwd and dialogNewPwd, plus the TextViews
 * dialogCancel, dialogSure and dialogTitle, all under a LinearLayout root. Either inflate overload
 * inflates the layout and passes the root to bind, which checks every id before constructing. A
 * missing view ends in a NullPointerException naming its resource, and a root that is not a
 * LinearLayout ends in a ClassCastException.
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

public final class DailogPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  /**
   * Both EditText fields require EditText or a subclass under dialog_new_pwd and dialog_pwd;
   * bind's assignment casts enforce this.
   */
  @NonNull
  public final EditText dialogNewPwd;

  @NonNull
  public final EditText dialogPwd;

  @NonNull
  public final TextView dialogSure;

  @NonNull
  public final TextView dialogTitle;

  private DailogPwdBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogCancel,
      @NonNull EditText dialogNewPwd, @NonNull EditText dialogPwd, @NonNull TextView dialogSure,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogNewPwd = dialogNewPwd;
    this.dialogPwd = dialogPwd;
    this.dialogSure = dialogSure;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the returned view is this layout's root, which bind
    // then searches; attaching to parent happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.dailog_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogPwdBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // dialog_new_pwd is looked up before dialog_pwd because the lookups go alphabetically by id.
    // That order decides which of the two is named when both are missing.
    missingId: {
      id = R.id.dialog_cancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_new_pwd;
      EditText dialogNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (dialogNewPwd == null) {
        break missingId;
      }

      id = R.id.dialog_pwd;
      EditText dialogPwd = ViewBindings.findChildViewById(rootView, id);
      if (dialogPwd == null) {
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

      // Runs only when all five lookups are non-null. The root cast is the last check before the
      // object exists.
      return new DailogPwdBinding((LinearLayout) rootView, dialogCancel, dialogNewPwd, dialogPwd,
          dialogSure, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
