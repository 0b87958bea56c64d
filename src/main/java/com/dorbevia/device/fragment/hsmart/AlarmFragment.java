/*
 * Shows three record screens as swipeable pages of a ViewPager, with a SwitchMultiButton acting as
 * the tab strip above them. The page fragments are built each time the view is created and kept in
 * a list that the pager adapter serves by index. Two listeners keep the pager and the button's
 * selected tab in step in both directions.
 */
package com.dorbevia.device.fragment.hsmart;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.base.ui.Fragment.BaseQmttFragment;
import com.lib.fastkit.ui.view.switch_view.SwitchMultiButton;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.hsmart.alarm.HSB32_AlarmRecordFragment;
import com.dorbevia.device.fragment.hsmart.alarm.HSB32_DroppedRecordsFragment;
import com.dorbevia.device.fragment.hsmart.alarm.HSB32_NowAlarmRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class AlarmFragment extends BaseQmttFragment {

    @BindView(2263)
    public SwitchMultiButton btnSwitch;
    @BindView(4148)
    public ViewPager viewpager;

    /**
     * Page order here must match the order of the labels given to btnSwitch, because the pager and
     * the button only exchange plain indexes.
     */
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_hsmart;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Cleared first so that building the view again does not add a second set of three pages.
        fragments.clear();
        fragments.add(new HSB32_NowAlarmRecordFragment());//实时报警记录
        fragments.add(new HSB32_AlarmRecordFragment());//历史报警记录
        fragments.add(new HSB32_DroppedRecordsFragment());//断相记录
        // With three pages, a limit of 3 keeps every page alive whichever one is shown, so
        // switching tabs never tears a page down.
        viewpager.setOffscreenPageLimit(3);
        // Only the page on screen is resumed; the others are kept but stop short of the resumed
        // state.
        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int page) {
                // A swipe ends here and the button's highlighted tab follows the page, e.g.
                // swiping to page 2 selects the third label.
                viewpager.setCurrentItem(page);
                btnSwitch.setSelectedTab(page);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        String[] data = new String[]
                {
                        getString(R.string.ssbj),
                        getString(R.string.lsbj),
                        getString(R.string.dxjl)
                };
        btnSwitch.setText(data)
                .setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
                    @Override
                    public void onSwitch(int position, String tabText) {
                        // A tab tap moves the pager, e.g. position 1 shows
                        // HSB32_AlarmRecordFragment.
                        viewpager.setCurrentItem(position);
                    }
                });
    }
}
