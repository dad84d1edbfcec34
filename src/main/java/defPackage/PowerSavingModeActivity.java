package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.core.core.powersave.BaseDao;
import app.powersave.PowerSavingModeFragment;
import app.powersaving.binding.ActivityMainBinding;
import app.splash.base.BindingActivity;

/**
 * The power-saving page (layout cm_powersaving_activity_main): two tabs over a pager, the modes
 * (PowerSavingModeFragment) and the smart switches (the smart-mode fragment BaseDao).
 * PowerSaveModeRepository.refresh opens it.
 */
public final class PowerSavingModeActivity extends BindingActivity<ActivityMainBinding> {
    public static final Companion Companion = new Companion();

    @Override
    public ActivityMainBinding createBinding(LayoutInflater inflater) {
        return ActivityMainBinding.inflate(inflater);
    }

    @Override
    public void bindView(ActivityMainBinding binding, Bundle savedInstanceState) {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.vpContent.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return position == 0 ? PowerSavingModeFragment.Companion.getInstance() : BaseDao.Companion.newInstance();
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        binding.vpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                binding.tvPowerSavingMode.setSelected(position == 0);
                binding.tvSmartSavingMode.setSelected(position == 1);
            }
        });
        binding.tvPowerSavingMode.setOnClickListener(v -> binding.vpContent.setCurrentItem(0));
        binding.tvSmartSavingMode.setOnClickListener(v -> binding.vpContent.setCurrentItem(1));
    }

    public static final class Companion {
        public final void start(Context context) {
            Intent intent = new Intent(context, PowerSavingModeActivity.class);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
