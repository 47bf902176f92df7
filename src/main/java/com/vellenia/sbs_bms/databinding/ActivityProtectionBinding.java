/*
 * Gives typed access to the views of the activity_protection layout. inflate builds the tree and
 * passes its root to bind. bind finds twenty descendant views by id in a fixed order and then
 * builds the binding through the private constructor. A missing id stops the lookups at the first
 * gap and throws, so a returned binding always has all twenty fields set. The root must be a
 * LinearLayout, and each id must map to a view of the field's declared type.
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

public final class ActivityProtectionBinding implements ViewBinding {
  /**
   * Holds the tree's root for getRoot. bind casts it to LinearLayout, so the layout's outer
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView botc;

  @NonNull
  public final TextView botd;

  @NonNull
  public final TextView cov;

  @NonNull
  public final TextView cuv;

  @NonNull
  public final TextView fc;

  @NonNull
  public final TextView fd;

  /**
   * A TextView in this layout, although the main binding reads the same more_img id as an
   * ImageView; bind assigns the lookup to a TextView, so another view type under this id throws
   * ClassCastException.
   */
  @NonNull
  public final TextView moreImg;

  @NonNull
  public final TextView ocd;

  @NonNull
  public final TextView otc;

  @NonNull
  public final TextView otd;

  @NonNull
  public final TextView ovp;

  @NonNull
  public final TextView scd;

  @NonNull
  public final TextView socc;

  @NonNull
  public final TextView socd;

  @NonNull
  public final TextView testTv;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final TextView utc;

  @NonNull
  public final TextView utd;

  @NonNull
  public final TextView uvp;

  /**
   * Eighteen of these parameters are TextViews, so swapping two of them in the call at the end of
   * bind compiles and quietly wires the wrong view to a field; the order here and there must stay
   * in step.
   */
  private ActivityProtectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView botc, @NonNull TextView botd, @NonNull TextView cov, @NonNull TextView cuv,
      @NonNull TextView fc, @NonNull TextView fd, @NonNull TextView moreImg, @NonNull TextView ocd,
      @NonNull TextView otc, @NonNull TextView otd, @NonNull TextView ovp, @NonNull TextView scd,
      @NonNull TextView socc, @NonNull TextView socd, @NonNull TextView testTv,
      @NonNull LinearLayout titleLl, @NonNull TextView utc, @NonNull TextView utd,
      @NonNull TextView uvp) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.botc = botc;
    this.botd = botd;
    this.cov = cov;
    this.cuv = cuv;
    this.fc = fc;
    this.fd = fd;
    this.moreImg = moreImg;
    this.ocd = ocd;
    this.otc = otc;
    this.otd = otd;
    this.ovp = ovp;
    this.scd = scd;
    this.socc = socc;
    this.socd = socd;
    this.testTv = testTv;
    this.titleLl = titleLl;
    this.utc = utc;
    this.utd = utd;
    this.uvp = uvp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the instance passed to bind, the ancestor of every view held in the fields.
    return rootView;
  }

  @NonNull
  public static ActivityProtectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root has no container layout params and is not added to any
    // ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, which is what
    // bind needs. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_protection, parent, false);
    // Requires a non-null parent when true, because addView is called on parent without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup lets the code after this block report exactly which lookup
    // failed when a break leaves it.
    missingId: {
      // A null result means no descendant of rootView has this id; the search starts below the
      // root, so the root's own id does not count.
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.botc;
      TextView botc = ViewBindings.findChildViewById(rootView, id);
      if (botc == null) {
        break missingId;
      }

      id = R.id.botd;
      TextView botd = ViewBindings.findChildViewById(rootView, id);
      if (botd == null) {
        break missingId;
      }

      id = R.id.cov;
      TextView cov = ViewBindings.findChildViewById(rootView, id);
      if (cov == null) {
        break missingId;
      }

      id = R.id.cuv;
      TextView cuv = ViewBindings.findChildViewById(rootView, id);
      if (cuv == null) {
        break missingId;
      }

      id = R.id.fc;
      TextView fc = ViewBindings.findChildViewById(rootView, id);
      if (fc == null) {
        break missingId;
      }

      id = R.id.fd;
      TextView fd = ViewBindings.findChildViewById(rootView, id);
      if (fd == null) {
        break missingId;
      }

      // Example: if activity_protection lacks more_img, id is R.id.more_img when this lookup
      // yields null, so the exception names more_img and ocd through uvp are never searched.
      id = R.id.more_img;
      TextView moreImg = ViewBindings.findChildViewById(rootView, id);
      if (moreImg == null) {
        break missingId;
      }

      id = R.id.ocd;
      TextView ocd = ViewBindings.findChildViewById(rootView, id);
      if (ocd == null) {
        break missingId;
      }

      id = R.id.otc;
      TextView otc = ViewBindings.findChildViewById(rootView, id);
      if (otc == null) {
        break missingId;
      }

      id = R.id.otd;
      TextView otd = ViewBindings.findChildViewById(rootView, id);
      if (otd == null) {
        break missingId;
      }

      id = R.id.ovp;
      TextView ovp = ViewBindings.findChildViewById(rootView, id);
      if (ovp == null) {
        break missingId;
      }

      id = R.id.scd;
      TextView scd = ViewBindings.findChildViewById(rootView, id);
      if (scd == null) {
        break missingId;
      }

      id = R.id.socc;
      TextView socc = ViewBindings.findChildViewById(rootView, id);
      if (socc == null) {
        break missingId;
      }

      id = R.id.socd;
      TextView socd = ViewBindings.findChildViewById(rootView, id);
      if (socd == null) {
        break missingId;
      }

      id = R.id.test_tv;
      TextView testTv = ViewBindings.findChildViewById(rootView, id);
      if (testTv == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.utc;
      TextView utc = ViewBindings.findChildViewById(rootView, id);
      if (utc == null) {
        break missingId;
      }

      id = R.id.utd;
      TextView utd = ViewBindings.findChildViewById(rootView, id);
      if (utd == null) {
        break missingId;
      }

      id = R.id.uvp;
      TextView uvp = ViewBindings.findChildViewById(rootView, id);
      if (uvp == null) {
        break missingId;
      }

      // Runs only after all twenty checks pass; the LinearLayout cast is the last check, made
      // after every child lookup.
      return new ActivityProtectionBinding((LinearLayout) rootView, backIv, botc, botd, cov, cuv,
          fc, fd, moreImg, ocd, otc, otd, ovp, scd, socc, socd, testTv, titleLl, utc, utd, uvp);
    }
    // getResourceName gives the id's full package:id/entry name, which makes the exception point
    // at the missing element of the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException ends bind instead of returning null, so a caller never gets a binding
    // with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
