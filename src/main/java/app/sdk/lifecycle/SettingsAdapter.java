/*
 * Shows the fragment's options as a RecyclerView list that uses one row layout. Creating a row
 * inflates a binding. Binding a row looks up the option at that position, lets the option's name
 * function style the row's title TextView, and sets a throttled click on the row root that runs
 * the option's Context action.
 */
package app.sdk.lifecycle;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.ui.screen.paidmine.binding.SettingsOptionBinding;
import app.clean.group.ViewClickKt;

/**
 * Adapter over the option list held by VipRightsFragment. The list is read again on every count and
 * bind, so it must not change without notifying the adapter.
 */
public final class SettingsAdapter extends RecyclerView.Adapter<VipRightsFragment.OptionViewHolder> {

    public final RecyclerView recyclerView;
    /**
     * Holds the fragment passed in as settingsActivity; the options are always read through it.
     */
    public final VipRightsFragment batteryInfo;

    public SettingsAdapter(RecyclerView recyclerView, VipRightsFragment settingsActivity) {
        this.recyclerView = recyclerView;
        this.batteryInfo = settingsActivity;
    }

    @Override
    public int getItemCount() {
        // The size is read from the fragment on every call, so an empty list gives zero rows and
        // no binds.
        return VipRightsFragment.getOptions(batteryInfo).size();
    }

    @Override
    public void onBindViewHolder(VipRightsFragment.OptionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final VipRightsFragment.Option option = (VipRightsFragment.Option) VipRightsFragment.getOptions(batteryInfo).get(position);
        RecyclerView recyclerView = this.recyclerView;
        Function1<TextView, Unit> title = option.getName();
        TextView textView = holder.getBinding().nameText;
        Intrinsics.checkNotNullExpressionValue(textView, "holder.binding.nameText");
        // The name is a function, not text: the option sets both the string and its styling, as
        // FeedbackTextStyler writes the feedback title bold at 14.
        title.invoke(textView);
        RelativeLayout root = holder.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "holder.binding.root");
        // mask 1: the interval argument falls back to the helper's default
        ViewClickKt.clickThrottle(root, 0L, new OptionClickListener(option, recyclerView), 1, null);
    }

    @Override
    public VipRightsFragment.OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same binding; inflation uses the
        // RecyclerView's context and does not pass parent.
        Intrinsics.checkNotNullParameter(parent, "parent");
        SettingsOptionBinding binding = SettingsOptionBinding.inflate(
                LayoutInflater.from(this.recyclerView.getContext()));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n                            LayoutInflater.from(context)\n                        )");
        return new VipRightsFragment.OptionViewHolder(binding);
    }
}
