/*
 * Wraps the activity_setting layout so that its views can be reached as typed fields instead of
 * through repeated id lookups. Either inflate overload inflates the layout and passes the root to
 * bind; bind can also be called on a view already inflated from that layout. bind looks up every
 * child id in a fixed order and builds the object only when all of them are found, so the private
 * constructor is reached only through bind. The root must be a LinearLayout, and getRoot hands it
 * back to the caller.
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
import com.vellenia.sbs_bms.view.SettingItemView;

/**
 * Holds one final reference per looked-up view plus the root. They are set once in the constructor
 * and never reassigned, so they stay tied to the hierarchy that was bound even if that hierarchy
 * is later detached or replaced.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Private so that the root is reached only through getRoot, which returns it with its concrete
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null on any constructed instance, because bind throws before
   * construction whenever a lookup yields null.
   */
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout cdItemsLl;

  @NonNull
  public final ImageView cdSettingIv;

  @NonNull
  public final LinearLayout cdSettingLl;

  @NonNull
  public final LinearLayout fdItemsLl;

  @NonNull
  public final ImageView fdSettingIv;

  @NonNull
  public final LinearLayout fdSettingLl;

  @NonNull
  public final LinearLayout gjItemsLl;

  @NonNull
  public final ImageView gjSettingIv;

  @NonNull
  public final LinearLayout gjSettingLl;

  /**
   * From here through itemJhOpenYc, each of the 24 fields is a SettingItemView. bind assigns each
   * lookup result to that type, so a view of another class under one of these ids throws
   * ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final SettingItemView itemAhCm;

  @NonNull
  public final SettingItemView itemAhSj;

  @NonNull
  public final SettingItemView itemCdHighHfT;

  @NonNull
  public final SettingItemView itemCdHighT;

  @NonNull
  public final SettingItemView itemCdLowHfT;

  @NonNull
  public final SettingItemView itemCdLowT;

  @NonNull
  public final SettingItemView itemFdHighHfT;

  @NonNull
  public final SettingItemView itemFdHighT;

  @NonNull
  public final SettingItemView itemFdLowHfT;

  @NonNull
  public final SettingItemView itemFdLowT;

  @NonNull
  public final SettingItemView itemGcGroupHfV;

  @NonNull
  public final SettingItemView itemGcGroupV;

  @NonNull
  public final SettingItemView itemGcSingleHfV;

  @NonNull
  public final SettingItemView itemGcSingleV;

  @NonNull
  public final SettingItemView itemGfGroupHfV;

  @NonNull
  public final SettingItemView itemGfGroupV;

  @NonNull
  public final SettingItemView itemGfSingleHfV;

  @NonNull
  public final SettingItemView itemGfSingleV;

  @NonNull
  public final SettingItemView itemGjFullA;

  @NonNull
  public final SettingItemView itemGjHighV;

  @NonNull
  public final SettingItemView itemGjLowV;

  @NonNull
  public final SettingItemView itemGjSjV;

  @NonNull
  public final SettingItemView itemJhOpenV;

  @NonNull
  public final SettingItemView itemJhOpenYc;

  /**
   * Typed TextView: bind casts the view found under more_img to TextView, so the layout must hold
   * a TextView or a subclass there.
   */
  @NonNull
  public final TextView moreImg;

  @NonNull
  public final LinearLayout titleLl;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The parameters follow the same order as the fields and as the lookups in bind.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull LinearLayout cdItemsLl, @NonNull ImageView cdSettingIv,
      @NonNull LinearLayout cdSettingLl, @NonNull LinearLayout fdItemsLl,
      @NonNull ImageView fdSettingIv, @NonNull LinearLayout fdSettingLl,
      @NonNull LinearLayout gjItemsLl, @NonNull ImageView gjSettingIv,
      @NonNull LinearLayout gjSettingLl, @NonNull SettingItemView itemAhCm,
      @NonNull SettingItemView itemAhSj, @NonNull SettingItemView itemCdHighHfT,
      @NonNull SettingItemView itemCdHighT, @NonNull SettingItemView itemCdLowHfT,
      @NonNull SettingItemView itemCdLowT, @NonNull SettingItemView itemFdHighHfT,
      @NonNull SettingItemView itemFdHighT, @NonNull SettingItemView itemFdLowHfT,
      @NonNull SettingItemView itemFdLowT, @NonNull SettingItemView itemGcGroupHfV,
      @NonNull SettingItemView itemGcGroupV, @NonNull SettingItemView itemGcSingleHfV,
      @NonNull SettingItemView itemGcSingleV, @NonNull SettingItemView itemGfGroupHfV,
      @NonNull SettingItemView itemGfGroupV, @NonNull SettingItemView itemGfSingleHfV,
      @NonNull SettingItemView itemGfSingleV, @NonNull SettingItemView itemGjFullA,
      @NonNull SettingItemView itemGjHighV, @NonNull SettingItemView itemGjLowV,
      @NonNull SettingItemView itemGjSjV, @NonNull SettingItemView itemJhOpenV,
      @NonNull SettingItemView itemJhOpenYc, @NonNull TextView moreImg,
      @NonNull LinearLayout titleLl) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.cdItemsLl = cdItemsLl;
    this.cdSettingIv = cdSettingIv;
    this.cdSettingLl = cdSettingLl;
    this.fdItemsLl = fdItemsLl;
    this.fdSettingIv = fdSettingIv;
    this.fdSettingLl = fdSettingLl;
    this.gjItemsLl = gjItemsLl;
    this.gjSettingIv = gjSettingIv;
    this.gjSettingLl = gjSettingLl;
    this.itemAhCm = itemAhCm;
    this.itemAhSj = itemAhSj;
    this.itemCdHighHfT = itemCdHighHfT;
    this.itemCdHighT = itemCdHighT;
    this.itemCdLowHfT = itemCdLowHfT;
    this.itemCdLowT = itemCdLowT;
    this.itemFdHighHfT = itemFdHighHfT;
    this.itemFdHighT = itemFdHighT;
    this.itemFdLowHfT = itemFdLowHfT;
    this.itemFdLowT = itemFdLowT;
    this.itemGcGroupHfV = itemGcGroupHfV;
    this.itemGcGroupV = itemGcGroupV;
    this.itemGcSingleHfV = itemGcSingleHfV;
    this.itemGcSingleV = itemGcSingleV;
    this.itemGfGroupHfV = itemGfGroupHfV;
    this.itemGfGroupV = itemGfGroupV;
    this.itemGfSingleHfV = itemGfSingleHfV;
    this.itemGfSingleV = itemGfSingleV;
    this.itemGjFullA = itemGjFullA;
    this.itemGjHighV = itemGjHighV;
    this.itemGjLowV = itemGjLowV;
    this.itemGjSjV = itemGjSjV;
    this.itemJhOpenV = itemJhOpenV;
    this.itemJhOpenYc = itemJhOpenYc;
    this.moreImg = moreImg;
    this.titleLl = titleLl;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, which holds because bind casts the root
   * to LinearLayout before it constructs the object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from the layout file until it is
   * added to a container.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is used by the inflater only to build the root's LayoutParams from the layout
   * file; attaching happens separately below. When attachToParent is true, parent must be
   * non-null.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return parent rather than this
    // layout's root. bind would then search the wrong view and cast parent to LinearLayout.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // Adding by hand keeps root as the value passed to bind. With a null parent, this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // If an id is missing, bind throws after root may already have been added to parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere. rootView must be the LinearLayout at the top of
   * activity_setting, or the cast before construction throws ClassCastException, but only after
   * all lookups succeed.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Lookups run alphabetically by id, so only the first absent one is reported. If both back_iv
    // and title_ll are missing, the message names back_iv and title_ll is never checked.
    missingId: {
      id = R.id.back_iv;
      // findChildViewById returns null when the id is not found in rootView's hierarchy. Its
      // generic result is cast to ImageView at assignment, so a view of another class throws
      // rather than yielding null.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.cd_items_ll;
      LinearLayout cdItemsLl = ViewBindings.findChildViewById(rootView, id);
      if (cdItemsLl == null) {
        break missingId;
      }

      id = R.id.cd_setting_iv;
      ImageView cdSettingIv = ViewBindings.findChildViewById(rootView, id);
      if (cdSettingIv == null) {
        break missingId;
      }

      id = R.id.cd_setting_ll;
      LinearLayout cdSettingLl = ViewBindings.findChildViewById(rootView, id);
      if (cdSettingLl == null) {
        break missingId;
      }

      id = R.id.fd_items_ll;
      LinearLayout fdItemsLl = ViewBindings.findChildViewById(rootView, id);
      if (fdItemsLl == null) {
        break missingId;
      }

      id = R.id.fd_setting_iv;
      ImageView fdSettingIv = ViewBindings.findChildViewById(rootView, id);
      if (fdSettingIv == null) {
        break missingId;
      }

      id = R.id.fd_setting_ll;
      LinearLayout fdSettingLl = ViewBindings.findChildViewById(rootView, id);
      if (fdSettingLl == null) {
        break missingId;
      }

      id = R.id.gj_items_ll;
      LinearLayout gjItemsLl = ViewBindings.findChildViewById(rootView, id);
      if (gjItemsLl == null) {
        break missingId;
      }

      id = R.id.gj_setting_iv;
      ImageView gjSettingIv = ViewBindings.findChildViewById(rootView, id);
      if (gjSettingIv == null) {
        break missingId;
      }

      id = R.id.gj_setting_ll;
      LinearLayout gjSettingLl = ViewBindings.findChildViewById(rootView, id);
      if (gjSettingLl == null) {
        break missingId;
      }

      // First of the SettingItemView lookups. Like the ones above, each of them leaves the block
      // on null, so any later ids stay unchecked.
      id = R.id.item_ah_cm;
      SettingItemView itemAhCm = ViewBindings.findChildViewById(rootView, id);
      if (itemAhCm == null) {
        break missingId;
      }

      id = R.id.item_ah_sj;
      SettingItemView itemAhSj = ViewBindings.findChildViewById(rootView, id);
      if (itemAhSj == null) {
        break missingId;
      }

      id = R.id.item_cd_high_hf_t;
      SettingItemView itemCdHighHfT = ViewBindings.findChildViewById(rootView, id);
      if (itemCdHighHfT == null) {
        break missingId;
      }

      id = R.id.item_cd_high_t;
      SettingItemView itemCdHighT = ViewBindings.findChildViewById(rootView, id);
      if (itemCdHighT == null) {
        break missingId;
      }

      id = R.id.item_cd_low_hf_t;
      SettingItemView itemCdLowHfT = ViewBindings.findChildViewById(rootView, id);
      if (itemCdLowHfT == null) {
        break missingId;
      }

      id = R.id.item_cd_low_t;
      SettingItemView itemCdLowT = ViewBindings.findChildViewById(rootView, id);
      if (itemCdLowT == null) {
        break missingId;
      }

      id = R.id.item_fd_high_hf_t;
      SettingItemView itemFdHighHfT = ViewBindings.findChildViewById(rootView, id);
      if (itemFdHighHfT == null) {
        break missingId;
      }

      id = R.id.item_fd_high_t;
      SettingItemView itemFdHighT = ViewBindings.findChildViewById(rootView, id);
      if (itemFdHighT == null) {
        break missingId;
      }

      id = R.id.item_fd_low_hf_t;
      SettingItemView itemFdLowHfT = ViewBindings.findChildViewById(rootView, id);
      if (itemFdLowHfT == null) {
        break missingId;
      }

      id = R.id.item_fd_low_t;
      SettingItemView itemFdLowT = ViewBindings.findChildViewById(rootView, id);
      if (itemFdLowT == null) {
        break missingId;
      }

      id = R.id.item_gc_group_hf_v;
      SettingItemView itemGcGroupHfV = ViewBindings.findChildViewById(rootView, id);
      if (itemGcGroupHfV == null) {
        break missingId;
      }

      id = R.id.item_gc_group_v;
      SettingItemView itemGcGroupV = ViewBindings.findChildViewById(rootView, id);
      if (itemGcGroupV == null) {
        break missingId;
      }

      id = R.id.item_gc_single_hf_v;
      SettingItemView itemGcSingleHfV = ViewBindings.findChildViewById(rootView, id);
      if (itemGcSingleHfV == null) {
        break missingId;
      }

      id = R.id.item_gc_single_v;
      SettingItemView itemGcSingleV = ViewBindings.findChildViewById(rootView, id);
      if (itemGcSingleV == null) {
        break missingId;
      }

      id = R.id.item_gf_group_hf_v;
      SettingItemView itemGfGroupHfV = ViewBindings.findChildViewById(rootView, id);
      if (itemGfGroupHfV == null) {
        break missingId;
      }

      id = R.id.item_gf_group_v;
      SettingItemView itemGfGroupV = ViewBindings.findChildViewById(rootView, id);
      if (itemGfGroupV == null) {
        break missingId;
      }

      id = R.id.item_gf_single_hf_v;
      SettingItemView itemGfSingleHfV = ViewBindings.findChildViewById(rootView, id);
      if (itemGfSingleHfV == null) {
        break missingId;
      }

      id = R.id.item_gf_single_v;
      SettingItemView itemGfSingleV = ViewBindings.findChildViewById(rootView, id);
      if (itemGfSingleV == null) {
        break missingId;
      }

      id = R.id.item_gj_full_a;
      SettingItemView itemGjFullA = ViewBindings.findChildViewById(rootView, id);
      if (itemGjFullA == null) {
        break missingId;
      }

      id = R.id.item_gj_high_v;
      SettingItemView itemGjHighV = ViewBindings.findChildViewById(rootView, id);
      if (itemGjHighV == null) {
        break missingId;
      }

      id = R.id.item_gj_low_v;
      SettingItemView itemGjLowV = ViewBindings.findChildViewById(rootView, id);
      if (itemGjLowV == null) {
        break missingId;
      }

      id = R.id.item_gj_sj_v;
      SettingItemView itemGjSjV = ViewBindings.findChildViewById(rootView, id);
      if (itemGjSjV == null) {
        break missingId;
      }

      id = R.id.item_jh_open_v;
      SettingItemView itemJhOpenV = ViewBindings.findChildViewById(rootView, id);
      if (itemJhOpenV == null) {
        break missingId;
      }

      id = R.id.item_jh_open_yc;
      SettingItemView itemJhOpenYc = ViewBindings.findChildViewById(rootView, id);
      if (itemJhOpenYc == null) {
        break missingId;
      }

      id = R.id.more_img;
      TextView moreImg = ViewBindings.findChildViewById(rootView, id);
      if (moreImg == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      // Reached only after all 36 lookups returned non-null. The root's class is checked by this
      // cast, last, after every child was found.
      return new ActivitySettingBinding((LinearLayout) rootView, backIv, cdItemsLl, cdSettingIv,
          cdSettingLl, fdItemsLl, fdSettingIv, fdSettingLl, gjItemsLl, gjSettingIv, gjSettingLl,
          itemAhCm, itemAhSj, itemCdHighHfT, itemCdHighT, itemCdLowHfT, itemCdLowT, itemFdHighHfT,
          itemFdHighT, itemFdLowHfT, itemFdLowT, itemGcGroupHfV, itemGcGroupV, itemGcSingleHfV,
          itemGcSingleV, itemGfGroupHfV, itemGfGroupV, itemGfSingleHfV, itemGfSingleV, itemGjFullA,
          itemGjHighV, itemGjLowV, itemGjSjV, itemJhOpenV, itemJhOpenYc, moreImg, titleLl);
    }
    // Reached only through a break, when id holds the first missing view. getResourceName gives
    // the full package:type/entry name, for example one ending in id/cd_setting_iv when that view
    // is absent. It throws Resources.NotFoundException if id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException carrying that name instead of returning
    // null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
