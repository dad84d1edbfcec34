/*
 * Shows a settings screen as a vertical RecyclerView whose rows come from the fixed options list,
 * each row pairing a label function with a click action that receives a Context. bindView wires
 * the screen once the binding exists: it pads the root below the status bar, makes the back area
 * finish the activity, and attaches OptionsAdapter. The adapter reads the activity's options by
 * position, picks a holder layout from each Option's type, and on bind sets the label and routes
 * row clicks to that Option's onClick. The static Companion.start launches the screen from any
 * Context.
 */
package defPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.clean.core.sdk.AppIdentity;
import app.clean.group.ScaleUtil;
import app.clean.group.ViewClickKt;
import app.common.core.activity.ActivitySetup;
import app.common.shared.links.LinkProvider;
import app.sdk.battery.ClientInfoProvider;
import app.sdk.battery.SettingsNavigator;
import app.ui.screen.paidmine.binding.SettingsBinding;
import app.ui.screen.paidmine.binding.SettingsOptionEndTextBinding;
import app.ui.screen.paidmine.binding.SettingsOptionEndArrowBinding;

import app.splash.base.BindingActivity;

import trade.battery.matrices.paidmine.R;

public final class SettingsActivity extends BindingActivity<SettingsBinding> {
    public static final Companion companion = new Companion();
    /**
     * Row order here is the display order: positions 0 to 3 open pages, position 4 is the version
     * row, position 5 opens through SettingsNavigator. Labels are resolved from string resources
     * each time a row is bound, not once at construction.
     */
    public final List<Option> options = CollectionsKt.listOf(
            new Option(2, new Function1<Context, String>() {
                @Override
                public String invoke(Context it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    String string = it.getString(R.string.cm_paidmine_str_settings_option_user_agreement);
                    Intrinsics.checkNotNullExpressionValue(string, "it.getString(R.string.cm_paidmine_str_settings_option_user_agreement)");
                    return string;
                }
            }, new Function1<Context, Unit>() {
                @Override
                public Unit invoke(Context context) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    // Both link rows and policy rows open their URL in WebActivity, but the URL
                    // source differs: terms and help come from LinkProvider, privacy and
                    // personal-info URLs from AppIdentity.
                    WebActivity.Companion companion = WebActivity.Companion;
                    LinkProvider linkProvider = LinkProvider.Companion.getInstance();
                    companion.start(context, linkProvider.getTermsUrl(context));
                    return Unit.INSTANCE;
                }
            }),
            new Option(2, new Function1<Context, String>() {
                @Override
                public String invoke(Context it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    String string = it.getString(R.string.cm_paidmine_str_settings_option_privacy_policy);
                    Intrinsics.checkNotNullExpressionValue(string, "it.getString(R.string.cm_paidmine_str_settings_option_privacy_policy)");
                    return string;
                }
            }, new Function1<Context, Unit>() {
                @Override
                public Unit invoke(Context context) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    WebActivity.Companion companion = WebActivity.Companion;
                    AppIdentity appIdentity = AppIdentity.Companion.getInstance();
                    companion.start(context, appIdentity.getPrivacyPolicyUrl(context));
                    return Unit.INSTANCE;
                }
            }),
            new Option(2, new Function1<Context, String>() {
                @Override
                public String invoke(Context it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    String string = it.getString(R.string.cm_paidmine_str_settings_option_third_party_info_manifest);
                    Intrinsics.checkNotNullExpressionValue(string, "it.getString(R.string.cm_paidmine_str_settings_option_third_party_info_manifest)");
                    return string;
                }
            }, new Function1<Context, Unit>() {
                @Override
                public Unit invoke(Context context) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    WebActivity.Companion companion = WebActivity.Companion;
                    LinkProvider linkProvider = LinkProvider.Companion.getInstance();
                    companion.start(context, linkProvider.getHelpUrl(context));
                    return Unit.INSTANCE;
                }
            }),
            new Option(2, new Function1<Context, String>() {
                @Override
                public String invoke(Context it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    String string = it.getString(R.string.cm_paidmine_str_settings_option_personal_info_manifest);
                    Intrinsics.checkNotNullExpressionValue(string, "it.getString(R.string.cm_paidmine_str_settings_option_personal_info_manifest)");
                    return string;
                }
            }, new Function1<Context, Unit>() {
                @Override
                public Unit invoke(Context context) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    WebActivity.Companion companion = WebActivity.Companion;
                    AppIdentity appIdentity = AppIdentity.Companion.getInstance();
                    companion.start(context, appIdentity.getPersonalInfoUrl(context));
                    return Unit.INSTANCE;
                }
            }),
            new Option(1, new Function1<Context, String>() {
                @Override
                public String invoke(Context it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    String string = it.getString(R.string.cm_paidmine_str_settings_option_app_version);
                    Intrinsics.checkNotNullExpressionValue(string, "it.getString(R.string.cm_paidmine_str_settings_option_app_version)");
                    return string;
                }
            }, new Function1<Context, Unit>() {
                @Override
                public Unit invoke(Context it) {
                    // The version row's click action is a no-op that only validates its argument,
                    // so tapping it does nothing visible.
                    Intrinsics.checkNotNullParameter(it, "it");
                    return Unit.INSTANCE;
                }
            }),
            new Option(2, new Function1<Context, String>() {
                @Override
                public String invoke(Context it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    String string = it.getString(R.string.cm_paidmine_str_settings_option_about_use);
                    Intrinsics.checkNotNullExpressionValue(string, "it.getString(R.string.cm_paidmine_str_settings_option_about_use)");
                    return string;
                }
            }, new Function1<Context, Unit>() {
                @Override
                public Unit invoke(Context context) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    // Resolves the navigator through its LOCATOR each click rather than caching
                    // it, so whichever implementation is registered at click time handles the
                    // open.
                    SettingsNavigator.LOCATOR.resolve().open(context);
                    return Unit.INSTANCE;
                }
            })
    );

    /**
     * Holder for type-2 rows; it keeps the whole arrow-row binding so onBindViewHolder can reach
     * both the label and the clickable root.
     */
    public static final class OptionHolder extends RecyclerView.ViewHolder {
        public final SettingsOptionEndArrowBinding binding;

        public final SettingsOptionEndArrowBinding getBinding() {
            return this.binding;
        }

        public OptionHolder(SettingsOptionEndArrowBinding settingsOptionEndArrowBinding) {
            super(settingsOptionEndArrowBinding.getRoot());
            Intrinsics.checkNotNullParameter(settingsOptionEndArrowBinding, "binding");
            this.binding = settingsOptionEndArrowBinding;
        }
    }

    /**
     * Holder for type-1 rows; its binding adds endText, which onBindViewHolder fills with the
     * version string.
     */
    public static final class InfoHolder extends RecyclerView.ViewHolder {
        public final SettingsOptionEndTextBinding binding;

        public final SettingsOptionEndTextBinding getBinding() {
            return this.binding;
        }

        public InfoHolder(SettingsOptionEndTextBinding settingsOptionEndTextBinding) {
            super(settingsOptionEndTextBinding.getRoot());
            Intrinsics.checkNotNullParameter(settingsOptionEndTextBinding, "binding");
            this.binding = settingsOptionEndTextBinding;
        }
    }

    /**
     * Immutable row description; type must be 1 or 2, because the adapter throws on any other view
     * type.
     */
    public static final class Option {
        // 1: row showing the app version, 2: row with an arrow that opens something
        public final int type;
        public final Function1<Context, String> name;
        public final Function1<Context, Unit> onClick;

        /**
         * Accepts functions over any supertype of Context; the casts to the narrower Context form
         * are sound because such a function can always be given a Context.
         */
        public Option(int type, Function1<? super Context, String> name, Function1<? super Context, Unit> onClick) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            this.type = type;
            this.name = (Function1<Context, String>) name;
            this.onClick = (Function1<Context, Unit>) onClick;
        }

        public final Function1<Context, Unit> getOnClick() {
            return this.onClick;
        }

        public final Function1<Context, String> getName() {
            return this.name;
        }

        public final int getType() {
            return this.type;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Option)) {
                return false;
            }
            Option option = (Option) obj;
            if (this.type != option.type) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, option.name)) {
                return false;
            }
            return Intrinsics.areEqual(this.onClick, option.onClick);
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier combination in int arithmetic that may wrap; e.g. type 2 with
            // name hash 10 and onClick hash 5 gives ((62 + 10) * 31) + 5 = 2237.
            return (((this.type * 31) + this.name.hashCode()) * 31) + this.onClick.hashCode();
        }

        @Override
        public String toString() {
            // Prints the function objects with their default toString, so the label text itself
            // never appears here.
            return "Option(type=" + this.type + ", name=" + this.name + ", onClick=" + this.onClick + ")";
        }
    }

    /**
     * Static accessor the adapter uses to read the options list from its activity reference.
     */
    public static final List<Option> access$getOptions(SettingsActivity activity) {
        return activity.options;
    }

    @Override
    public SettingsBinding createBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        SettingsBinding binding = SettingsBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
        return binding;
    }

    @Override
    public void bindView(SettingsBinding settingsBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(settingsBinding, "binding");
        // Runs the two ActivitySetup steps on this activity before the views are configured;
        // prepare is called before apply.
        ActivitySetup.prepare(this);
        ActivitySetup.apply(this);
        LinearLayout root = settingsBinding.getRoot();
        // Adds the status bar height to the existing top padding instead of replacing it, so the
        // layout's own padding is kept and content starts below the status bar.
        root.setPadding(root.getPaddingLeft(), root.getPaddingTop() + ScaleUtil.INSTANCE.getStatusBarHeight(root.getContext()), root.getPaddingRight(), root.getPaddingBottom());
        FrameLayout frameLayout = settingsBinding.backContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.back");
        // Back control closes this screen only; it does not navigate anywhere else.
        ViewClickKt.clickThrottle(frameLayout, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                SettingsActivity.this.finish();
                return Unit.INSTANCE;
            }
        }, 1, null);
        RecyclerView recyclerView = settingsBinding.recycler;
        // Orientation 1 is LinearLayoutManager.VERTICAL and false keeps the layout unreversed, so
        // rows run top to bottom in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        // The adapter holds both the RecyclerView, for its Context, and the activity, for the
        // options list.
        recyclerView.setAdapter(new OptionsAdapter(recyclerView, this));
    }

    /**
     * Adapter with no list of its own: every count, type and bind reads the activity's options by
     * position, so the rows always match that list.
     */
    public static final class OptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final RecyclerView view;
        public final SettingsActivity activity;

        public OptionsAdapter(RecyclerView view, SettingsActivity activity) {
            this.view = view;
            this.activity = activity;
        }

        @Override
        public int getItemViewType(int i) {
            // The view type is the Option's own type field, so onCreateViewHolder receives 1 or 2
            // for the rows in this file.
            return SettingsActivity.access$getOptions(this.activity).get(i).getType();
        }

        @Override
        public int getItemCount() {
            // Fixed at the options list size, six rows for the list above.
            return SettingsActivity.access$getOptions(this.activity).size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            RecyclerView.ViewHolder holder;
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            if (i == 1) {
                // Inflates with the RecyclerView's Context and without the parent argument.
                SettingsOptionEndTextBinding inflate = SettingsOptionEndTextBinding.inflate(LayoutInflater.from(this.view.getContext()));
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n                                LayoutInflater.from(context)\n                            )");
                holder = new InfoHolder(inflate);
            } else if (i == 2) {
                SettingsOptionEndArrowBinding inflate2 = SettingsOptionEndArrowBinding.inflate(LayoutInflater.from(this.view.getContext()));
                Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(\n                                LayoutInflater.from(context)\n                            )");
                holder = new OptionHolder(inflate2);
            } else {
                throw new IllegalStateException(("Unknown viewType: " + i).toString());
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            final Option option = SettingsActivity.access$getOptions(this.activity).get(i);
            if (holder instanceof OptionHolder) {
                OptionHolder optionHolder = (OptionHolder) holder;
                TextView textView = optionHolder.getBinding().nameText;
                Function1<Context, String> name = option.getName();
                // The RecyclerView's Context is used both for the label's string lookup and as the
                // Context passed to the Option's click action.
                Context context = this.view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                textView.setText(name.invoke(context));
                RelativeLayout root = optionHolder.getBinding().getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "holder.binding.root");
                // The row's root view is the click target, so a tap anywhere on the row runs the
                // Option's onClick with the RecyclerView's Context.
                ViewClickKt.clickThrottle(root, 0L, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // Reads the Context at click time from the adapter's view rather than
                        // reusing the one captured during binding.
                        Context context = view.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "context");
                        option.getOnClick().invoke(context);
                        return Unit.INSTANCE;
                    }
                }, 1, null);
                return;
            } else if (holder instanceof InfoHolder) {
                InfoHolder infoHolder = (InfoHolder) holder;
                TextView textView2 = infoHolder.getBinding().nameText;
                Function1<Context, String> name2 = option.getName();
                Context context2 = this.view.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "context");
                textView2.setText(name2.invoke(context2));
                // The version row's end text is built from ClientInfoProvider, not from the
                // Option, so the Option only supplies the label.
                TextView textView3 = infoHolder.getBinding().endText;
                ClientInfoProvider clientInfoProvider = ClientInfoProvider.INSTANCE.get();
                RecyclerView recyclerView = this.view;
                Context context3 = recyclerView.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "context");
                String versionName = clientInfoProvider.getVersionName(context3);
                Context context4 = recyclerView.getContext();
                Intrinsics.checkNotNullExpressionValue(context4, "context");
                textView3.setText(versionName + "." + clientInfoProvider.getAppVersionCode(context4));
                RelativeLayout root2 = infoHolder.getBinding().getRoot();
                Intrinsics.checkNotNullExpressionValue(root2, "holder.binding.root");
                // The version row is also wired for clicks, but its Option's onClick does nothing,
                // so the tap has no effect.
                ViewClickKt.clickThrottle(root2, 0L, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        Context context = view.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "context");
                        option.getOnClick().invoke(context);
                        return Unit.INSTANCE;
                    }
                }, 1, null);
                return;
            } else {
                throw new IllegalStateException(("Unknown holder: " + holder).toString());
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Launches the settings screen from any Context the caller holds.
         */
        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, SettingsActivity.class);
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a Context that is not
            // an Activity, such as an application or service Context; an Activity Context keeps
            // the current task.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
