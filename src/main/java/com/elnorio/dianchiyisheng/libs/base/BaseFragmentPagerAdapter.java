/*
 * Serves pages by index from the list the caller passed in, which is kept without a copy; changing
 * that list later changes getItem without telling the pager.
 */
package com.elnorio.dianchiyisheng.libs.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments; the list order is the page order.
 */
public class BaseFragmentPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {
    private final List<T> fragments;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<T> fragments) {
        // With this behavior only the page on screen reaches RESUMED, and the others stop at
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
