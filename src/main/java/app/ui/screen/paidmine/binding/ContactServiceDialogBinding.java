/*
 * Binds the contact-customer-service dialog layout. Inflate builds the view tree, and bind looks
 * up each required child by id, keeping four children plus the root in public final fields.
 * Callers either inflate a fresh layout or bind a view that is already inflated. Both paths end in
 * bind, which throws if any required child is absent.
 */
package app.ui.screen.paidmine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import trade.battery.matrices.paidmine.R;

public final class ContactServiceDialogBinding implements ViewBinding {
    public final TextView contactService;
    public final TextView contactTitle;
    public final TextView copy;
    public final ImageView finishIcon;
    public final ConstraintLayout root;

    // The contact container is required by bind() but not kept as a field.
    public ContactServiceDialogBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3) {
        this.root = constraintLayout;
        this.finishIcon = imageView;
        this.contactService = textView;
        this.contactTitle = textView2;
        this.copy = textView3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ContactServiceDialogBinding inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent, so nothing is attached and no parent layout params are
        // applied; the caller must attach getRoot() itself.
        return inflate(layoutInflater, null, false);
    }

    public static ContactServiceDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The inflater never attaches on its own; the view is added by hand only when z is true,
        // so z true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.cm_paidmine_dialog_contact_customer_service, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ContactServiceDialogBinding bind(View view) {
        // i always holds the id being looked up, so when a check fails the exception names that
        // view; e.g. a missing tv_contact_title leaves i at R.id.tv_contact_title and the later
        // tv_copy lookup never runs.
        int i = R.id.iv_finish_2;
        ImageView imageView = (ImageView) view.findViewById(i);
        if (imageView != null) {
            i = R.id.ll_contactService;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(i);
            if (linearLayout != null) {
                i = R.id.tv_contact_service;
                TextView textView = (TextView) view.findViewById(i);
                if (textView != null) {
                    i = R.id.tv_contact_title;
                    TextView textView2 = (TextView) view.findViewById(i);
                    if (textView2 != null) {
                        i = R.id.tv_copy;
                        TextView textView3 = (TextView) view.findViewById(i);
                        if (textView3 != null) {
                            // The root cast assumes the layout's top view is a ConstraintLayout;
                            // any other type throws ClassCastException.
                            return new ContactServiceDialogBinding((ConstraintLayout) view, imageView, linearLayout, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing int id into its package:type/name form for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
