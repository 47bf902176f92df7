/*
 * Binds the children of the activity_main1 layout to typed, final fields so callers can reach each
 * view without their own lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up 42 child ids in a fixed order. If every lookup succeeds it builds one holder whose root is
 * the layout's LinearLayout; otherwise it throws, naming the first id that was not found. The
 * fields are set once in the private constructor, so a binding reflects the view tree as it was
 * when bind ran.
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
import com.vellenia.sbs_bms.view.TableItemView;

/**
 * Instances come only from bind, because the constructor is private, and a finished instance has
 * every field filled.
 */
public final class ActivityMain1Binding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout; a root of any other class fails with a
   * ClassCastException at the constructor call, not with the missing-id exception.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bleNameTv;

  @NonNull
  public final ImageView cdMosImg;

  @NonNull
  public final TextView detailDate;

  @NonNull
  public final TextView detailHotingOnof;

  @NonNull
  public final ImageView detailHotingOnofImg;

  @NonNull
  public final LinearLayout detailLl;

  @NonNull
  public final TextView detailSingleCha;

  @NonNull
  public final TextView detailSingleMax;

  @NonNull
  public final TextView detailSingleMin;

  @NonNull
  public final TextView detailSjV;

  @NonNull
  public final ImageView fdMosImg;

  /**
   * The lookup for this field is generic and its type is taken from the assignment, so if item_a
   * names a view that is not a TableItemView, bind fails with a ClassCastException rather than
   * returning null.
   */
  @NonNull
  public final TableItemView itemA;

  @NonNull
  public final TableItemView itemAReal;

  @NonNull
  public final TextView itemAh;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TableItemView itemLoop;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final LinearLayout itemT1;

  @NonNull
  public final LinearLayout itemT2;

  @NonNull
  public final LinearLayout itemT3;

  @NonNull
  public final LinearLayout itemT4;

  @NonNull
  public final TableItemView itemV;

  @NonNull
  public final LinearLayout jiaozhunLl;

  @NonNull
  public final TextView junhengState;

  @NonNull
  public final ImageView junhengStateImg;

  @NonNull
  public final LinearLayout junhengStateLl;

  @NonNull
  public final ImageView moreImg;

  @NonNull
  public final ImageView protectionOnofImg;

  /**
   * Only the ListView reference is held here; the binding sets no adapter or items, so the caller
   * must supply them.
   */
  @NonNull
  public final ListView singleLv;

  @NonNull
  public final ImageView socIv;

  @NonNull
  public final TextView socValueTv;

  @NonNull
  public final LinearLayout table111;

  @NonNull
  public final LinearLayout table1111;

  @NonNull
  public final LinearLayout tableLl;

  @NonNull
  public final LinearLayout tempLl;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvT1;

  @NonNull
  public final TextView tvT2;

  @NonNull
  public final TextView tvT3;

  @NonNull
  public final TextView tvT4;

  @NonNull
  public final LinearLayout yibiaoLl;

  /**
   * Arguments are stored in declaration order; many share a type, so swapping two of them in the
   * call from bind would still compile but wire the wrong view to a field.
   */
  private ActivityMain1Binding(@NonNull LinearLayout rootView, @NonNull TextView bleNameTv,
      @NonNull ImageView cdMosImg, @NonNull TextView detailDate, @NonNull TextView detailHotingOnof,
      @NonNull ImageView detailHotingOnofImg, @NonNull LinearLayout detailLl,
      @NonNull TextView detailSingleCha, @NonNull TextView detailSingleMax,
      @NonNull TextView detailSingleMin, @NonNull TextView detailSjV, @NonNull ImageView fdMosImg,
      @NonNull TableItemView itemA, @NonNull TableItemView itemAReal, @NonNull TextView itemAh,
      @NonNull ImageView itemImg, @NonNull TableItemView itemLoop, @NonNull TextView itemName,
      @NonNull LinearLayout itemT1, @NonNull LinearLayout itemT2, @NonNull LinearLayout itemT3,
      @NonNull LinearLayout itemT4, @NonNull TableItemView itemV, @NonNull LinearLayout jiaozhunLl,
      @NonNull TextView junhengState, @NonNull ImageView junhengStateImg,
      @NonNull LinearLayout junhengStateLl, @NonNull ImageView moreImg,
      @NonNull ImageView protectionOnofImg, @NonNull ListView singleLv, @NonNull ImageView socIv,
      @NonNull TextView socValueTv, @NonNull LinearLayout table111,
      @NonNull LinearLayout table1111, @NonNull LinearLayout tableLl, @NonNull LinearLayout tempLl,
      @NonNull LinearLayout titleLl, @NonNull TextView titleTv, @NonNull TextView tvT1,
      @NonNull TextView tvT2, @NonNull TextView tvT3, @NonNull TextView tvT4,
      @NonNull LinearLayout yibiaoLl) {
    this.rootView = rootView;
    this.bleNameTv = bleNameTv;
    this.cdMosImg = cdMosImg;
    this.detailDate = detailDate;
    this.detailHotingOnof = detailHotingOnof;
    this.detailHotingOnofImg = detailHotingOnofImg;
    this.detailLl = detailLl;
    this.detailSingleCha = detailSingleCha;
    this.detailSingleMax = detailSingleMax;
    this.detailSingleMin = detailSingleMin;
    this.detailSjV = detailSjV;
    this.fdMosImg = fdMosImg;
    this.itemA = itemA;
    this.itemAReal = itemAReal;
    this.itemAh = itemAh;
    this.itemImg = itemImg;
    this.itemLoop = itemLoop;
    this.itemName = itemName;
    this.itemT1 = itemT1;
    this.itemT2 = itemT2;
    this.itemT3 = itemT3;
    this.itemT4 = itemT4;
    this.itemV = itemV;
    this.jiaozhunLl = jiaozhunLl;
    this.junhengState = junhengState;
    this.junhengStateImg = junhengStateImg;
    this.junhengStateLl = junhengStateLl;
    this.moreImg = moreImg;
    this.protectionOnofImg = protectionOnofImg;
    this.singleLv = singleLv;
    this.socIv = socIv;
    this.socValueTv = socValueTv;
    this.table111 = table111;
    this.table1111 = table1111;
    this.tableLl = tableLl;
    this.tempLl = tempLl;
    this.titleLl = titleLl;
    this.titleTv = titleTv;
    this.tvT1 = tvT1;
    this.tvT2 = tvT2;
    this.tvT3 = tvT3;
    this.tvT4 = tvT4;
    this.yibiaoLl = yibiaoLl;
  }

  /**
   * Returns the same object each time; callers hand it to setContentView or to a parent, and the
   * binding does not track where it ends up.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root against a parent, and the
   * returned tree is not attached anywhere.
   */
  @NonNull
  public static ActivityMain1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; with a null parent, the addView call
   * below throws a NullPointerException.
   */
  @NonNull
  public static ActivityMain1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that inflate returns the layout's own root and not the parent. The
    // parent is still passed so the root gets layout params built for that parent.
    View root = inflater.inflate(R.layout.activity_main1, parent, false);
    if (attachToParent) {
      // addView places the root after any existing children of the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be the root of an activity_main1 tree, because the ids are searched only among
   * its children and their descendants.
   */
  @NonNull
  public static ActivityMain1Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // Every failed lookup breaks out with id still holding the failing id. The only exit that
    // skips the throw below is the return at the end of the block, so reaching the throw always
    // means some lookup failed.
    missingId: {
      id = R.id.ble_name_tv;
      // findChildViewById does not test the root itself, only its children and their subtrees; a
      // root that is not a ViewGroup makes the first lookup return null, and bind throws for
      // ble_name_tv.
      TextView bleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bleNameTv == null) {
        break missingId;
      }

      id = R.id.cd_mos_img;
      ImageView cdMosImg = ViewBindings.findChildViewById(rootView, id);
      if (cdMosImg == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so only the first gap is reported. If ble_name_tv and
      // cd_mos_img are found but detail_date is absent, id holds R.id.detail_date when the break
      // fires, and later ids such as detail_ll are never checked.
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

      id = R.id.detail_hoting_onof_img;
      ImageView detailHotingOnofImg = ViewBindings.findChildViewById(rootView, id);
      if (detailHotingOnofImg == null) {
        break missingId;
      }

      id = R.id.detail_ll;
      LinearLayout detailLl = ViewBindings.findChildViewById(rootView, id);
      if (detailLl == null) {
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

      id = R.id.detail_sj_v;
      TextView detailSjV = ViewBindings.findChildViewById(rootView, id);
      if (detailSjV == null) {
        break missingId;
      }

      id = R.id.fd_mos_img;
      ImageView fdMosImg = ViewBindings.findChildViewById(rootView, id);
      if (fdMosImg == null) {
        break missingId;
      }

      // The found view is kept in a local until every lookup has succeeded; a failure later on
      // discards it, and nothing is stored on a failed bind.
      id = R.id.item_a;
      TableItemView itemA = ViewBindings.findChildViewById(rootView, id);
      if (itemA == null) {
        break missingId;
      }

      id = R.id.item_a_real;
      TableItemView itemAReal = ViewBindings.findChildViewById(rootView, id);
      if (itemAReal == null) {
        break missingId;
      }

      id = R.id.item_ah;
      TextView itemAh = ViewBindings.findChildViewById(rootView, id);
      if (itemAh == null) {
        break missingId;
      }

      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_loop;
      TableItemView itemLoop = ViewBindings.findChildViewById(rootView, id);
      if (itemLoop == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_t1;
      LinearLayout itemT1 = ViewBindings.findChildViewById(rootView, id);
      if (itemT1 == null) {
        break missingId;
      }

      id = R.id.item_t2;
      LinearLayout itemT2 = ViewBindings.findChildViewById(rootView, id);
      if (itemT2 == null) {
        break missingId;
      }

      id = R.id.item_t3;
      LinearLayout itemT3 = ViewBindings.findChildViewById(rootView, id);
      if (itemT3 == null) {
        break missingId;
      }

      id = R.id.item_t4;
      LinearLayout itemT4 = ViewBindings.findChildViewById(rootView, id);
      if (itemT4 == null) {
        break missingId;
      }

      id = R.id.item_v;
      TableItemView itemV = ViewBindings.findChildViewById(rootView, id);
      if (itemV == null) {
        break missingId;
      }

      id = R.id.jiaozhun_ll;
      LinearLayout jiaozhunLl = ViewBindings.findChildViewById(rootView, id);
      if (jiaozhunLl == null) {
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
      ImageView moreImg = ViewBindings.findChildViewById(rootView, id);
      if (moreImg == null) {
        break missingId;
      }

      id = R.id.protection_onof_img;
      ImageView protectionOnofImg = ViewBindings.findChildViewById(rootView, id);
      if (protectionOnofImg == null) {
        break missingId;
      }

      // This lookup only checks that a view with this id exists and has a compatible type; how it
      // is filled is left to the caller.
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

      // Underscores are dropped when forming field names, so table_11_1 becomes table111 here and
      // table_11_1_1 below becomes table1111; the two stay distinct fields because their resource
      // ids differ.
      id = R.id.table_11_1;
      LinearLayout table111 = ViewBindings.findChildViewById(rootView, id);
      if (table111 == null) {
        break missingId;
      }

      id = R.id.table_11_1_1;
      LinearLayout table1111 = ViewBindings.findChildViewById(rootView, id);
      if (table1111 == null) {
        break missingId;
      }

      id = R.id.table_ll;
      LinearLayout tableLl = ViewBindings.findChildViewById(rootView, id);
      if (tableLl == null) {
        break missingId;
      }

      id = R.id.temp_ll;
      LinearLayout tempLl = ViewBindings.findChildViewById(rootView, id);
      if (tempLl == null) {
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

      id = R.id.tv_t1;
      TextView tvT1 = ViewBindings.findChildViewById(rootView, id);
      if (tvT1 == null) {
        break missingId;
      }

      id = R.id.tv_t2;
      TextView tvT2 = ViewBindings.findChildViewById(rootView, id);
      if (tvT2 == null) {
        break missingId;
      }

      id = R.id.tv_t3;
      TextView tvT3 = ViewBindings.findChildViewById(rootView, id);
      if (tvT3 == null) {
        break missingId;
      }

      id = R.id.tv_t4;
      TextView tvT4 = ViewBindings.findChildViewById(rootView, id);
      if (tvT4 == null) {
        break missingId;
      }

      // This is the 42nd and last lookup; once it succeeds, the block can no longer break, and the
      // constructor call below always runs.
      id = R.id.yibiao_ll;
      LinearLayout yibiaoLl = ViewBindings.findChildViewById(rootView, id);
      if (yibiaoLl == null) {
        break missingId;
      }

      // Each local passed here was checked against null above, which is what makes the @NonNull
      // annotations on the fields hold.
      return new ActivityMain1Binding((LinearLayout) rootView, bleNameTv, cdMosImg, detailDate,
          detailHotingOnof, detailHotingOnofImg, detailLl, detailSingleCha, detailSingleMax,
          detailSingleMin, detailSjV, fdMosImg, itemA, itemAReal, itemAh, itemImg, itemLoop,
          itemName, itemT1, itemT2, itemT3, itemT4, itemV, jiaozhunLl, junhengState,
          junhengStateImg, junhengStateLl, moreImg, protectionOnofImg, singleLv, socIv, socValueTv,
          table111, table1111, tableLl, tempLl, titleLl, titleTv, tvT1, tvT2, tvT3, tvT4,
          yibiaoLl);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, for
    // example ending in id/detail_date, so the message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown after the labeled block ends, so no partly built binding is ever
    // returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
