/*
 * View binding for the charge record screen layout. inflate builds the view tree and can add it to
 * a parent, then passes it to bind. bind looks up four required child views by ID and throws if
 * any is missing. The binding keeps the root, the back button and the list for callers.
 */
package app.battery.tracking.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import trade.battery.matrices.batteryprotection.R;

public final class ChargeRecordBinding implements ViewBinding {
    public final ImageView ivBack;
    public final RecyclerView rlv;
    public final ConstraintLayout root;

    public ChargeRecordBinding(ConstraintLayout root, ImageView ivBack, RelativeLayout rlTop, RecyclerView rlv, TextView tvTitle) {
        this.root = root;
        this.ivBack = ivBack;
        this.rlv = rlv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ChargeRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params without adding
        // the view. The explicit addView then attaches it, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.cm_main_activity_charge_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChargeRecordBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    public static ChargeRecordBinding bind(View rootView) {
        // id always holds the ID being checked, so the exception below names the first view that
        // is missing.
        int id = R.id.iv_back;
        ImageView ivBack = (ImageView) rootView.findViewById(id);
        if (ivBack != null) {
            id = R.id.rl_top;
            RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
            if (rlTop != null) {
                id = R.id.rlv;
                RecyclerView rlv = (RecyclerView) rootView.findViewById(id);
                if (rlv != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = (TextView) rootView.findViewById(id);
                    if (tvTitle != null) {
                        // The cast requires the inflated root to be a ConstraintLayout, otherwise
                        // a ClassCastException is thrown.
                        return new ChargeRecordBinding((ConstraintLayout) rootView, ivBack, rlTop, rlv, tvTitle);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
