/*
 * Shows three record pages in a ViewPager and keeps a SwitchMultiButton tab strip in step with it.
 * onCreateView builds the page list and hands it to a pager adapter that serves pages by index. It
 * then wires two listeners: swiping selects the matching tab, and tapping a tab moves the pager.
 * Page order in the list must match label order in the tab texts, because the two sides pass only
 * an integer position.
 */
package com.dorbevia.device.fragment.ismart_a;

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
import com.dorbevia.device.fragment.ismart_a.record.IProgramRecordFragment;
import com.dorbevia.device.fragment.ismart_a.record.IValveRecordFragment;
import com.dorbevia.device.fragment.ismart_a.record.IWaterRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class IRecordFragment extends BaseQmttFragment {

    @BindView(R2.id.btn_switch)
    SwitchMultiButton btnSwitch;
    @BindView(R2.id.viewpager)
    ViewPager viewpager;

    /**
     * The adapter uses this list for both count and lookup, so its order fixes which page sits at
     * each index.
     */
    List<Fragment>fragments=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record_is;
    }

    @Override
    public void onCreateView(View root, Bundle savedInstanceState) {
        // The list field outlives the view, so it is cleared first; otherwise a second
        // onCreateView would append three more pages and the pager would report six.
        fragments.clear();
        fragments.add(new IProgramRecordFragment());
        fragments.add(new IValveRecordFragment());
        fragments.add(new IWaterRecordFragment());

        // With three pages, a limit of two keeps every page attached, so switching tabs never
        // tears down and rebuilds a record page.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                viewpager.setCurrentItem(position);
                // Makes swipes show in the tab strip.
                btnSwitch.setSelectedTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // These label pages 0, 1 and 2 in the order the pages were added above.
        String[] listStr={"程序运行记录","阀门运行记录","流量总计"};
        btnSwitch.setText(listStr).setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                viewpager.setCurrentItem(position);
            }
        });
    }


}
