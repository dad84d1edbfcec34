/*
 * Binds the VIP equity page layout to typed fields. inflate loads the layout and passes its root
 * to bind. bind looks up fifteen child views in a fixed order and throws as soon as one is
 * missing, naming that view. The constructor keeps fifteen fields. The guideline and the subtitle
 * text have to exist for bind to succeed, but no field holds them, and the root ConstraintLayout
 * is stored twice, as root and as contentLayout.
 */
package app.init.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import trade.battery.matrices.ixdezo.R;

public final class VipEquityBinding implements ViewBinding {
   /**
    * When built through bind, this refers to the same object as root, because bind passes the root
    * view for both parameters.
    */
   public final ConstraintLayout contentLayout;
   public final ImageView ivBanner;
   public final ImageView ivCheck;
   public final ImageView ivFinish;
   /**
    * Typed as TextView, bound from R.id.iv_openVip.
    */
   public final TextView ivOpenVip;
   public final NestedScrollView nestContent;
   public final RadioButton rbWxPay;
   /**
    * Bound from R.id.rb_zfb_pay. Together with rbWxPay it sits in the RadioGroup rgPay.
    */
   public final RadioButton zfbPayButton;
   public final RadioGroup rgPay;
   public final RecyclerView rvSummary;
   public final TextView tvContinueSummary;
   /**
    * Bound from R.id.tv_summary. titleText and vipText map to R.id.tv_title and R.id.tv_vip in the
    * same way.
    */
   public final TextView summaryText;
   public final TextView titleText;
   public final TextView vipText;
   public final ConstraintLayout root;

   /**
    * Receives seventeen views and stores fifteen. guide and tvSubTitle are accepted but not kept.
    */
   public VipEquityBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, Guideline guide, ImageView ivBanner, ImageView ivCheck, ImageView ivFinish, TextView ivOpenVip, NestedScrollView nestContent, RadioButton rbWxPay, RadioButton rbZfbPay, RadioGroup rgPay, RecyclerView rvSummary, TextView tvContinueSummary, TextView tvSubTitle, TextView tvSummary, TextView tvTitle, TextView tvVip) {
      this.root = rootView;
      this.contentLayout = contentLayout;
      this.ivBanner = ivBanner;
      this.ivCheck = ivCheck;
      this.ivFinish = ivFinish;
      this.ivOpenVip = ivOpenVip;
      this.nestContent = nestContent;
      this.rbWxPay = rbWxPay;
      this.zfbPayButton = rbZfbPay;
      this.rgPay = rgPay;
      this.rvSummary = rvSummary;
      this.tvContinueSummary = tvContinueSummary;
      this.summaryText = tvSummary;
      this.titleText = tvTitle;
      this.vipText = tvVip;
   }

   /**
    * id is updated before each lookup, so after a null check fails it still holds the ID that was
    * being looked up. For example, if everything up to rb_zfb_pay is found and rg_pay is missing,
    * the exception names rg_pay. Lookups stop at the first missing view, so only one name is ever
    * reported.
    */
   public static VipEquityBinding bind(View view) {
      // The cast runs before any lookup. A root that is not a ConstraintLayout fails with
      // ClassCastException before any ID is checked.
      ConstraintLayout rootView = (ConstraintLayout)view;
      int id = R.id.guide;
      Guideline guide = (Guideline)view.findViewById(id);
      if (guide != null) {
         id = R.id.iv_banner;
         ImageView ivBanner = (ImageView)view.findViewById(id);
         if (ivBanner != null) {
            id = R.id.iv_check;
            ImageView ivCheck = (ImageView)view.findViewById(id);
            if (ivCheck != null) {
               id = R.id.iv_finish;
               ImageView ivFinish = (ImageView)view.findViewById(id);
               if (ivFinish != null) {
                  id = R.id.iv_openVip;
                  TextView ivOpenVip = (TextView)view.findViewById(id);
                  if (ivOpenVip != null) {
                     id = R.id.nest_content;
                     NestedScrollView nestContent = (NestedScrollView)view.findViewById(id);
                     if (nestContent != null) {
                        id = R.id.rb_wx_pay;
                        RadioButton rbWxPay = (RadioButton)view.findViewById(id);
                        if (rbWxPay != null) {
                           id = R.id.rb_zfb_pay;
                           RadioButton rbZfbPay = (RadioButton)view.findViewById(id);
                           if (rbZfbPay != null) {
                              id = R.id.rg_pay;
                              RadioGroup rgPay = (RadioGroup)view.findViewById(id);
                              if (rgPay != null) {
                                 id = R.id.rv_summary;
                                 RecyclerView rvSummary = (RecyclerView)view.findViewById(id);
                                 if (rvSummary != null) {
                                    id = R.id.tv_continueSummary;
                                    TextView tvContinueSummary = (TextView)view.findViewById(id);
                                    if (tvContinueSummary != null) {
                                       id = R.id.tv_sub_title;
                                       TextView tvSubTitle = (TextView)view.findViewById(id);
                                       if (tvSubTitle != null) {
                                          id = R.id.tv_summary;
                                          TextView tvSummary = (TextView)view.findViewById(id);
                                          if (tvSummary != null) {
                                             id = R.id.tv_title;
                                             TextView tvTitle = (TextView)view.findViewById(id);
                                             if (tvTitle != null) {
                                                id = R.id.tv_vip;
                                                TextView tvVip = (TextView)view.findViewById(id);
                                                if (tvVip != null) {
                                                   // rootView is passed twice, once as the root and
                                                   // once as contentLayout.
                                                   return new VipEquityBinding(rootView, rootView, guide, ivBanner, ivCheck, ivFinish, ivOpenVip, nestContent, rbWxPay, rbZfbPay, rgPay, rvSummary, tvContinueSummary, tvSubTitle, tvSummary, tvTitle, tvVip);
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null. getResourceName turns the numeric id into its
      // resource name for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   public static VipEquityBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * The layout is inflated with attachToParent false, so parent only provides layout params, and
    * addView attaches it afterwards. parent must not be null when attachToParent is true.
    */
   public static VipEquityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.cm_ixdezo_vip_equity_activity, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   public ConstraintLayout getRoot() {
      // Returns the same ConstraintLayout that contentLayout holds when the binding came from
      // bind.
      return this.root;
   }
}
