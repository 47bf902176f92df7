/*
 * Gives typed access to the views of the activity_main layout. inflate builds the view tree from
 * that layout resource and hands its root to bind. bind looks up twenty-four descendant views by
 * id in a fixed order and passes them, with the root, to the private constructor. A binding exists
 * only once every lookup has succeeded, so none of its fields is ever null. bind also accepts a
 * tree inflated elsewhere, provided its root is a LinearLayout and it holds each id with a
 * matching view type.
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
import com.vellenia.sbs_bms.view.MainItem2View;
import com.vellenia.sbs_bms.view.MainItemTempView;
import com.vellenia.sbs_bms.view.MainItemView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout's outermost view, reachable only through getRoot. bind casts it to LinearLayout, so
   * the root element of activity_main must be a LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bleNameTv;

  @NonNull
  public final ImageView cdMosImg;

  @NonNull
  public final MainItemView detailDate;

  @NonNull
  public final MainItemView detailSingleCha;

  @NonNull
  public final MainItemView detailSingleMax;

  @NonNull
  public final MainItemView detailSingleMin;

  @NonNull
  public final TextView edingA;

  @NonNull
  public final TextView edingV;

  @NonNull
  public final ImageView fdMosImg;

  @NonNull
  public final MainItem2View hotOnof;

  @NonNull
  public final MainItemView itemA;

  @NonNull
  public final MainItemView itemAReal;

  @NonNull
  public final MainItemView itemLoop;

  @NonNull
  public final MainItemView itemV;

  @NonNull
  public final MainItem2View junhengState;

  /**
   * This is an ImageView here, while the protection and setting bindings read the same more_img id
   * as a TextView, so the field type follows each layout and not the id.
   */
  @NonNull
  public final ImageView moreImg;

  @NonNull
  public final MainItem2View protectionOnof;

  @NonNull
  public final ListView singleLv;

  @NonNull
  public final ImageView socIv;

  @NonNull
  public final TextView socValueTv;

  @NonNull
  public final MainItemTempView tempView;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout yibiaoLl;

  /**
   * Private, so instances come only from bind after all lookups pass. The parameter order must
   * match the argument list at the end of bind: neighbouring parameters of the same type, such as
   * the four MainItemView detail views, would swap without a compile error.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull TextView bleNameTv,
      @NonNull ImageView cdMosImg, @NonNull MainItemView detailDate,
      @NonNull MainItemView detailSingleCha, @NonNull MainItemView detailSingleMax,
      @NonNull MainItemView detailSingleMin, @NonNull TextView edingA, @NonNull TextView edingV,
      @NonNull ImageView fdMosImg, @NonNull MainItem2View hotOnof, @NonNull MainItemView itemA,
      @NonNull MainItemView itemAReal, @NonNull MainItemView itemLoop, @NonNull MainItemView itemV,
      @NonNull MainItem2View junhengState, @NonNull ImageView moreImg,
      @NonNull MainItem2View protectionOnof, @NonNull ListView singleLv, @NonNull ImageView socIv,
      @NonNull TextView socValueTv, @NonNull MainItemTempView tempView,
      @NonNull LinearLayout titleLl, @NonNull TextView titleTv, @NonNull LinearLayout yibiaoLl) {
    this.rootView = rootView;
    this.bleNameTv = bleNameTv;
    this.cdMosImg = cdMosImg;
    this.detailDate = detailDate;
    this.detailSingleCha = detailSingleCha;
    this.detailSingleMax = detailSingleMax;
    this.detailSingleMin = detailSingleMin;
    this.edingA = edingA;
    this.edingV = edingV;
    this.fdMosImg = fdMosImg;
    this.hotOnof = hotOnof;
    this.itemA = itemA;
    this.itemAReal = itemAReal;
    this.itemLoop = itemLoop;
    this.itemV = itemV;
    this.junhengState = junhengState;
    this.moreImg = moreImg;
    this.protectionOnof = protectionOnof;
    this.singleLv = singleLv;
    this.socIv = socIv;
    this.socValueTv = socValueTv;
    this.tempView = tempView;
    this.titleLl = titleLl;
    this.titleTv = titleTv;
    this.yibiaoLl = yibiaoLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout instance that bind received, so every field is a descendant of this
    // root.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With a non-null parent, LayoutInflater still builds the
    // root's layout params from that parent but returns the layout's own root instead of the
    // parent, which is the view bind needs; addView below does the attaching when it is asked for.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break out of this labeled block leaves id
    // holding the first id, in this order, that was not found.
    missingId: {
      // findChildViewById returns null when no descendant carries the id. The result is assigned
      // to the declared type, so a view of another type with this id fails with ClassCastException
      // instead of reaching the null check.
      id = R.id.ble_name_tv;
      TextView bleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bleNameTv == null) {
        break missingId;
      }

      // Example: if only cd_mos_img is absent, the ble_name_tv check passes, id becomes
      // R.id.cd_mos_img, the lookup returns null and the break skips every later lookup.
      id = R.id.cd_mos_img;
      ImageView cdMosImg = ViewBindings.findChildViewById(rootView, id);
      if (cdMosImg == null) {
        break missingId;
      }

      id = R.id.detail_date;
      MainItemView detailDate = ViewBindings.findChildViewById(rootView, id);
      if (detailDate == null) {
        break missingId;
      }

      id = R.id.detail_single_cha;
      MainItemView detailSingleCha = ViewBindings.findChildViewById(rootView, id);
      if (detailSingleCha == null) {
        break missingId;
      }

      id = R.id.detail_single_max;
      MainItemView detailSingleMax = ViewBindings.findChildViewById(rootView, id);
      if (detailSingleMax == null) {
        break missingId;
      }

      id = R.id.detail_single_min;
      MainItemView detailSingleMin = ViewBindings.findChildViewById(rootView, id);
      if (detailSingleMin == null) {
        break missingId;
      }

      id = R.id.eding_a;
      TextView edingA = ViewBindings.findChildViewById(rootView, id);
      if (edingA == null) {
        break missingId;
      }

      id = R.id.eding_v;
      TextView edingV = ViewBindings.findChildViewById(rootView, id);
      if (edingV == null) {
        break missingId;
      }

      id = R.id.fd_mos_img;
      ImageView fdMosImg = ViewBindings.findChildViewById(rootView, id);
      if (fdMosImg == null) {
        break missingId;
      }

      id = R.id.hot_onof;
      MainItem2View hotOnof = ViewBindings.findChildViewById(rootView, id);
      if (hotOnof == null) {
        break missingId;
      }

      id = R.id.item_a;
      MainItemView itemA = ViewBindings.findChildViewById(rootView, id);
      if (itemA == null) {
        break missingId;
      }

      id = R.id.item_a_real;
      MainItemView itemAReal = ViewBindings.findChildViewById(rootView, id);
      if (itemAReal == null) {
        break missingId;
      }

      id = R.id.item_loop;
      MainItemView itemLoop = ViewBindings.findChildViewById(rootView, id);
      if (itemLoop == null) {
        break missingId;
      }

      id = R.id.item_v;
      MainItemView itemV = ViewBindings.findChildViewById(rootView, id);
      if (itemV == null) {
        break missingId;
      }

      id = R.id.junheng_state;
      MainItem2View junhengState = ViewBindings.findChildViewById(rootView, id);
      if (junhengState == null) {
        break missingId;
      }

      id = R.id.more_img;
      ImageView moreImg = ViewBindings.findChildViewById(rootView, id);
      if (moreImg == null) {
        break missingId;
      }

      id = R.id.protection_onof;
      MainItem2View protectionOnof = ViewBindings.findChildViewById(rootView, id);
      if (protectionOnof == null) {
        break missingId;
      }

      id = R.id.single_lv;
      ListView singleLv = ViewBindings.findChildViewById(rootView, id);
      if (singleLv == null) {
        break missingId;
      }

      id = R.id.soc_iv;
      ImageView socIv = ViewBindings.findChildViewById(rootView, id);
      if (socIv == null) {
        break missingId;
      }

      id = R.id.soc_value_tv;
      TextView socValueTv = ViewBindings.findChildViewById(rootView, id);
      if (socValueTv == null) {
        break missingId;
      }

      id = R.id.temp_view;
      MainItemTempView tempView = ViewBindings.findChildViewById(rootView, id);
      if (tempView == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.yibiao_ll;
      LinearLayout yibiaoLl = ViewBindings.findChildViewById(rootView, id);
      if (yibiaoLl == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null. The cast comes after them, so
      // a root that is not a LinearLayout still fails here with ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, bleNameTv, cdMosImg, detailDate,
          detailSingleCha, detailSingleMax, detailSingleMin, edingA, edingV, fdMosImg, hotOnof,
          itemA, itemAReal, itemLoop, itemV, junhengState, moreImg, protectionOnof, singleLv,
          socIv, socValueTv, tempView, titleLl, titleTv, yibiaoLl);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name,
    // of the form package:id/entry, so the message names the missing view rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a partly bound object; code
    // that wants to cope with a missing view has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
