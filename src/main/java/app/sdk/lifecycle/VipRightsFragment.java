/*
 * Builds the paid "mine" screen. It has a header with the session user ID and a membership status
 * in one of three forms, a two-column grid of six rights cards, and a vertical settings list. Both
 * lists are fixed at construction as the rights and options fields. The grid adapter reads rights
 * through the static getRights accessor, and the options list receives the fragment itself through
 * SettingsAdapter. createBinding inflates the layout and bindView then does all view setup, so the
 * header shows membership as VipService reports it at the moment bindView runs.
 */
package app.sdk.lifecycle;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

import defPackage.SettingsActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.sdk.battery.VipService;
import app.ui.screen.paidmine.binding.PaidMineFragmentBinding;
import app.ui.screen.paidmine.binding.SettingsRightsItemBinding;
import app.ui.screen.paidmine.binding.SettingsOptionBinding;
import app.util.common.TimeFormat;
import net.ads.request.params.bundle.SearchArgs;
import paidmine.track.app.event.report.SettingsPageInfo;
import trade.battery.matrices.paidmine.R;

import app.splash.base.BindingFragment;
import common.app.app.app.AttributionRequester;
import common.app.app.app.StatusBarStyleProvider;
import app.splash.base.ViewPaddingUtils;
import app.util.format.GridSpacingItemDecoration;
import app.clean.group.ViewClickKt;
import com.blankj.utilcode.util.SpanUtils;
import app.splash.base.SizeUnit;
import uikit.util.app.app.VipTitleUtils;
import uikit.widget.app.DividerDecoration;

/**
 * 付费我的页面：会员权益卡片与设置列表。
 */
public final class VipRightsFragment extends BindingFragment<PaidMineFragmentBinding> implements StatusBarStyleProvider {

	/**
	 * Holder for the factory; the static field uses the marker overload with null.
	 */
	public static final Companion Companion = new Companion(null);

	/**
	 * Grid position 0..5 maps straight to this order, so reordering entries reorders the cards.
	 * Each entry pairs a drawable with title and description functions that are evaluated against
	 * the item's Context at bind time, plus an action that receives the same Context on click.
	 */
	public final List<Rights> rights = CollectionsKt.listOf(new Rights[]{
			new Rights(R.drawable.cm_paidmine_ic_right_saveing, SavingTitleText.INSTANCE, RightSavingDescProvider.INSTANCE, NoopContextAction.INSTANCE),
			new Rights(R.drawable.cm_paidmine_ic_right_optimization, OptimizationTitleProvider.INSTANCE, OptimizationDescText.INSTANCE, ContextCheckAction.INSTANCE),
			new Rights(R.drawable.cm_paidmine_ic_right_observer, ObserverTitleText.INSTANCE, RightObserverDescProvider.INSTANCE, app.ui.screen.paidmine.ContextCheck.INSTANCE),
			new Rights(R.drawable.cm_paidmine_ic_right_protect, ProtectTitleText.INSTANCE, ProtectDescText.INSTANCE, SettingsContextGuard.INSTANCE),
			new Rights(R.drawable.cm_paidmine_ic_right_smart, SmartTitleProvider.INSTANCE, SmartDescProvider.INSTANCE, AgreementContextGuard.INSTANCE),
			new Rights(R.drawable.cm_paidmine_ic_right_analysis, AnalysisTitleProvider.INSTANCE, AnalysisDescProvider.INSTANCE, RefundContextGuard.INSTANCE)});

	/**
	 * 设置列表：6条菜单
	 */
	public final List<Option> options;

	/**
	 * options is filled here rather than at the field because three of its click actions are local
	 * classes that reach VipRightsFragment.this; the remaining entries use shared singletons.
	 */
	public VipRightsFragment() {
		// Click action for the second option: it shows the contact dialog, then builds a
		// SearchArgs tagged "relation_online_service".
		final class OnlineServiceClick extends Lambda implements Function1 {
			@Override
			public Object invoke(Object v) {
				handleClick((Context) v);
				return Unit.INSTANCE;
			}

			public final void handleClick(Context it) {
				// requireActivity throws when the fragment is detached, so this check lets a late
				// click skip the dialog instead of crashing; the SearchArgs below is built whether
				// or not the dialog showed.
				if (VipRightsFragment.this.getActivity() != null) {
					FragmentActivity $5bEfcpG019 = VipRightsFragment.this.requireActivity();
					new ContactServiceDialog($5bEfcpG019).show();
				}
				SearchArgs $5bEfcpG020 = new SearchArgs();
				$5bEfcpG020.setKind("relation_online_service");
				$5bEfcpG020.getKind().getKind();
			}

			public OnlineServiceClick() {
				super(1);
			}
		}
		// Same flow as OnlineServiceClick, used by the third option, with kind "relation_service".
		final class ServiceClick extends Lambda implements Function1 {
			@Override
			public Object invoke(Object v) {
				handleClick((Context) v);
				return Unit.INSTANCE;
			}

			public final void handleClick(Context it) {
				if (VipRightsFragment.this.getActivity() != null) {
					FragmentActivity $5bEfcpG019 = VipRightsFragment.this.requireActivity();
					new ContactServiceDialog($5bEfcpG019).show();
				}
				SearchArgs $5bEfcpG020 = new SearchArgs();
				$5bEfcpG020.setKind("relation_service");
				$5bEfcpG020.getKind().getKind();
			}

			public ServiceClick() {
				super(1);
			}
		}
		// Used by the last option; shows the dialog only and builds no SearchArgs.
		final class ServiceHelpClick extends Lambda implements Function1 {
			@Override
			public Object invoke(Object v) {
				handleClick((Context) v);
				return Unit.INSTANCE;
			}

			public final void handleClick(Context it) {
				if (VipRightsFragment.this.getActivity() != null) {
					FragmentActivity $5bEfcpG019 = VipRightsFragment.this.requireActivity();
					new ContactServiceDialog($5bEfcpG019).show();
				}
			}

			public ServiceHelpClick() {
				super(1);
			}
		}
		// Display order of the settings rows, six entries; each pairs a function that fills the
		// row's TextView with a Context click action.
		options = CollectionsKt.listOf(new Option[]{
				new Option(PurchaseHistoryView.INSTANCE, PurchaseHistoryAction.INSTANCE),
				new Option(ContactSupportView.INSTANCE, new OnlineServiceClick()),
				new Option(ContactServiceStyler.INSTANCE, new ServiceClick()),
				new Option(RequestRefundStyler.INSTANCE, DrawbackClickAction.INSTANCE),
				new Option(MemberAgreementStyler.INSTANCE, SupportChatAction.INSTANCE),
				new Option(FeedbackTextStyler.INSTANCE, new ServiceHelpClick())});
	}

	// 供外部适配器读取权益列表
	public static final List getRights(VipRightsFragment fragment) {
		// Returns the field itself, so callers share the list instance built at construction.
		return fragment.rights;
	}

	// 供外部适配器读取设置列表
	public static final List getOptions(VipRightsFragment fragment) {
		// Same sharing as getRights; SettingsAdapter gets this fragment and can read the rows from
		// here.
		return fragment.options;
	}

	@Override
	public PaidMineFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
		return PaidMineFragmentBinding.inflate(inflater);
	}

	@Override
	public void bindView(PaidMineFragmentBinding binding, Bundle savedInstanceState) {
		ViewPaddingUtils.apply(binding);

		// 设置入口
		FrameLayout layout = binding.setting;
		// Opens SettingsActivity; requireContext throws if the fragment is detached when the click
		// arrives.
		final class SettingClick extends Lambda implements Function1 {
			@Override
			public Object invoke(Object v) {
				handleClick((View) v);
				return Unit.INSTANCE;
			}

			public final void handleClick(View it) {
				SettingsActivity.Companion $5bEfcpG007 = SettingsActivity.companion;
				Context $5bEfcpG008 = VipRightsFragment.this.requireContext();
				$5bEfcpG007.start($5bEfcpG008);
			}

			public SettingClick() {
				super(1);
			}
		}
		// 参数掩码 1：点击间隔取默认值
		ViewClickKt.clickThrottle(layout, 0L, new SettingClick(), 1, null);
		// Built once per bindView call with source "my_page", independent of membership state.
		SettingsPageInfo $5bEfcpG001 = new SettingsPageInfo();$5bEfcpG001.setSource("my_page");$5bEfcpG001.getKind().getKind();

		// 登录用户：头像/昵称/ID + VIP状态/按钮
		binding.avatarImage.setImageResource(R.drawable.cm_paidmine_ic_avatar);
		// The login prompt is always hidden and the ID line always shown; this screen lays out
		// only the signed-in form.
		View loginContainer = binding.loginContainer;
		loginContainer.setVisibility(View.GONE);
		View userNameText = binding.userNameText;
		userNameText.setVisibility(View.VISIBLE);
		CharSequence $5bEfcpG002 = app.SessionStore.INSTANCE.getUserId();
		// A null or empty ID shows "ID:----"; an ID of "1234" shows "ID:1234".
		boolean $5bEfcpG003 = ($5bEfcpG002 == null || $5bEfcpG002.length() == 0);
		binding.userNameText.setText($5bEfcpG003 ? "ID:----" : ("ID:" + $5bEfcpG002));
		binding.vipTitleText.setText(getString(R.string.cm_paidmine_str_vip_title_template, VipTitleUtils.getVipName()));
		// Lifetime is tested first, so a lifetime member whom isPaidUser also reports as paid gets
		// the congratulation text, never an expiry date. Only when neither check holds do the join
		// button and promo text appear.
		if (isForeverVip()) {
			binding.vipStatusText.setText("恭喜您已经是尊贵的终身会员");
			binding.joinVipOrRenew.setVisibility(View.GONE);
			binding.vipInfoContainer.setVisibility(View.GONE);
			binding.vipStatusText.setVisibility(View.VISIBLE);
		} else if (isRenewable()) {
			binding.joinVipOrRenew.setVisibility(View.GONE);
			binding.vipInfoContainer.setVisibility(View.GONE);
			binding.vipStatusText.setVisibility(View.VISIBLE);
			// 特权截止日期
			String $5bEfcpG004 = TimeFormat.dateFormat.format(app.ixdezo.pay.PayPrefs.INSTANCE.getExpiry());
			binding.vipStatusText.setText("有效期至：" + $5bEfcpG004);
		} else {
			binding.joinVipOrRenew.setVisibility(View.VISIBLE);
			binding.vipInfoContainer.setVisibility(View.VISIBLE);
			binding.vipStatusText.setVisibility(View.GONE);
			// 会员介绍：三段不同颜色
			SpanUtils $5bEfcpG005 = SpanUtils.with(binding.vipInfoContainer);
			$5bEfcpG005.append("开通会员");
			$5bEfcpG005.setForegroundColor(ContextCompat.getColor(requireContext(), R.color.cm_paidmine_color_join_vip_desc_1));
			$5bEfcpG005.setFontSize(13, true);
			$5bEfcpG005.append("立省千元");
			$5bEfcpG005.setForegroundColor(ContextCompat.getColor(requireContext(), R.color.cm_paidmine_color_join_vip_desc_2));
			$5bEfcpG005.setFontSize(13, true);
			$5bEfcpG005.append("手机保养费");
			$5bEfcpG005.setForegroundColor(ContextCompat.getColor(requireContext(), R.color.cm_paidmine_color_join_vip_desc_1));
			$5bEfcpG005.setFontSize(13, true);
			$5bEfcpG005.create();

			binding.joinVipOrRenew.setText(getString(R.string.cm_paidmine_str_join_vip));
			Button joinVipOrRenew = binding.joinVipOrRenew;
			ViewClickKt.clickThrottle(joinVipOrRenew, 0L, NoopViewAction.INSTANCE, 1, null);
		}

		// 6个权益卡片
		RecyclerView rightsRv = binding.rightsRecycler;
		// Two columns turn the six cards into three rows. The spacing decoration also takes a
		// column count of 2 with 4dp gaps, so change both together.
		rightsRv.setLayoutManager(new GridLayoutManager(rightsRv.getContext(), 2));
		rightsRv.addItemDecoration(new GridSpacingItemDecoration(2, SizeUnit.dp(4F), SizeUnit.dp(4F)));
		rightsRv.setAdapter(new RecyclerView.Adapter<RightsViewHolder>() {
			@Override
			public int getItemCount() {
				// Six, via the static accessor on the same list the constructor built.
				return VipRightsFragment.getRights(VipRightsFragment.this).size();
			}

			@Override
			public void onBindViewHolder(RightsViewHolder holder, int position) {
				// The item view's own Context feeds the title, description and click action, so
				// resource lookups follow that view's configuration.
				Context $5bEfcpG001 = holder.getBinding().getRoot().getContext();
				Rights $5bEfcpG002 = (Rights) VipRightsFragment.getRights(VipRightsFragment.this).get(position);
				holder.getBinding().iconImage.setImageResource($5bEfcpG002.getIconResource());
				TextView titleText = holder.getBinding().titleText;
				Function1<Context, String> title = $5bEfcpG002.getTitle();
				titleText.setText(title.invoke($5bEfcpG001));
				holder.getBinding().descText.setText((CharSequence) $5bEfcpG002.getDescription().invoke($5bEfcpG001));
				QMUIRoundFrameLayout root = holder.getBinding().getRoot();
				// A fresh RightsClickListener is built on every bind, carrying this position's
				// Rights and Context, so a recycled holder acts for the entry it currently shows.
				ViewClickKt.clickThrottle(root, 0L, new RightsClickListener($5bEfcpG002, $5bEfcpG001), 1, null);
			}

			@Override
			public RightsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				SettingsRightsItemBinding itemBinding = SettingsRightsItemBinding.inflate(LayoutInflater.from(parent.getContext()));
				return new RightsViewHolder(itemBinding);
			}
		});

		// 设置列表
		RecyclerView optionsRv = binding.optionsRecycler;
		// Vertical, non-reversed list, separated by 0.5dp dividers in the main paidmine colour.
		optionsRv.setLayoutManager(new LinearLayoutManager(optionsRv.getContext(), LinearLayoutManager.VERTICAL, false));
		DividerDecoration.Builder $5bEfcpG006 = new DividerDecoration.Builder(optionsRv.getContext());
		$5bEfcpG006.setSize(SizeUnit.dp(0.5F));
		$5bEfcpG006.setColor(ContextCompat.getColor(optionsRv.getContext(), R.color.cm_paidmine_color_paidmine_main));
		optionsRv.addItemDecoration(((DividerDecoration.Builder) $5bEfcpG006).getDecoration());
		// The adapter gets the fragment, which holds the options rows.
		optionsRv.setAdapter(new SettingsAdapter(optionsRv, this));
	}

	/**
	 * 是否为有效期内的会员。
	 */
	public final boolean isRenewable() {
		// Queries VipService on every call with no caching. bindView tests isForeverVip first, so
		// this branch shows only for paid users who are not lifetime members.
		return VipService.Companion.getInstance().isPaidUser();
	}

	@Override
	public AttributionRequester getStatusBarStyle() {
		// This screen always requests the default status bar style.
		return AttributionRequester.DEFAULT;
	}

	/**
	 * 是否为终身会员。
	 */
	public final boolean isForeverVip() {
		// Calls the default-argument bridge: mask 1 marks the first parameter as omitted, so the
		// declared default replaces the 0L passed here.
		return VipService.DefaultImpls.isForeverVip(VipService.Companion.getInstance(), 0L, 1, null);
	}

	/**
	 * Keeps the item binding so onBindViewHolder reaches the icon, title and description views
	 * directly.
	 */
	public static final class RightsViewHolder extends RecyclerView.ViewHolder {
		public final SettingsRightsItemBinding binding;

		public RightsViewHolder(SettingsRightsItemBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		public final SettingsRightsItemBinding getBinding() {
			return binding;
		}
	}

	/**
	 * Counterpart holder for a settings row, keeping its SettingsOptionBinding.
	 */
	public static final class OptionViewHolder extends RecyclerView.ViewHolder {
		public final SettingsOptionBinding binding;

		public OptionViewHolder(SettingsOptionBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		public final SettingsOptionBinding getBinding() {
			return binding;
		}
	}

	/**
	 * Value type for one rights card. equals and hashCode cover all four fields, and the function
	 * fields compare by their own equals, which for singleton instances means identity.
	 */
	public static final class Rights {
		public final int iconResource;
		public final Function1<Context, String> title;
		public final Function1<Context, String> description;
		public final Function1<Context, Unit> clickListener;

		/**
		 * The casts drop the ? super wildcard. A function that accepts any supertype of Context
		 * accepts a Context too, and only Contexts are passed to it.
		 */
		public Rights(int iconResource, Function1<? super Context, String> title, Function1<? super Context, String> description, Function1<? super Context, Unit> clickListener) {
			this.iconResource = iconResource;
			this.title = (Function1<Context, String>) title;
			this.description = (Function1<Context, String>) description;
			this.clickListener = (Function1<Context, Unit>) clickListener;
		}

		public final Function1<Context, String> getDescription() {
			return description;
		}

		public final Function1<Context, Unit> getClickListener() {
			return clickListener;
		}

		public final int getIconResource() {
			return iconResource;
		}

		public final Function1<Context, String> getTitle() {
			return title;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof Rights)) {
				return false;
			}
			Rights rights = (Rights) o;
			if (iconResource != rights.iconResource) {
				return false;
			}
			if (!Intrinsics.areEqual(title, rights.title)) {
				return false;
			}
			if (!Intrinsics.areEqual(description, rights.description)) {
				return false;
			}
			if (!Intrinsics.areEqual(clickListener, rights.clickListener)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			// Standard 31-fold. For icon 5 and component hashes a, b, c it gives
			// ((5*31+a)*31+b)*31+c, wrapping on int overflow; a null function field would throw
			// here.
			return ((iconResource * 31 + title.hashCode()) * 31 + description.hashCode()) * 31 + clickListener.hashCode();
		}

		@Override
		public String toString() {
			return "Rights(iconResource=" + iconResource + ", title=" + title + ", description=" + description + ", clickListener=" + clickListener + ")";
		}
	}

	/**
	 * One settings row: name styles or fills the row's TextView, and onClick receives a Context
	 * when the row is tapped.
	 */
	public static final class Option {
		public final Function1<TextView, Unit> name;
		public final Function1<Context, Unit> onClick;

		public Option(Function1<? super TextView, Unit> name, Function1<? super Context, Unit> onClick) {
			this.name = (Function1<TextView, Unit>) name;
			this.onClick = (Function1<Context, Unit>) onClick;
		}

		public final Function1<Context, Unit> getOnClick() {
			return onClick;
		}

		public final Function1<TextView, Unit> getName() {
			return name;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof Option)) {
				return false;
			}
			Option option = (Option) o;
			if (!Intrinsics.areEqual(name, option.name)) {
				return false;
			}
			if (!Intrinsics.areEqual(onClick, option.onClick)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			// The 31-fold again over two fields: name hash times 31, plus the onClick hash.
			return name.hashCode() * 31 + onClick.hashCode();
		}

		@Override
		public String toString() {
			return "Option(name=" + name + ", onClick=" + onClick + ")";
		}
	}

	public static final class Companion {
		public Companion() {}

		/**
		 * Attaches an empty argument Bundle, so getArguments returns non-null for fragments made
		 * here, even after recreation.
		 */
		public final VipRightsFragment newInstance() {
			Bundle $5bEfcpG006 = new Bundle();
			VipRightsFragment $5bEfcpG007 = new VipRightsFragment();
			$5bEfcpG007.setArguments($5bEfcpG006);
			return $5bEfcpG007;
		}

		/**
		 * Marker overload used by the static Companion field with null; the marker is ignored and
		 * construction delegates to the no-arg form.
		 */
		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
