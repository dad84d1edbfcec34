/*
 * Binds the app power-consumption screen: a back image, a recycler list, an empty-state frame, two
 * period tabs and a text field, each kept in a final field. inflate builds the screen from its
 * layout, optionally adds it to the parent and delegates to bind. bind runs nine lookups in a
 * fixed order and throws with the resource name of the first one that fails. Only after all nine
 * succeed does it cast the root and build the binding. getRoot returns that root ConstraintLayout.
 */
package app.batterymonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import trade.battery.matrices.batterymonitor.R;

public final class PowerConsumptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvAppList;

  @NonNull
  public final TextView tv24Hour;

  @NonNull
  public final TextView tv7Day;

  @NonNull
  public final TextView tvWipeOutApp;

  public PowerConsumptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomContainer, @NonNull ConstraintLayout clTabContainer,
      @NonNull FrameLayout emptyContainer, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvAppList, @NonNull TextView tv24Hour, @NonNull TextView tv7Day,
      @NonNull TextView tvTitle, @NonNull TextView tvWipeOutApp) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.ivBack = ivBack;
    this.rvAppList = rvAppList;
    this.tv24Hour = tv24Hour;
    this.tv7Day = tv7Day;
    this.tvWipeOutApp = tvWipeOutApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PowerConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so only the explicit addView attaches the screen; a caller passing
    // attachToParent true must supply a non-null parent.
    View root = inflater.inflate(R.layout.cm_battery_monitor_power_consumption_app_monitoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PowerConsumptionBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    missingId: {
      // bind succeeds only if all nine IDs are present. The order starts with cl_bottom_container
      // and cl_tab_container and includes tv_title, so a layout without any one of them fails.
      id = R.id.cl_bottom_container;
      ConstraintLayout clBottomContainer = rootView.findViewById(id);
      if (clBottomContainer == null) {
        break missingId;
      }

      id = R.id.cl_tab_container;
      ConstraintLayout clTabContainer = rootView.findViewById(id);
      if (clTabContainer == null) {
        break missingId;
      }

      id = R.id.empty_container;
      FrameLayout emptyContainer = rootView.findViewById(id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // rv_app_list must resolve to a RecyclerView; the assignment is unchecked, so a view of
      // another type under this ID throws ClassCastException instead of the missing-view error.
      id = R.id.rv_app_list;
      RecyclerView rvAppList = rootView.findViewById(id);
      if (rvAppList == null) {
        break missingId;
      }

      id = R.id.tv_24_hour;
      TextView tv24Hour = rootView.findViewById(id);
      if (tv24Hour == null) {
        break missingId;
      }

      id = R.id.tv_7_day;
      TextView tv7Day = rootView.findViewById(id);
      if (tv7Day == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wipe_out_app;
      TextView tvWipeOutApp = rootView.findViewById(id);
      if (tvWipeOutApp == null) {
        break missingId;
      }

      // All nine lookups are non-null here, and the arguments follow the constructor's parameter
      // order, with the containers before the views.
      return new PowerConsumptionBinding((ConstraintLayout) rootView, clBottomContainer,
          clTabContainer, emptyContainer, ivBack, rvAppList, tv24Hour, tv7Day, tvTitle,
          tvWipeOutApp);
    }
    // id holds the failed lookup. For example, if tv_24_hour is absent, the message names it and
    // tv_7_day, tv_title and tv_wipe_out_app are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
