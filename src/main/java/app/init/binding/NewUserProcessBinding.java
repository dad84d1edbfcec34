/*
 * Binds the new-user process screen's layout to typed fields. inflate loads the layout and passes
 * its root to bind. bind looks up sixteen child views in a fixed order and throws as soon as one
 * is missing, naming that view. The constructor keeps twelve of them as fields: the ad container,
 * the status view, the title and the unit text must exist for bind to succeed, but no field holds
 * them. getRoot exposes the ConstraintLayout root for setContentView or a parent.
 */
package app.init.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import defPackage.AnimatedNumberTextView;
import defPackage.SplashCircleProgressView;

import trade.battery.matrices.ixdezo.R;

public final class NewUserProcessBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;
   /**
    * Bound from R.id.btn_action.
    */
   @NonNull
   public final TextView actionButton;
   /**
    * Bound from R.id.circle_porgress.
    */
   @NonNull
   public final SplashCircleProgressView circleProgress;
   @NonNull
   public final View progressView;
   @NonNull
   public final ConstraintLayout sizeContainer;
   @NonNull
   public final TextView tvAfterSize;
   @NonNull
   public final TextView tvCountdown;
   @NonNull
   public final ImageView tvSplashDClose;
   @NonNull
   public final TextView tvSplashDDesc;
   @NonNull
   public final TextView tvSplashDDetecting;
   @NonNull
   public final TextView tvSplashDFlag;
   /**
    * The only size display field, and the only one typed as AnimatedNumberTextView, bound from
    * R.id.tv_splash_d_size.
    */
   @NonNull
   public final AnimatedNumberTextView tvSplashDSize;

   /**
    * Takes all sixteen views that bind found. adContainer, sbgStatus, tvSplashDTitle and
    * tvSplashDUnit are accepted here but not stored.
    */
   public NewUserProcessBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer, @NonNull TextView btnAction, @NonNull SplashCircleProgressView circlePorgress, @NonNull View progressView, @NonNull View sbgStatus, @NonNull ConstraintLayout sizeContainer, @NonNull TextView tvAfterSize, @NonNull TextView tvCountdown, @NonNull ImageView tvSplashDClose, @NonNull TextView tvSplashDDesc, @NonNull TextView tvSplashDDetecting, @NonNull TextView tvSplashDFlag, @NonNull AnimatedNumberTextView tvSplashDSize, @NonNull TextView tvSplashDTitle, @NonNull TextView tvSplashDUnit) {
      this.root = rootView;
      this.actionButton = btnAction;
      this.circleProgress = circlePorgress;
      this.progressView = progressView;
      this.sizeContainer = sizeContainer;
      this.tvAfterSize = tvAfterSize;
      this.tvCountdown = tvCountdown;
      this.tvSplashDClose = tvSplashDClose;
      this.tvSplashDDesc = tvSplashDDesc;
      this.tvSplashDDetecting = tvSplashDDetecting;
      this.tvSplashDFlag = tvSplashDFlag;
      this.tvSplashDSize = tvSplashDSize;
   }

   /**
    * Each lookup runs only if every earlier one succeeded. The first missing view sets missingId,
    * and control drops through to the single throw at the end.
    */
   @NonNull
   public static NewUserProcessBinding bind(@NonNull View view) {
      FrameLayout adContainer = (FrameLayout)view.findViewById(R.id.adContainer);
      // Assigned on every failure path before the throw, so the message names the exact view that
      // was not found.
      int missingId;
      if (adContainer != null) {
         TextView btnAction = (TextView)view.findViewById(R.id.btn_action);
         if (btnAction != null) {
            SplashCircleProgressView circlePorgress = (SplashCircleProgressView)view.findViewById(R.id.circle_porgress);
            if (circlePorgress != null) {
               // Set before the lookup rather than in an else branch. If progress_view is missing,
               // the null check just falls through with missingId already correct.
               missingId = R.id.progress_view;
               View progressView = view.findViewById(missingId);
               if (progressView != null) {
                  View sbgStatus = view.findViewById(R.id.sbg_status);
                  if (sbgStatus != null) {
                     ConstraintLayout sizeContainer = (ConstraintLayout)view.findViewById(R.id.size_container);
                     if (sizeContainer != null) {
                        TextView tvAfterSize = (TextView)view.findViewById(R.id.tv_after_size);
                        if (tvAfterSize != null) {
                           TextView tvCountdown = (TextView)view.findViewById(R.id.tv_countdown);
                           if (tvCountdown != null) {
                              ImageView tvSplashDClose = (ImageView)view.findViewById(R.id.tv_splash_d_close);
                              if (tvSplashDClose != null) {
                                 TextView tvSplashDDesc = (TextView)view.findViewById(R.id.tv_splash_d_desc);
                                 if (tvSplashDDesc != null) {
                                    TextView tvSplashDDetecting = (TextView)view.findViewById(R.id.tv_splash_d_detecting);
                                    if (tvSplashDDetecting != null) {
                                       TextView tvSplashDFlag = (TextView)view.findViewById(R.id.tv_splash_d_flag);
                                       if (tvSplashDFlag != null) {
                                          AnimatedNumberTextView tvSplashDSize = (AnimatedNumberTextView)view.findViewById(R.id.tv_splash_d_size);
                                          if (tvSplashDSize != null) {
                                             TextView tvSplashDTitle = (TextView)view.findViewById(R.id.tv_splash_d_title);
                                             if (tvSplashDTitle != null) {
                                                TextView tvSplashDUnit = (TextView)view.findViewById(R.id.tv_splash_d_unit);
                                                if (tvSplashDUnit != null) {
                                                   // The root is reused as the ConstraintLayout itself,
                                                   // so the view given to bind must be a
                                                   // ConstraintLayout.
                                                   return new NewUserProcessBinding((ConstraintLayout)view, adContainer, btnAction, circlePorgress, progressView, sbgStatus, sizeContainer, tvAfterSize, tvCountdown, tvSplashDClose, tvSplashDDesc, tvSplashDDetecting, tvSplashDFlag, tvSplashDSize, tvSplashDTitle, tvSplashDUnit);
                                                }

                                                // Every other view was found and only
                                                // tv_splash_d_unit is missing. For example, with all
                                                // fifteen earlier lookups non-null, the exception
                                                // reports tv_splash_d_unit.
                                                missingId = R.id.tv_splash_d_unit;
                                             } else {
                                                missingId = R.id.tv_splash_d_title;
                                             }
                                          } else {
                                             missingId = R.id.tv_splash_d_size;
                                          }
                                       } else {
                                          missingId = R.id.tv_splash_d_flag;
                                       }
                                    } else {
                                       missingId = R.id.tv_splash_d_detecting;
                                    }
                                 } else {
                                    missingId = R.id.tv_splash_d_desc;
                                 }
                              } else {
                                 missingId = R.id.tv_splash_d_close;
                              }
                           } else {
                              missingId = R.id.tv_countdown;
                           }
                        } else {
                           missingId = R.id.tv_after_size;
                        }
                     } else {
                        missingId = R.id.size_container;
                     }
                  } else {
                     missingId = R.id.sbg_status;
                  }
               }
            } else {
               missingId = R.id.circle_porgress;
            }
         } else {
            missingId = R.id.btn_action;
         }
      } else {
         missingId = R.id.adContainer;
      }

      // getResourceName turns the numeric ID into its full resource name, so the message reads
      // like "...:id/btn_action" and not just a number.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }

   @NonNull
   public static NewUserProcessBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * The layout is inflated with attachToParent false, so parent only provides layout params, and
    * addView attaches it afterwards. parent must not be null when attachToParent is true. bind
    * runs in both cases, so a missing child throws even after the view was added to parent.
    */
   @NonNull
   public static NewUserProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.cm_ixdezo_activity_new_user_process, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.root;
   }
}
