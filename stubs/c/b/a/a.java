// Stand-in for the looping view pager library's adapter base.
package c.b.a;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public abstract class a extends PagerAdapter {
    // Positions reported per item when looping; subclasses wrap positions back into range.
    public static final int LOOP_FACTOR = 100;

    public ArrayList<?> items;
    public boolean looping;

    public a(ArrayList<?> items, boolean looping) {
        this.items = items;
        this.looping = looping;
    }

    // Binds the item at position to the view.
    public abstract void c(View view, int position, int viewType);

    // Inflates the view for an item.
    public abstract View e(int viewType, ViewGroup container, int position);

    @Override
    public int getCount() {
        return looping ? items.size() * LOOP_FACTOR : items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = e(0, container, position);
        c(view, position, 0);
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
