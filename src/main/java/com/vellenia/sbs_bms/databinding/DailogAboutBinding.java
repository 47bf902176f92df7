/*
 * Wraps the dailog_about layout, whose LinearLayout root holds four views reached as typed fields:
 * closeIv, dialogTitle, publicDateTv and versionTv. Either inflate overload inflates the layout
 * and hands its root to bind. bind looks up each id in turn and builds the object only when all
 * four are present; otherwise it throws with the resource name of the first missing id.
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

public final class DailogAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView publicDateTv;

  @NonNull
  public final TextView versionTv;

  private DailogAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView dialogTitle, @NonNull TextView publicDateTv, @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.dialogTitle = dialogTitle;
    this.publicDateTv = publicDateTv;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns this layout's root rather than parent,
    // which only supplies LayoutParams. Passing attachToParent as true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.dailog_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogAboutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // R.id.dialog_title is also looked up by the other dialog bindings. Each lookup is confined to
    // the given rootView's hierarchy, so the shared id resolves to this layout's own title view.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.public_date_tv;
      TextView publicDateTv = ViewBindings.findChildViewById(rootView, id);
      if (publicDateTv == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only here, after all four lookups have succeeded, so a
      // root of the wrong class throws ClassCastException instead of the missing-view exception.
      return new DailogAboutBinding((LinearLayout) rootView, closeIv, dialogTitle, publicDateTv,
          versionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
