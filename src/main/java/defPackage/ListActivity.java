/*
 * Shows a vertical list of ChargeTimer records held in a static list shared by every instance.
 * Other code reaches that list through Companion.getItems and fills it, then calls
 * Companion.start. bindView hands the same list to a ChargeTimeAdapter behind a
 * LinearLayoutManager, and the back icon finishes the activity.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import app.charge.ui.item.ChargeTimeAdapter;
import app.adapter.base.BaseListAdapter;
import app.battery.tracking.ui.ChargeRecordBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.splash.base.BindingActivity;
import app.log.ChargeTimer;

import app.common.core.activity.ActivitySetup;

public final class ListActivity extends BindingActivity<ChargeRecordBinding> {

    public static final Companion Companion = new Companion(null);
    /**
     * Static, so its contents outlive any single screen. Nothing in this class adds to it or
     * clears it, so entries stay until other code changes them.
     */
    public static final ArrayList<ChargeTimer> items = new ArrayList<>();
    public ChargeTimeAdapter adapter;

    /**
     * Accessor that the Companion reads through; it returns the list object itself.
     */
    public static final ArrayList access$getItems$cp() {
        return items;
    }

    public static final void onCloseClick(ListActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public ChargeRecordBinding createBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ChargeRecordBinding inflate = ChargeRecordBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        return inflate;
    }

    @Override
    public void bindView(ChargeRecordBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        ActivitySetup.prepare(this);
        ActivitySetup.apply(this);

        ((ChargeRecordBinding) getBinding()).ivBack.setOnClickListener(v -> onCloseClick(this, v));
        // The adapter is attached first and the items are passed to it afterwards. Later changes
        // to the static list are not reported to the adapter from this class.
        adapter = new ChargeTimeAdapter(this);
        binding.rlv.setLayoutManager(new LinearLayoutManager(this));
        binding.rlv.setAdapter(adapter);
        BaseListAdapter currentAdapter = adapter;
        if (currentAdapter != null) {
            currentAdapter.setData(items);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, ListActivity.class));
        }

        /**
         * Returns the shared static list itself, so callers fill it in place before calling start.
         */
        public final ArrayList<ChargeTimer> getItems() {
            return ListActivity.access$getItems$cp();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
