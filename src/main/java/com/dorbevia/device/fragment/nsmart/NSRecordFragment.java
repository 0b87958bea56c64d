/*
 * Shows two record pages in a ViewPager, NSProgramRecordFragment and then NSWaterRecordFragment,
 * and keeps a two-tab SwitchMultiButton in step with them. Choosing a tab moves the pager, and
 * settling on a page selects the matching tab. The tab order in strnum must match the order of
 * fragments, because both sides use the same index.
 */
package com.dorbevia.device.fragment.nsmart;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.base.ui.Fragment.BaseQmttFragment;
import com.lib.fastkit.ui.view.switch_view.SwitchMultiButton;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.fragment.nsmart.record.NSProgramRecordFragment;
import com.dorbevia.device.fragment.nsmart.record.NSWaterRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class NSRecordFragment extends BaseQmttFragment  {

    @BindView(R2.id.btn_switch)
    public SwitchMultiButton btnSwitch;
    @BindView(R2.id.viewpager)
    public ViewPager viewpager;

    /**
     * Page list read by the adapter; index i here is tab i in btnSwitch.
     */
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record_ns;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {

        // Cleared first so that a repeated onCreateView on the same instance builds exactly two
        // pages instead of appending more.
        fragments.clear();
        fragments.add(new NSProgramRecordFragment());
        fragments.add(new NSWaterRecordFragment());

        // A limit equal to the page count keeps both pages alive instead of recreating one on each
        // swipe.
        viewpager.setOffscreenPageLimit(fragments.size());
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; the other
        // page stays started but not resumed.
        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int state, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int state) {
                viewpager.setCurrentItem(state);
                // A swipe changes only the pager, so the tab is updated here. For example,
                // settling on position 1 highlights the second label.
                btnSwitch.setSelectedTab(state);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        String[] strnum = new String[]{"程序运行记录", "流量总计"};
        btnSwitch
                .setText(strnum)
                .setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
                    @Override
                    public void onSwitch(int position, String tabText) {
                        // Moves the pager to the index of the tapped tab, which also fires
                        // onPageSelected when the page actually changes.
                        viewpager.setCurrentItem(position);
                    }
                });
    }
}
