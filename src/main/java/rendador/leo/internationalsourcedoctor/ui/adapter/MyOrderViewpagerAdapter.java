package rendador.leo.internationalsourcedoctor.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over the order-list fragments of MyOrderActivity, which sets the tab titles itself.
 */
public class MyOrderViewpagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;

    public MyOrderViewpagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        // The one-argument constructor keeps setUserVisibleHint calls: the order fragments reload
        // their list each time their page becomes visible.
        super(fm);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
