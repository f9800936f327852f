/*
 * Builds a view for every adapter row at once, with no recycling, and rebuilds them all whenever
 * the adapter reports a change. onLayout places the rows left to right, shifted by the scroll
 * position, each at the view's full height and its own measured width. Touches stay with the rows
 * until the finger moves past the touch slop; after that this view takes them and scrolls. A
 * release without a drag clicks the row under the finger.
 */
package com.example.bdf.horizontalListView;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * An AdapterView that lays its adapter's rows side by side and scrolls them sideways. Taps reach
 * the rows' own views; a tap elsewhere on a row goes to the item click listener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
	private ListAdapter mAdapter;
	/**
	 * Pixels scrolled from the left edge, kept between 0 and mMaxScrollX.
	 */
	private int mScrollX;
	private int mMaxScrollX;
	private final int mTouchSlop;
	private float mDownX;
	private float mLastX;
	private boolean mDragging;
	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			fillRows();
		}

		@Override
		public void onInvalidated() {
			fillRows();
		}
	};

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The distance a finger may move before a press counts as a drag.
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;
		mAdapter.registerDataSetObserver(mObserver);
		mScrollX = 0;
		fillRows();
	}

	private void fillRows() {
		removeAllViewsInLayout();
		for (int i = 0; mAdapter != null && i < mAdapter.getCount(); i++) {
			View child = mAdapter.getView(i, null, this);
			LayoutParams params = child.getLayoutParams();
			if (params == null) {
				params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			}
			// addViewInLayout skips a layout pass for each row; the single requestLayout below
			// lays them all out once.
			addViewInLayout(child, -1, params, true);
		}
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		int height = bottom - top;
		int x = -mScrollX;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
			child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
		// x ends at the rows' total width minus mScrollX, so this is the total width minus the
		// view's width: three rows 200 wide in a 500-wide view give 100.
		mMaxScrollX = Math.max(0, x + mScrollX - (right - left));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			mDownX = mLastX = ev.getX();
			mDragging = false;
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
			mDragging = true;
		}
		return mDragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = mLastX = ev.getX();
			mDragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			mDragging = mDragging || Math.abs(ev.getX() - mDownX) > mTouchSlop;
			if (mDragging) {
				// Moving the finger 30 pixels to the left raises mScrollX by 30, clamped to 0
				// through mMaxScrollX.
				mScrollX = Math.max(0, Math.min(mMaxScrollX, mScrollX + (int) (mLastX - ev.getX())));
				requestLayout();
			}
			mLastX = ev.getX();
			break;
		case MotionEvent.ACTION_UP:
			// A drag in the same gesture suppresses the click.
			for (int i = 0; !mDragging && i < getChildCount(); i++) {
				View child = getChildAt(i);
				if (ev.getX() >= child.getLeft() && ev.getX() < child.getRight()) {
					performItemClick(child, i, mAdapter.getItemId(i));
				}
			}
			break;
		}
		return true;
	}
}
