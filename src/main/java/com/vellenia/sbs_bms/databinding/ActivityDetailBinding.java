/*
 * Wraps the activity_detail layout, exposing its root LinearLayout and 23 child views, text
 * fields, images, sub-layouts and one ListView, as typed final fields. Control runs from inflate
 * to bind, or straight to bind for an existing tree. bind looks up every id in a fixed order and
 * builds the binding only when all are found; otherwise it stops at the first gap and throws,
 * naming that id. No state is shared between instances: each binding holds references into the one
 * tree it was built from.
 */
package com.vellenia.sbs_bms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellenia.sbs_bms.R;

/**
 * A view binding class for the layout/activity_detail.xml
 */
public final class ActivityDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, and it is the view a caller passes to
   * setContentView or adds to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and set once by the constructor from bind's lookups, so it
   * keeps pointing at the same view for the binding's whole life.
   */
  public final @NonNull ImageView backIv;

  public final @NonNull TextView detailDate;

  public final @NonNull TextView detailHotingOnof;

  public final @NonNull TextView detailHotingOnof1;

  public final @NonNull TextView detailHotingOnof11;

  public final @NonNull ImageView detailHotingOnofImg;

  public final @NonNull ImageView detailHotingOnofImg1;

  public final @NonNull TextView detailLoop;

  public final @NonNull LinearLayout detailLoopLl;

  public final @NonNull TextView detailSingleCha;

  public final @NonNull TextView detailSingleMax;

  public final @NonNull TextView detailSingleMin;

  public final @NonNull TextView detailSjAh;

  public final @NonNull TextView detailSjAh1;

  public final @NonNull TextView detailSjV;

  public final @NonNull TextView detailSjV1;

  public final @NonNull TextView junhengState;

  public final @NonNull ImageView junhengStateImg;

  public final @NonNull LinearLayout junhengStateLl;

  /**
   * Bound as a TextView although its name ends in Img, so code using it must treat it as text, not
   * as an image.
   */
  public final @NonNull TextView moreImg;

  /**
   * The only ListView here; a caller supplies its adapter, since binding only finds the view.
   */
  public final @NonNull ListView singleLv;

  public final @NonNull TextView titleDetail;

  public final @NonNull LinearLayout titleLl;

  /**
   * Private, so bind is the only path that creates an instance, and only after every argument was
   * found non-null.
   */
  private ActivityDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView detailDate, @NonNull TextView detailHotingOnof,
      @NonNull TextView detailHotingOnof1, @NonNull TextView detailHotingOnof11,
      @NonNull ImageView detailHotingOnofImg, @NonNull ImageView detailHotingOnofImg1,
      @NonNull TextView detailLoop, @NonNull LinearLayout detailLoopLl,
      @NonNull TextView detailSingleCha, @NonNull TextView detailSingleMax,
      @NonNull TextView detailSingleMin, @NonNull TextView detailSjAh, @NonNull TextView detailSjAh1,
      @NonNull TextView detailSjV, @NonNull TextView detailSjV1, @NonNull TextView junhengState,
      @NonNull ImageView junhengStateImg, @NonNull LinearLayout junhengStateLl,
      @NonNull TextView moreImg, @NonNull ListView singleLv, @NonNull TextView titleDetail,
      @NonNull LinearLayout titleLl) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.detailDate = detailDate;
    this.detailHotingOnof = detailHotingOnof;
    this.detailHotingOnof1 = detailHotingOnof1;
    this.detailHotingOnof11 = detailHotingOnof11;
    this.detailHotingOnofImg = detailHotingOnofImg;
    this.detailHotingOnofImg1 = detailHotingOnofImg1;
    this.detailLoop = detailLoop;
    this.detailLoopLl = detailLoopLl;
    this.detailSingleCha = detailSingleCha;
    this.detailSingleMax = detailSingleMax;
    this.detailSingleMin = detailSingleMin;
    this.detailSjAh = detailSjAh;
    this.detailSjAh1 = detailSjAh1;
    this.detailSjV = detailSjV;
    this.detailSjV1 = detailSjV1;
    this.junhengState = junhengState;
    this.junhengStateImg = junhengStateImg;
    this.junhengStateLl = junhengStateLl;
    this.moreImg = moreImg;
    this.singleLv = singleLv;
    this.titleDetail = titleDetail;
    this.titleLl = titleLl;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters from a container and is not
   * attached to one.
   */
  public static @NonNull ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent fixed at false, so the parent only supplies layout parameters,
   * then calls addView itself when attachToParent is true; parent must be non-null in that case.
   */
  public static @NonNull ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ActivityDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in the constructor's parameter order; if several views are missing, only the
    // first is reported, e.g. with both detail_loop and more_img absent the message names
    // detail_loop.
    missingId: {
      // findChildViewById is generic and its result is cast by the assignment, so a view with this
      // id but another type throws ClassCastException here rather than the missing-view error.
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.detail_date;
      TextView detailDate = ViewBindings.findChildViewById(rootView, id);
      if (detailDate == null) {
        break missingId;
      }

      id = R.id.detail_hoting_onof;
      TextView detailHotingOnof = ViewBindings.findChildViewById(rootView, id);
      if (detailHotingOnof == null) {
        break missingId;
      }

      id = R.id.detail_hoting_onof1;
      TextView detailHotingOnof1 = ViewBindings.findChildViewById(rootView, id);
      if (detailHotingOnof1 == null) {
        break missingId;
      }

      // detail_hoting_onof, onof1 and onof11 are separate ids each checked on its own; a layout
      // with the first two but not onof11 still fails here.
      id = R.id.detail_hoting_onof11;
      TextView detailHotingOnof11 = ViewBindings.findChildViewById(rootView, id);
      if (detailHotingOnof11 == null) {
        break missingId;
      }

      id = R.id.detail_hoting_onof_img;
      ImageView detailHotingOnofImg = ViewBindings.findChildViewById(rootView, id);
      if (detailHotingOnofImg == null) {
        break missingId;
      }

      id = R.id.detail_hoting_onof_img1;
      ImageView detailHotingOnofImg1 = ViewBindings.findChildViewById(rootView, id);
      if (detailHotingOnofImg1 == null) {
        break missingId;
      }

      id = R.id.detail_loop;
      TextView detailLoop = ViewBindings.findChildViewById(rootView, id);
      if (detailLoop == null) {
        break missingId;
      }

      id = R.id.detail_loop_ll;
      LinearLayout detailLoopLl = ViewBindings.findChildViewById(rootView, id);
      if (detailLoopLl == null) {
        break missingId;
      }

      id = R.id.detail_single_cha;
      TextView detailSingleCha = ViewBindings.findChildViewById(rootView, id);
      if (detailSingleCha == null) {
        break missingId;
      }

      id = R.id.detail_single_max;
      TextView detailSingleMax = ViewBindings.findChildViewById(rootView, id);
      if (detailSingleMax == null) {
        break missingId;
      }

      id = R.id.detail_single_min;
      TextView detailSingleMin = ViewBindings.findChildViewById(rootView, id);
      if (detailSingleMin == null) {
        break missingId;
      }

      id = R.id.detail_sj_ah;
      TextView detailSjAh = ViewBindings.findChildViewById(rootView, id);
      if (detailSjAh == null) {
        break missingId;
      }

      id = R.id.detail_sj_ah1;
      TextView detailSjAh1 = ViewBindings.findChildViewById(rootView, id);
      if (detailSjAh1 == null) {
        break missingId;
      }

      id = R.id.detail_sj_v;
      TextView detailSjV = ViewBindings.findChildViewById(rootView, id);
      if (detailSjV == null) {
        break missingId;
      }

      id = R.id.detail_sj_v1;
      TextView detailSjV1 = ViewBindings.findChildViewById(rootView, id);
      if (detailSjV1 == null) {
        break missingId;
      }

      id = R.id.junheng_state;
      TextView junhengState = ViewBindings.findChildViewById(rootView, id);
      if (junhengState == null) {
        break missingId;
      }

      id = R.id.junheng_state_img;
      ImageView junhengStateImg = ViewBindings.findChildViewById(rootView, id);
      if (junhengStateImg == null) {
        break missingId;
      }

      id = R.id.junheng_state_ll;
      LinearLayout junhengStateLl = ViewBindings.findChildViewById(rootView, id);
      if (junhengStateLl == null) {
        break missingId;
      }

      id = R.id.more_img;
      TextView moreImg = ViewBindings.findChildViewById(rootView, id);
      if (moreImg == null) {
        break missingId;
      }

      // A view with id single_lv that is not a ListView fails with ClassCastException at this
      // assignment.
      id = R.id.single_lv;
      ListView singleLv = ViewBindings.findChildViewById(rootView, id);
      if (singleLv == null) {
        break missingId;
      }

      id = R.id.title_detail;
      TextView titleDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleDetail == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      // Reached only after all 23 lookups returned views; the cast to LinearLayout throws
      // ClassCastException if the root has another type.
      return new ActivityDetailBinding((LinearLayout) rootView, backIv, detailDate,
          detailHotingOnof, detailHotingOnof1, detailHotingOnof11, detailHotingOnofImg,
          detailHotingOnofImg1, detailLoop, detailLoopLl, detailSingleCha, detailSingleMax,
          detailSingleMin, detailSjAh, detailSjAh1, detailSjV, detailSjV1, junhengState,
          junhengStateImg, junhengStateLl, moreImg, singleLv, titleDetail, titleLl);
    }
    // Reached only through break, with id holding the first id that was not found; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
