/*
 * ViewPager adapter over a fixed list of ready-made page views. instantiateItem attaches the view
 * at that position to the pager and returns the view itself as the page key, so isViewFromObject
 * can match by identity. destroyItem detaches the view again so it can be re-added later.
 */
package com.elnorio.dianchiyisheng.libs.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BasePAdapter<T extends View> extends PagerAdapter {

    private List<T> viewList = new ArrayList<>();

    public BasePAdapter(List<T> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewPager, int position) {
        View view = viewList.get(position);
        viewPager.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
