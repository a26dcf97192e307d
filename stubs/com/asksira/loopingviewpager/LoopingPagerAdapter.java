// Stand-in for the looping view pager library's adapter base.
package com.asksira.loopingviewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public abstract class LoopingPagerAdapter<T> extends PagerAdapter {
    // Positions reported per item when looping; subclasses wrap positions back into range.
    public static final int LOOP_FACTOR = 100;

    protected ArrayList<T> itemList;
    protected boolean isInfinite;

    public LoopingPagerAdapter(ArrayList<T> itemList, boolean isInfinite) {
        this.itemList = itemList;
        this.isInfinite = isInfinite;
    }

    // Binds the item at listPosition to the view.
    protected abstract void bindView(View convertView, int listPosition, int viewType);

    // Inflates the view for an item.
    protected abstract View inflateView(int viewType, ViewGroup container, int listPosition);

    @Override
    public int getCount() {
        return isInfinite ? itemList.size() * LOOP_FACTOR : itemList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The raw pager position and view type 0 go to inflateView and bindView, unlike the
        // library's adapter, which maps to a list position and asks getItemViewType.
        View view = inflateView(0, container, position);
        bindView(view, position, 0);
        container.addView(view);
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
