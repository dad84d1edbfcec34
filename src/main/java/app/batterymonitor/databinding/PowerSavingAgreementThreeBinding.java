/*
 * View binding for the third power-saving agreement layout. bind looks up four ConstraintLayout
 * sections, a close icon, a phone image and the agree text, and builds the binding only if all
 * seven exist. The constructor keeps the root, the close icon and the agree text. inflate creates
 * the layout and routes it through bind, so an incomplete layout never yields a binding.
 */
package app.batterymonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import trade.battery.matrices.batterymonitor.R;

public final class PowerSavingAgreementThreeBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView closeIcon;

    public final TextView agreeThree;

    /**
     * Receives all seven looked-up views so the signature mirrors bind, but clFirst, clHint,
     * clThree, clTwo and ivPhone are not stored.
     */
    public PowerSavingAgreementThreeBinding(ConstraintLayout rootView,
                                             ConstraintLayout clFirst, ConstraintLayout clHint, ConstraintLayout clThree,
                                             ConstraintLayout clTwo, ImageView closeIcon, ImageView ivPhone, TextView agreeThree) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.agreeThree = agreeThree;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PowerSavingAgreementThreeBinding bind(View rootView) {
        int id;
        // Lookups go cl_first, cl_hint, cl_three, cl_two, iv_close, iv_phone, tv_agree_three. The
        // first null stops the chain with id still set to that ID, so a missing iv_phone, for
        // example, gives a message built from getResourceName of R.id.iv_phone.
        missingId:
        {
            id = R.id.cl_first;
            ConstraintLayout clFirst = (ConstraintLayout) rootView.findViewById(id);
            if (clFirst != null) {
                id = R.id.cl_hint;
                ConstraintLayout clHint = (ConstraintLayout) rootView.findViewById(id);
                if (clHint != null) {
                    id = R.id.cl_three;
                    ConstraintLayout clThree = (ConstraintLayout) rootView.findViewById(id);
                    if (clThree != null) {
                        id = R.id.cl_two;
                        ConstraintLayout clTwo = (ConstraintLayout) rootView.findViewById(id);
                        if (clTwo != null) {
                            id = R.id.iv_close;
                            ImageView closeIcon = (ImageView) rootView.findViewById(id);
                            if (closeIcon != null) {
                                id = R.id.iv_phone;
                                ImageView ivPhone = (ImageView) rootView.findViewById(id);
                                if (ivPhone != null) {
                                    id = R.id.tv_agree_three;
                                    TextView agreeThree = (TextView) rootView.findViewById(id);
                                    if (agreeThree != null) {
                                        return new PowerSavingAgreementThreeBinding((ConstraintLayout) rootView,
                                                clFirst, clHint, clThree, clTwo, closeIcon, ivPhone, agreeThree);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric ID into its package:type/name string for the message;
        // it throws Resources.NotFoundException itself if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PowerSavingAgreementThreeBinding inflate(LayoutInflater inflater,
                                                           ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned root is the inflated view, not parent; addView
        // then attaches it only on request.
        View root = inflater.inflate(R.layout.cm_battery_monitor_power_saving_agreement_three,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
