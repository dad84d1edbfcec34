/*
 * Builds a settings screen whose five rows each hand the host context to a matching AdServiceHub
 * method, and whose text label shows the app version prefixed with "V". bindView attaches a
 * throttled click listener to each row. Each listener fetches the hub from AdServiceHub.ACCESSOR
 * when it fires rather than keeping a reference from bind time. getTitleBarType and
 * isTitleBarVisible both turn off the title bar. Companion.newInstance returns an instance
 * carrying an empty argument Bundle.
 */
package app.clean.group;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.splash.base.UnitResult;
import app.splash.base.AutoSizeBaseActivity;

import app.ui.binding.FragmentNonPaidMineBinding;

/**
 * Screen with five rows that each open a document through AdServiceHub, plus a version label.
 * It shows no title bar.
 */
public final class AboutFragment extends AutoSizeBaseActivity<FragmentNonPaidMineBinding> {
    /**
     * Static holder that gives Java callers the newInstance factory.
     */
    public static final Companion Companion = new Companion();

    /**
     * Runs after createBinding has inflated the layout, so every row and the version label already
     * exist in the binding passed in.
     */
    @Override
    public void bindView(FragmentNonPaidMineBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // The base setup runs before any listener is attached, so the rows get their click
        // handlers on top of whatever the parent configures.
        super.bindView(binding, savedInstanceState);
        RelativeLayout relativeLayout = binding.rlAbout;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.rlAbout");
        // All five rows are wired the same way, passing 0L and the trailing 1 and null to
        // clickThrottle; only the row and the hub method differ.
        ViewClickKt.clickThrottle(relativeLayout, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The hub is looked up on each click, so a click always uses the instance ACCESSOR
                // holds at that moment.
                AdServiceHub documentCategory = AdServiceHub.ACCESSOR.get();
                Context context = AboutFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                documentCategory.showAbout(context);
                return Unit.INSTANCE;
            }
        }, 1, null);
        // The agreement row calls openTerms.
        RelativeLayout relativeLayout2 = binding.rlAgreement;
        Intrinsics.checkNotNullExpressionValue(relativeLayout2, "binding.rlAgreement");
        ViewClickKt.clickThrottle(relativeLayout2, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                AdServiceHub documentCategory = AdServiceHub.ACCESSOR.get();
                Context context = AboutFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                documentCategory.openTerms(context);
                return Unit.INSTANCE;
            }
        }, 1, null);
        // The privacy row calls openPrivacyPolicy.
        RelativeLayout relativeLayout3 = binding.rlPrivacy;
        Intrinsics.checkNotNullExpressionValue(relativeLayout3, "binding.rlPrivacy");
        ViewClickKt.clickThrottle(relativeLayout3, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                AdServiceHub documentCategory = AdServiceHub.ACCESSOR.get();
                Context context = AboutFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                documentCategory.openPrivacyPolicy(context);
                return Unit.INSTANCE;
            }
        }, 1, null);
        // The third-party row calls openHelp, not a third-party method.
        RelativeLayout relativeLayout4 = binding.rlThirdparty;
        Intrinsics.checkNotNullExpressionValue(relativeLayout4, "binding.rlThirdparty");
        ViewClickKt.clickThrottle(relativeLayout4, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                AdServiceHub documentCategory = AdServiceHub.ACCESSOR.get();
                Context context = AboutFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                documentCategory.openHelp(context);
                return Unit.INSTANCE;
            }
        }, 1, null);
        // The personal-info row calls showAppChannel.
        RelativeLayout relativeLayout5 = binding.rlPersonalinfo;
        Intrinsics.checkNotNullExpressionValue(relativeLayout5, "binding.rlPersonalinfo");
        ViewClickKt.clickThrottle(relativeLayout5, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                AdServiceHub documentCategory = AdServiceHub.ACCESSOR.get();
                Context context = AboutFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                documentCategory.showAppChannel(context);
                return Unit.INSTANCE;
            }
        }, 1, null);
        // Version label: the version name prefixed with "V"
        TextView textView = binding.tvAppver;
        // The hub is fetched once here for the label, separately from the per-click lookups above.
        AdServiceHub create = AdServiceHub.ACCESSOR.get();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The identifier itself is the format string, and the argument array is empty. For
        // example, "1.2.3" becomes "V1.2.3" unchanged, but any '%' in the identifier would be read
        // as a format specifier.
        String format = String.format(Intrinsics.stringPlus("V", create.getAppIdentifier(requireContext)), Arrays.copyOf(new Object[0], 0));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        textView.setText(format);
    }

    /**
     * Reports NONE so the base class shows no title bar; isTitleBarVisible below agrees.
     */
    @Override
    public UnitResult getTitleBarType() {
        return UnitResult.NONE;
    }

    /**
     * The layout is inflated without the given parent ViewGroup, which goes unused.
     */
    @Override
    public FragmentNonPaidMineBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        FragmentNonPaidMineBinding inflate = FragmentNonPaidMineBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        return inflate;
    }

    @Override
    public boolean isTitleBarVisible() {
        return false;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Each call creates a new instance with an empty Bundle, so no screen state is passed in
         * through the arguments.
         */
        public final AboutFragment newInstance() {
            Bundle bundle = new Bundle();
            AboutFragment unitFunction = new AboutFragment();
            unitFunction.setArguments(bundle);
            return unitFunction;
        }
    }
}
