/*
 * Hosts a two-tab home screen: a non-swipeable ViewPager2 with a bottom bar of two tab groups.
 * onCreate binds the views into an ActivityMainBinding, labels the tabs, sets up the pager with a
 * lazily built adapter and wires each tab to a MainTabClickListener. selectTab and updateTabs
 * share currentTab, which controls both the highlighted tab and the pager page. A
 * SessionExpiredCallback is registered with NetEngine while the activity lives and is cleared in
 * onDestroy.
 */
package com.dh.door.ui;

import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.door.MainTabClickListener;

import app.photo.PageAdapter;

import support.PagerAdapterInitializer;
import support.SessionExpiredCallback;

import databinding.ActivityMainBinding;
import com.dh.base_module.net.NetEngine;
import com.dh.door.R;
import com.dh.native_api.NativeLib;

import colors.ColorResolver;

import kotlin.Lazy;

import core.CoreUtils;

import kotlin.LazyKt;

import databinding.ItemMainTabBinding;
import utils.AppUtils;
import app.common.MessageHelper;

public final class MainActivity extends BaseActivity {
    /**
     * Static AppUtils handle built with the KIND_MAIN kind; LoginAc calls its start method to open
     * this screen.
     */
    public static final AppUtils Companion = new AppUtils(AppUtils.KIND_MAIN, 0);

    /**
     * Stays null until onCreate has found every view; selectTab and updateTabs return early while
     * it is null.
     */
    public ActivityMainBinding binding;

    /**
     * Index of the shown tab; selectTab only ever stores 0 or 1.
     */
    public int currentTab;
    public long lastBackPressTime;
    /**
     * The adapter is created by PagerAdapterInitializer on the first getValue call, which onCreate
     * makes when attaching it to the pager.
     */
    public final Lazy pagerAdapter = LazyKt.lazy(new PagerAdapterInitializer(4, this));

    public final void selectTab(int tab) {
        // Any index other than 0 or 1 falls back to the first tab; for example, selectTab(5) shows
        // tab 0.
        if (tab != 0 && tab != 1) {
            this.currentTab = 0;
        } else {
            this.currentTab = tab;
        }
        // Tab visuals are updated before the pager moves, so they change even when the binding,
        // and with it the pager, is not available.
        updateTabs();
        ViewPager2 viewPager2 = null;
        ActivityMainBinding homeViews = this.binding;
        if (homeViews != null) {
            viewPager2 = (ViewPager2) homeViews.mainVp;
        }
        if (viewPager2 == null) {
            return;
        }
        viewPager2.setCurrentItem(this.currentTab);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflateLayout = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // i always holds the ID being looked up, so the exception at the end names the view that
        // was not found.
        int i = R.id.bottom_lt;
        ConstraintLayout bottomLt = ViewBindings.findChildViewById(inflateLayout, R.id.bottom_lt);
        if (bottomLt != null) {
            // The two tab groups are bound through ItemMainTabBinding.bindGroup, which exposes the
            // label and icon used by updateTabItem.
            i = R.id.i_group_one;
            View groupOne = ViewBindings.findChildViewById(inflateLayout, R.id.i_group_one);
            if (groupOne != null) {
                ItemMainTabBinding tabOneItem = ItemMainTabBinding.bindGroup(groupOne);
                i = R.id.i_group_two;
                View groupTwo = ViewBindings.findChildViewById(inflateLayout, R.id.i_group_two);
                if (groupTwo != null) {
                    ItemMainTabBinding tabTwoItem = ItemMainTabBinding.bindGroup(groupTwo);
                    // The root must be a ConstraintLayout. It is passed to ActivityMainBinding
                    // twice, as the root and again as a further ConstraintLayout argument.
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflateLayout;
                    i = R.id.main_vp;
                    ViewPager2 viewPager2 = ViewBindings.findChildViewById(inflateLayout, R.id.main_vp);
                    if (viewPager2 != null) {
                        i = R.id.tab_one;
                        ConstraintLayout tabOne = ViewBindings.findChildViewById(inflateLayout, R.id.tab_one);
                        if (tabOne != null) {
                            i = R.id.tab_two;
                            ConstraintLayout tabTwo = ViewBindings.findChildViewById(inflateLayout, R.id.tab_two);
                            if (tabTwo != null) {
                                this.binding = new ActivityMainBinding(constraintLayout, bottomLt, tabOneItem, tabTwoItem, constraintLayout, viewPager2, tabOne, tabTwo);
                                setContentView(constraintLayout);

                                ActivityMainBinding homeViews = this.binding;
                                if (homeViews != null) {
                                    homeViews.iGroupOne.label.setText("首页");

                                    homeViews.iGroupTwo.label.setText("我的");
                                    ViewPager2 pager = homeViews.mainVp;
                                    // Swiping is disabled, so pages change only through the tab
                                    // clicks.
                                    pager.setUserInputEnabled(false);
                                    // An offscreen limit of 2 keeps both pages alive while the
                                    // other one is shown.
                                    pager.setOffscreenPageLimit(2);
                                    pager.setAdapter((PageAdapter) this.pagerAdapter.getValue());
                                }
                                ActivityMainBinding homeViews2 = this.binding;
                                if (homeViews2 != null) {
                                    // Each listener gets this activity and its tab index, 0 for
                                    // the first tab and 1 for the second.
                                    homeViews2.tabOne.setOnClickListener(new MainTabClickListener(this, 0));
                                    homeViews2.tabTwo.setOnClickListener(new MainTabClickListener(this, 1));
                                }
                                // Draws the initial tab state for currentTab, which is still 0 at
                                // this point.
                                updateTabs();
                                // NetEngine holds this callback until onDestroy clears it.
                                NetEngine.Companion.setCallback(new SessionExpiredCallback(5, this));
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflateLayout.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the callback stops NetEngine from calling into a destroyed activity.
        NetEngine.Companion.setCallback(null);
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Back has to be pressed twice within one second to leave
        if (i == KeyEvent.KEYCODE_BACK) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            String str = "onKeyDown current = " + jCurrentTimeMillis + " - " + this.lastBackPressTime;
            if (NativeLib.Companion.getIS_OPEN_LOG()) {
                CoreUtils.logMessage(str);
                Log.d("MainActivity", str);
            }
            // Same double-press rule as LoginAc: a gap above 1000 ms shows the toast and consumes
            // the press. A quicker second press reaches super.
            if (jCurrentTimeMillis - this.lastBackPressTime > 1000) {
                MessageHelper.INSTANCE.showToast("再按一次退出");
                this.lastBackPressTime = jCurrentTimeMillis;
                return false;
            }
            this.lastBackPressTime = jCurrentTimeMillis;
        }
        return super.onKeyDown(i, keyEvent);
    }

    /**
     * The caller chooses the checked or unchecked icon; this method applies it and then sets
     * orange bold text for the selected tab or gray normal text otherwise.
     */
    public final void updateTabItem(boolean selected, ItemMainTabBinding binding, int iconRes) {
        TextView textView = binding.label;
        ImageView iconView = binding.icon;
        if (selected) {
            iconView.setImageResource(iconRes);
            textView.setTextColor(ColorResolver.resolve(this, R.color.orange_FF9600));
            // The selected state uses bold text in orange.
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            iconView.setImageResource(iconRes);
            textView.setTextColor(ColorResolver.resolve(this, R.color.gray_6E6E6E));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    public final void updateTabs() {
        ActivityMainBinding homeViews = this.binding;
        if (homeViews == null) {
            return;
        }
        int i = this.currentTab;
        // Tab 0 highlights the first group; any other value highlights the second, each paired
        // with the matching checked or unchecked icon.
        if (i == 0) {
            updateTabItem(true, homeViews.iGroupOne, R.mipmap.icon_home_checked);
            updateTabItem(false, homeViews.iGroupTwo, R.mipmap.icon_mine_un_checked);
        } else {
            updateTabItem(false, homeViews.iGroupOne, R.mipmap.icon_home_un);
            updateTabItem(true, homeViews.iGroupTwo, R.mipmap.icon_mine_checked);
        }
    }
}
