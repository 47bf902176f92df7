/*
 * Wraps the activity_cmd_log layout so callers reach its root LinearLayout and three child views
 * as typed fields instead of looking them up by id. A caller either calls inflate, which builds
 * the view tree and hands it to bind, or calls bind on a tree it already has. bind resolves every
 * view before the constructor runs, so an instance never holds a missing view.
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

/**
 * A view binding class for the layout/activity_cmd_log.xml
 */
public final class ActivityCmdLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final @NonNull ImageView backIv;

  public final @NonNull TextView logTv;

  public final @NonNull LinearLayout titleLl;

  private ActivityCmdLogBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView logTv, @NonNull LinearLayout titleLl) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.logTv = logTv;
    this.titleLl = titleLl;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  public static @NonNull ActivityCmdLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent fixed at false so the parent only supplies layout parameters,
   * then attaches the root by hand when asked; parent must be non-null in that case because
   * addView is called on it directly.
   */
  public static @NonNull ActivityCmdLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cmd_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ActivityCmdLogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.log_tv;
      TextView logTv = ViewBindings.findChildViewById(rootView, id);
      if (logTv == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // root view is not a LinearLayout.
      return new ActivityCmdLogBinding((LinearLayout) rootView, backIv, logTv, titleLl);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // that is absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
