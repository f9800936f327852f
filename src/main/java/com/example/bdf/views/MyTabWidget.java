/*
 * Builds one equally wide tab per label in the string array, pairing tab i with ICONS[i] and
 * ICONS_SELECTED[i]. A tap marks that tab selected, recolours its icon and text, then tells the
 * listener its index. The first tab starts selected without the listener being told.
 */
package com.example.bdf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.bdfzj.R;

/**
 * The bottom tab bar: one tab per label of bottom_bar_labels_main.
 */
public class MyTabWidget extends LinearLayout {
	/**
	 * Indexed by tab position, so both arrays need at least as many entries as there are labels.
	 */
	private static final int[] ICONS = { R.drawable.shouye, R.drawable.find_bottom, R.drawable.zixun_bottom };
	private static final int[] ICONS_SELECTED = { R.drawable.shouye_blue, R.drawable.find_bottom_blue,
			R.drawable.zixun_bottom_blue };
	private OnTabSelectedListener mTabListener;

	public interface OnTabSelectedListener {
		void onTabSelected(int index);
	}

	public MyTabWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		String[] labels = context.getResources().getStringArray(R.array.bottom_bar_labels_main);
		for (int i = 0; i < labels.length; i++) {
			View tab = LayoutInflater.from(context).inflate(R.layout.tab_item, this, false);
			((TextView) tab.findViewById(R.id.tv_main_word)).setText(labels[i]);
			final int index = i;
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					setTabsDisplay(getContext(), index);
					if (mTabListener != null) {
						mTabListener.onTabSelected(index);
					}
				}
			});
			// Width 0 with weight 1 splits the bar evenly, so three tabs each get a third.
			addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		setTabsDisplay(context, 0);
	}

	public void setOnTabSelectedListener(OnTabSelectedListener listener) {
		mTabListener = listener;
	}

	/**
	 * Can also be called from outside to change which tab looks selected without calling the
	 * listener.
	 */
	public void setTabsDisplay(Context context, int index) {
		for (int i = 0; i < getChildCount(); i++) {
			View tab = getChildAt(i);
			boolean selected = i == index;
			tab.setSelected(selected);
			((ImageView) tab.findViewById(R.id.iv_main_words)).setImageResource(selected ? ICONS_SELECTED[i] : ICONS[i]);
			((TextView) tab.findViewById(R.id.tv_main_word)).setTextColor(context.getResources().getColor(
					selected ? R.color.tab_select : R.color.gray_99));
		}
	}
}
