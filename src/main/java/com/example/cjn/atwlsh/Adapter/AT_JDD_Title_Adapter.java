/*
 * Feeds tabs and pages to an indicator view pager. The titletop array sets the tab count and the
 * text of each tab, and fragmentList supplies the page for the same index, so it needs at least as
 * many fragments as there are titles. Each tab is a TextView inflated from at_jdd_title with its
 * text size set to 18.
 */
package com.example.cjn.atwlsh.Adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cjn.atwlsh.R;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

public class AT_JDD_Title_Adapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    private Context mContext;
    List<Fragment> fragmentList;

    String[] titletop = new String[]{};

    public AT_JDD_Title_Adapter(Context mContext, FragmentManager fragmentManager,String[]  titletop,List<Fragment> fragmentList) {
        super(fragmentManager);
        this.mContext = mContext;
        this.titletop = titletop;
        this.fragmentList = fragmentList;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as unchanged means a data-set change leaves existing fragments
        // where they are instead of recreating them.
        return POSITION_UNCHANGED;
    }
    @Override
    public int getCount() {
        return titletop.length;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // Tab views are inflated only when no view is offered for reuse. A reused view simply gets
        // its text replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.at_jdd_title, container, false);
        }
        // The cast requires the root of at_jdd_title to be a TextView.
        TextView textView = (TextView) convertView;
        textView.setText(titletop[position]);
        textView.setTextSize(18);
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {

        return fragmentList.get(position);
    }

    /**
     * Measures the tab's text with its paint and returns the bounds' left offset plus their width.
     * A null view gives 0.
     */
    private int getTextWidth(TextView textView) {
        if (textView == null) {
            return 0;
        }
        Rect rect = new Rect();
        String str = textView.getText().toString();
        textView.getPaint().getTextBounds(str, 0, str.length(), rect);

        return rect.left + rect.width();
    }

}
