/*
 * Home screen of cleaning and battery entries: bindView scales the layout and then attaches a
 * throttled click handler to each of seven icons. The five scan icons (WeChat, QQ, document,
 * image, audio) share one pattern. If ExternalStoragePermission reports the permission granted,
 * the icon starts ScanActivity with its ScanType at once. Otherwise it shows the permission dialog
 * with a callback that starts that same scan and one that only logs. The save-battery and
 * battery-monitor icons always go through AdServiceHub, passing agreement classes plus a callback
 * that builds the feature's configuration, and Companion.newInstance creates the screen with empty
 * arguments.
 */
package app.clean.group;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.clean.model.ScanType;
import app.permission.dialog.ExternalStoragePermission;

import defPackage.ScanActivity;
import defPackage.PrivacyAgreeActivity;
import defPackage.UserAgreeActivity;
import defPackage.AgreementConfirmActivity;
import defPackage.AgreementActivity2;
import defPackage.AgreementDialog;
import defPackage.AgreementSheet;
import pages.MonitorAgreementSheet;

import app.splash.base.AutoSizeBaseActivity;
import app.splash.base.UnitResult;

import app.ui.binding.NonPelvaTiaFragmentBinding;
import app.permission.rationale.AgreeDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


/**
 * The binding type parameter links createBinding, which builds NonPelvaTiaFragmentBinding, to
 * bindView, which receives that binding.
 */
public final class BatteryShareFragment extends AutoSizeBaseActivity<NonPelvaTiaFragmentBinding> {
	public static final Companion Companion = new Companion(null);

	/**
	 * Uses the one-argument inflate, so the container argument is ignored. The not-null checks
	 * fail fast with an exception if the inflater or the inflated binding is null.
	 */
	@Override
	public NonPelvaTiaFragmentBinding createBinding(LayoutInflater inflater,
			ViewGroup container) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		NonPelvaTiaFragmentBinding binding = NonPelvaTiaFragmentBinding.inflate(inflater);
		Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
		return binding;
	}

	@Override
	public boolean isFullScreen() {
		return false;
	}

	@Override
	public UnitResult getRequestMode() {
		return UnitResult.INSTANCE;
	}

	/**
	 * Runs super.bindView first, so the base setup is done before any scaling or listener wiring
	 * happens here.
	 */
	@Override
	public void bindView(NonPelvaTiaFragmentBinding binding,
			Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(binding, "binding");
		super.bindView(binding, savedInstanceState);

		// Must run before scaleView below, which scales against the design values stored by this
		// call.
		ScaleUtil.INSTANCE.initScreen(requireContext(), false, 360, 720);
		// Scales the home layout and its children to the 360-wide design set just above.
		ScaleUtil.INSTANCE.scaleView(binding.rlHome);

		// Scan entries: scan right away when the storage permission is granted, otherwise ask for it first
		ImageView ivWx = binding.ivWx;
		Intrinsics.checkNotNullExpressionValue(ivWx, "binding.ivWx");
		// All seven icons use clickThrottle with the same trailing 0L, 1, null arguments. Each
		// Function1 returns Unit to fit the Kotlin function type and delegates the real work to
		// onClick.
		ViewClickKt.clickThrottle(ivWx, 0L, new Function1<View, Unit>() {
			@Override
			public Unit invoke(View view) {
				onClick(view);
				return Unit.INSTANCE;
			}

			public final void onClick(View it) {
				Intrinsics.checkNotNullParameter(it, "it");
				ExternalStoragePermission checker = ExternalStoragePermission.INSTANCE;
				Context context = requireContext();
				Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
				// The permission is checked on every tap rather than once, so a grant obtained
				// after an earlier tap takes effect on the next one.
				if (checker.isGranted(context)) {
					ScanActivity.Companion scanner = ScanActivity.Companion;
					Context mc = requireContext();
					Intrinsics.checkNotNullExpressionValue(mc, "requireContext()");
					scanner.startScan(mc, ScanType.WECHAT);
				} else {
					// Not granted: the dialog gets the host activity, the PrivacyAgreeActivity
					// class and an AgreeDialog built on the activity. It then gets
					// WeChatShareCallback, which starts the same WECHAT scan, and the
					// WeChatDeniedCallback singleton, which only logs.
					ExternalStoragePermission builder = ExternalStoragePermission.INSTANCE;
					// Both activities are taken with requireActivity at tap time, one to host the
					// dialog and one to build AgreeDialog.
					FragmentActivity dc = requireActivity();
					Intrinsics.checkNotNullExpressionValue(dc, "requireActivity()");
					FragmentActivity og = requireActivity();
					Intrinsics.checkNotNullExpressionValue(og, "requireActivity()");
					builder.showPermissionDialog(dc,
							PrivacyAgreeActivity.class,
							new AgreeDialog(og),
							new WeChatShareCallback(BatteryShareFragment.this),
							WeChatDeniedCallback.INSTANCE);
				}
			}
		}, 1, null);

		ImageView ivQq = binding.ivQq;
		Intrinsics.checkNotNullExpressionValue(ivQq, "binding.ivQq");
		ViewClickKt.clickThrottle(ivQq, 0L, new Function1<View, Unit>() {
			@Override
			public Unit invoke(View view) {
				onClick(view);
				return Unit.INSTANCE;
			}

			public final void onClick(View it) {
				Intrinsics.checkNotNullParameter(it, "it");
				ExternalStoragePermission checker = ExternalStoragePermission.INSTANCE;
				Context context = requireContext();
				Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
				// Same check-then-scan flow as the WeChat entry, using ScanType.QQ and the QQ
				// callbacks.
				if (checker.isGranted(context)) {
					ScanActivity.Companion scanner = ScanActivity.Companion;
					Context mc = requireContext();
					Intrinsics.checkNotNullExpressionValue(mc, "requireContext()");
					scanner.startScan(mc, ScanType.QQ);
				} else {
					ExternalStoragePermission builder = ExternalStoragePermission.INSTANCE;
					FragmentActivity dc = requireActivity();
					Intrinsics.checkNotNullExpressionValue(dc, "requireActivity()");
					FragmentActivity og = requireActivity();
					Intrinsics.checkNotNullExpressionValue(og, "requireActivity()");
					builder.showPermissionDialog(dc,
							PrivacyAgreeActivity.class,
							new AgreeDialog(og),
							new QqShareCallback(BatteryShareFragment.this),
							QqDeniedCallback.INSTANCE);
				}
			}
		}, 1, null);

		ImageView ivDoc = binding.ivDocument;
		Intrinsics.checkNotNullExpressionValue(ivDoc, "binding.ivDocument");
		ViewClickKt.clickThrottle(ivDoc, 0L, new Function1<View, Unit>() {
			@Override
			public Unit invoke(View view) {
				onClick(view);
				return Unit.INSTANCE;
			}

			public final void onClick(View it) {
				Intrinsics.checkNotNullParameter(it, "it");
				ExternalStoragePermission checker = ExternalStoragePermission.INSTANCE;
				Context context = requireContext();
				Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
				// Same flow, using ScanType.DOCUMENT; DocumentShareCallback repeats the DOCUMENT
				// scan.
				if (checker.isGranted(context)) {
					ScanActivity.Companion scanner = ScanActivity.Companion;
					Context mc = requireContext();
					Intrinsics.checkNotNullExpressionValue(mc, "requireContext()");
					scanner.startScan(mc, ScanType.DOCUMENT);
				} else {
					ExternalStoragePermission builder = ExternalStoragePermission.INSTANCE;
					FragmentActivity dc = requireActivity();
					Intrinsics.checkNotNullExpressionValue(dc, "requireActivity()");
					FragmentActivity og = requireActivity();
					Intrinsics.checkNotNullExpressionValue(og, "requireActivity()");
					builder.showPermissionDialog(dc,
							PrivacyAgreeActivity.class,
							new AgreeDialog(og),
							new DocumentShareCallback(BatteryShareFragment.this),
							DocumentDeniedCallback.INSTANCE);
				}
			}
		}, 1, null);

		ImageView ivImg = binding.ivImg;
		Intrinsics.checkNotNullExpressionValue(ivImg, "binding.ivImg");
		ViewClickKt.clickThrottle(ivImg, 0L, new Function1<View, Unit>() {
			@Override
			public Unit invoke(View view) {
				onClick(view);
				return Unit.INSTANCE;
			}

			public final void onClick(View it) {
				Intrinsics.checkNotNullParameter(it, "it");
				ExternalStoragePermission checker = ExternalStoragePermission.INSTANCE;
				Context context = requireContext();
				Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
				// Same flow, using ScanType.IMAGE and the image callbacks.
				if (checker.isGranted(context)) {
					ScanActivity.Companion scanner = ScanActivity.Companion;
					Context mc = requireContext();
					Intrinsics.checkNotNullExpressionValue(mc, "requireContext()");
					scanner.startScan(mc, ScanType.IMAGE);
				} else {
					ExternalStoragePermission builder = ExternalStoragePermission.INSTANCE;
					FragmentActivity dc = requireActivity();
					Intrinsics.checkNotNullExpressionValue(dc, "requireActivity()");
					FragmentActivity og = requireActivity();
					Intrinsics.checkNotNullExpressionValue(og, "requireActivity()");
					builder.showPermissionDialog(dc,
							PrivacyAgreeActivity.class,
							new AgreeDialog(og),
							new ImageShareCallback(BatteryShareFragment.this),
							ImageDeniedCallback.INSTANCE);
				}
			}
		}, 1, null);

		ImageView ivAudio = binding.ivAudio;
		Intrinsics.checkNotNullExpressionValue(ivAudio, "binding.ivAudio");
		ViewClickKt.clickThrottle(ivAudio, 0L, new Function1<View, Unit>() {
			@Override
			public Unit invoke(View view) {
				onClick(view);
				return Unit.INSTANCE;
			}

			public final void onClick(View it) {
				Intrinsics.checkNotNullParameter(it, "it");
				ExternalStoragePermission checker = ExternalStoragePermission.INSTANCE;
				Context context = requireContext();
				Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
				// Same flow, using ScanType.AUDIO and the audio callbacks.
				if (checker.isGranted(context)) {
					ScanActivity.Companion scanner = ScanActivity.Companion;
					Context mc = requireContext();
					Intrinsics.checkNotNullExpressionValue(mc, "requireContext()");
					scanner.startScan(mc, ScanType.AUDIO);
				} else {
					ExternalStoragePermission builder = ExternalStoragePermission.INSTANCE;
					FragmentActivity dc = requireActivity();
					Intrinsics.checkNotNullExpressionValue(dc, "requireActivity()");
					FragmentActivity og = requireActivity();
					Intrinsics.checkNotNullExpressionValue(og, "requireActivity()");
					builder.showPermissionDialog(dc,
							PrivacyAgreeActivity.class,
							new AgreeDialog(og),
							new AudioShareCallback(BatteryShareFragment.this),
							AudioDeniedCallback.INSTANCE);
				}
			}
		}, 1, null);

		ImageView ivSave = binding.ivSaveBattery;
		Intrinsics.checkNotNullExpressionValue(ivSave, "binding.ivSaveBattery");
		ViewClickKt.clickThrottle(ivSave, 0L, new Function1<View, Unit>() {
			@Override
			public Unit invoke(View view) {
				onClick(view);
				return Unit.INSTANCE;
			}

			// There is no local permission check here. Every tap goes straight to
			// AdServiceHub.showSplash, whatever state the permission is in.
			public final void onClick(View it) {
				Intrinsics.checkNotNullParameter(it, "it");
				// The hub is fetched from ACCESSOR on each tap instead of being kept as a field on
				// the screen.
				AdServiceHub hub = AdServiceHub.ACCESSOR.get();
				FragmentActivity act = requireActivity();
				Intrinsics.checkNotNullExpressionValue(act, "requireActivity()");
				// Argument order: the host activity, the UserAgreeActivity, AgreementDialog and
				// AgreementSheet classes, then SaveBatteryCallback, which starts save-power.
				// SystemSettingsDeniedCallback comes last and only logs.
				hub.showSplash(act,
						UserAgreeActivity.class,
						AgreementDialog.class,
						AgreementSheet.class,
						new SaveBatteryCallback(BatteryShareFragment.this),
						SystemSettingsDeniedCallback.INSTANCE);
			}
		}, 1, null);

		ImageView ivMonitor = binding.ivBatteryMonitor;
		Intrinsics.checkNotNullExpressionValue(ivMonitor, "binding.ivBatteryMonitor");
		ViewClickKt.clickThrottle(ivMonitor, 0L, new Function1<View, Unit>() {
			@Override
			public Unit invoke(View view) {
				onClick(view);
				return Unit.INSTANCE;
			}

			public final void onClick(View it) {
				Intrinsics.checkNotNullParameter(it, "it");
				// The monitor entry goes through showPermissionRationale, not showSplash, with
				// its own agreement screens. The feature opens only through
				// BatteryMonitorShowCallback.
				AdServiceHub hub = AdServiceHub.ACCESSOR.get();
				FragmentActivity en = requireActivity();
				Intrinsics.checkNotNullExpressionValue(en, "requireActivity()");
				// Pairs BatteryMonitorShowCallback with AppListDeniedCallback, whose log line
				// names the app-list permission rather than storage as the scan entries' callbacks
				// do.
				hub.showPermissionRationale(en,
						AgreementActivity2.class,
						AgreementConfirmActivity.class,
						MonitorAgreementSheet.class,
						new BatteryMonitorShowCallback(BatteryShareFragment.this),
						AppListDeniedCallback.INSTANCE);
			}
		}, 1, null);
	}

	/**
	 * Holds the factory. The DefaultConstructorMarker overload ignores its argument and delegates
	 * to the no-argument constructor.
	 */
	public static final class Companion {
		public Companion(DefaultConstructorMarker s) { this(); }
		public Companion() { }
		/**
		 * Each call makes a new screen with an empty Bundle, so its arguments are present but
		 * carry no keys.
		 */
		public final BatteryShareFragment newInstance() {
			Bundle bundle = new Bundle();
			BatteryShareFragment fragment = new BatteryShareFragment();
			fragment.setArguments(bundle);
			return fragment;
		}
	}
}
