/*
 * Keeps an action bar's tabs and a view pager in step both ways: picking a tab moves the pager,
 * and a page selection selects the matching tab. attachPager must run before any tab or page
 * callback, since it stores the pager and adapter they use, rebuilds the tabs from the adapter's
 * titles and registers this object as the pager's listener. Page scroll and selection events are
 * then passed on to the optional listener from setPageListener.
 */
package com.dravadex.wobble.library.view;

import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.ActionBar.Tab;

import unnamed.PageTitleAdapter;

public class ActionTabPageIndicator implements OnPageChangeListener, ActionBar.TabListener {
    private OnPageChangeListener pageListener;
    private ViewPager pager;
    private PagerAdapter adapter;
    private PageTitleAdapter pageTitles;
    private ActionBar actionBar;

    public ActionTabPageIndicator(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public final void attachPager(ViewPager pager) {
        this.pager = pager;
        this.adapter = pager.getAdapter();
        // The pager's adapter must also implement PageTitleAdapter, or this cast throws
        // ClassCastException.
        this.pageTitles = (PageTitleAdapter) adapter;
        pager.setOnPageChangeListener(this);
        // Clearing first means a second attachPager call does not append a duplicate set of tabs.
        actionBar.removeAllTabs();
        addTabs();
    }

    public final void setPageListener(OnPageChangeListener listener) {
        this.pageListener = listener;
    }

    private void addTabs() {
        // Tabs are added in adapter order, so a tab's position equals its page index, which
        // onTabSelected and onPageSelected both rely on.
        for (int i = 0, size = adapter.getCount(); i < size; i++) {
            Tab tab = actionBar.newTab().setText(pageTitles.getTitle(i)).setTabListener(this);
            actionBar.addTab(tab);
        }
    }

    @Override
    public void onTabSelected(Tab tab, FragmentTransaction ft) {
        pager.setCurrentItem(tab.getPosition(), true);
    }

    @Override
    public void onTabUnselected(Tab tab, FragmentTransaction ft) {
        // Do nothing
    }

    @Override
    public void onTabReselected(Tab tab, FragmentTransaction ft) {
        // Do nothing
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageListener != null) {
            pageListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageListener != null) {
            pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        actionBar.setSelectedNavigationItem(position);
        if (pageListener != null) {
            pageListener.onPageSelected(position);
        }
    }
}
