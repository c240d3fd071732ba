package rendador.leo.internationalsourcedoctor.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of fragments. Tab titles are set by the callers on the TabLayout's tabs.
 */
public class MsgAndNoticeFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public MsgAndNoticeFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        // The one-argument constructor keeps setUserVisibleHint calls, which the pages may use to
        // reload when shown.
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
