/*
 * Stand-in for the support library's ViewPager: a FrameLayout that has its adapter instantiate
 * every page and shows only the current one (no swiping or scroll animation).
 */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

    private PagerAdapter adapter;
    private Object[] pages;
    private int currentItem;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        pages = new Object[adapter.getCount()];
        for (int position = 0; position < pages.length; position++) {
            pages[position] = adapter.instantiateItem(this, position);
        }
        setCurrentItem(0);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        currentItem = item;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(adapter.isViewFromObject(child, pages[item]) ? VISIBLE : GONE);
        }
    }

    /**
     * smoothScroll is ignored here; the library animates the change when it is true.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        setCurrentItem(item);
    }
}
