/*
 * Binds the paid mine fragment layout, whose root is a NestedScrollView. Inflate builds the tree,
 * and bind resolves twelve required children by id, keeping ten of them plus the root as public
 * fields. Both inflate overloads funnel into bind, which stops and throws at the first absent
 * child. A layout edit that drops or renames one of these ids therefore fails here at runtime.
 */
package app.ui.screen.paidmine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import trade.battery.matrices.paidmine.R;

public final class PaidMineFragmentBinding implements ViewBinding {
    public final ImageView avatarImage;
    /**
     * Bound to the view with id joinVipForeverDesc, not an id matching this field name.
     */
    public final QMUIRoundButton vipStatusText;
    public final Button joinVipOrRenew;
    /**
     * Bound to the view with id joinVipOrRenewDesc.
     */
    public final QMUIRoundButton vipInfoContainer;
    public final LinearLayout loginContainer;
    public final RecyclerView optionsRecycler;
    /**
     * Bound to the view with id rights_grid.
     */
    public final RecyclerView rightsRecycler;
    public final NestedScrollView root;
    public final FrameLayout setting;
    public final TextView userNameText;
    public final TextView vipTitleText;

    // The VIP icon and VIP background are required by bind() but not kept as fields.
    public PaidMineFragmentBinding(NestedScrollView nestedScrollView, ImageView imageView, ImageView imageView2, QMUIRoundButton qMUIRoundButton, Button button, QMUIRoundButton qMUIRoundButton2, LinearLayout linearLayout, RecyclerView recyclerView, RecyclerView recyclerView2, FrameLayout frameLayout, TextView textView, ImageView imageView3, TextView textView2) {
        // Parameters arrive in the order bind finds the views; the second ImageView (img_vip) and
        // the third (vip_bg) are accepted but not stored, so the field assignments skip those
        // positions.
        this.root = nestedScrollView;
        this.avatarImage = imageView;
        this.vipStatusText = qMUIRoundButton;
        this.joinVipOrRenew = button;
        this.vipInfoContainer = qMUIRoundButton2;
        this.loginContainer = linearLayout;
        this.optionsRecycler = recyclerView;
        this.rightsRecycler = recyclerView2;
        this.setting = frameLayout;
        this.userNameText = textView;
        this.vipTitleText = textView2;
    }

    @Override
    public NestedScrollView getRoot() {
        return this.root;
    }

    public static PaidMineFragmentBinding inflate(LayoutInflater layoutInflater) {
        // Without a parent, nothing is attached and no parent layout params are applied to the
        // root view.
        return inflate(layoutInflater, null, false);
    }

    public static PaidMineFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false; attachment happens only through addView when z is true,
        // which then requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.cm_paidmine_fragment_paid_mine, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static PaidMineFragmentBinding bind(View view) {
        // i is reassigned before each lookup so the exception below names whichever id was
        // missing; lookups go in a fixed order and stop at the first null, e.g. with vip_bg
        // absent, i is R.id.vip_bg and vip_title is never looked up.
        int i = R.id.avatar_image;
        ImageView imageView = (ImageView) view.findViewById(i);
        if (imageView != null) {
            i = R.id.img_vip;
            ImageView imageView2 = (ImageView) view.findViewById(i);
            if (imageView2 != null) {
                i = R.id.joinVipForeverDesc;
                QMUIRoundButton qMUIRoundButton = (QMUIRoundButton) view.findViewById(i);
                if (qMUIRoundButton != null) {
                    i = R.id.joinVipOrRenew;
                    Button button = (Button) view.findViewById(i);
                    if (button != null) {
                        i = R.id.joinVipOrRenewDesc;
                        QMUIRoundButton qMUIRoundButton2 = (QMUIRoundButton) view.findViewById(i);
                        if (qMUIRoundButton2 != null) {
                            i = R.id.login_container;
                            LinearLayout linearLayout = (LinearLayout) view.findViewById(i);
                            if (linearLayout != null) {
                                i = R.id.options_recycler;
                                RecyclerView recyclerView = (RecyclerView) view.findViewById(i);
                                if (recyclerView != null) {
                                    i = R.id.rights_grid;
                                    RecyclerView recyclerView2 = (RecyclerView) view.findViewById(i);
                                    if (recyclerView2 != null) {
                                        i = R.id.setting;
                                        FrameLayout frameLayout = (FrameLayout) view.findViewById(i);
                                        if (frameLayout != null) {
                                            i = R.id.user_name_text;
                                            TextView textView = (TextView) view.findViewById(i);
                                            if (textView != null) {
                                                i = R.id.vip_bg;
                                                ImageView imageView3 = (ImageView) view.findViewById(i);
                                                if (imageView3 != null) {
                                                    i = R.id.vip_title;
                                                    TextView textView2 = (TextView) view.findViewById(i);
                                                    if (textView2 != null) {
                                                        // The root cast requires the layout's top view to be
                                                        // a NestedScrollView, and each cast above assumes
                                                        // the view type behind its id; a mismatch throws
                                                        // ClassCastException.
                                                        return new PaidMineFragmentBinding((NestedScrollView) view, imageView, imageView2, qMUIRoundButton, button, qMUIRoundButton2, linearLayout, recyclerView, recyclerView2, frameLayout, textView, imageView3, textView2);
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
        // The message carries the package:type/name form of the missing id from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
