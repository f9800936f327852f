/*
 * Adds a header whose content grows as the user drags down at the top, and a footer that shows
 * only while load-more is on. onTouchEvent tracks the finger. On release, a header taller than its
 * resting height starts a refresh, and an upward pull at the end starts load-more. Callers end
 * each with stopRefresh or stopLoadMore, which also clear the busy flag that blocks a second
 * start.
 */
package com.example.bdf.xlistviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.bdfzj.R;

/**
 * A ListView with a pull-to-refresh header and a load-more footer. Pulling the top row down past
 * the header's height refreshes; pulling up at the last row, or tapping the footer, loads more.
 */
public class XListView extends ListView {
	/**
	 * Drag is damped: a finger moving 180 pixels grows the header by 100.
	 */
	private static final float PULL_RATIO = 1.8f;
	/**
	 * -1 means no gesture is in progress; the next event then sets the start point.
	 */
	private float mLastY = -1;
	private IXListViewListener mListener;
	private View mHeaderContent;
	private TextView mHeaderHint;
	private TextView mHeaderTime;
	private int mHeaderHeight;
	private View mFooterView;
	private View mFooterContent;
	private TextView mFooterHint;
	private boolean mFooterAdded;
	private boolean mEnablePullRefresh = true;
	private boolean mPullRefreshing;
	private boolean mEnablePullLoad;
	private boolean mPullLoading;
	private boolean mPullUp;

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		View header = inflater.inflate(R.layout.xlistview_header, null);
		mHeaderContent = header.findViewById(R.id.xlistview_header_content);
		mHeaderHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
		mHeaderTime = (TextView) header.findViewById(R.id.xlistview_header_time);
		// 60 dp in pixels, so with density 2 the refresh threshold is 120 pixels.
		mHeaderHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
		// Height 0 hides the header until it is pulled.
		setHeaderHeight(0);
		addHeaderView(header);
		mFooterView = inflater.inflate(R.layout.xlistview_footer, null);
		mFooterHint = (TextView) mFooterView.findViewById(R.id.xlistview_footer_hint_textview);
		mFooterContent = mFooterView.findViewById(R.id.xlistview_footer_content);
		mFooterContent.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		setPullLoadEnable(false);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer is added only once and before super.setAdapter, so repeat calls do not add it
		// again.
		if (!mFooterAdded) {
			mFooterAdded = true;
			addFooterView(mFooterView);
		}
		super.setAdapter(adapter);
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
	}

	/** The footer shows only while loading more is enabled. */
	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		mFooterContent.setVisibility(enable ? VISIBLE : GONE);
		mFooterHint.setText(R.string.xlistview_footer_hint_normal);
	}

	public void stopRefresh() {
		mPullRefreshing = false;
		setHeaderHeight(0);
	}

	public void stopLoadMore() {
		mPullLoading = false;
		mFooterHint.setText(R.string.xlistview_footer_hint_normal);
	}

	public void setRefreshTime(String time) {
		mHeaderTime.setText(getContext().getString(R.string.xlistview_header_last_time) + time);
	}

	private int getHeaderHeight() {
		return mHeaderContent.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = mHeaderContent.getLayoutParams();
		// An upward drag can make the new height negative, so it is clamped at 0.
		lp.height = Math.max(height, 0);
		mHeaderContent.setLayoutParams(lp);
		// While a refresh runs, the hint keeps its loading text.
		if (!mPullRefreshing) {
			mHeaderHint.setText(height > mHeaderHeight ? R.string.xlistview_header_hint_ready
					: R.string.xlistview_header_hint_normal);
		}
	}

	private void startLoadMore() {
		// Ignored while load-more is off or a load is still running, so a tap and a pull cannot
		// start two loads at once.
		if (mEnablePullLoad && !mPullLoading) {
			mPullLoading = true;
			mFooterHint.setText(R.string.xlistview_header_hint_loading);
			if (mListener != null) {
				mListener.onLoadMore();
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			// Resizes the header only at the top row, and keeps shrinking it on upward moves while
			// it is still open.
			if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
					&& (getHeaderHeight() > 0 || deltaY > 0)) {
				setHeaderHeight(getHeaderHeight() + (int) (deltaY / PULL_RATIO));
				// Holds the list at its first row while the header grows.
				setSelection(0);
			} else if (deltaY < 0 && getLastVisiblePosition() == getCount() - 1) {
				mPullUp = true;
				mFooterHint.setText(R.string.xlistview_footer_hint_ready);
			}
			break;
		// Up, cancel and every other action end the gesture.
		default:
			mLastY = -1;
			boolean pullUp = mPullUp;
			mPullUp = false;
			// A release past the threshold starts a refresh: with a 120-pixel threshold, a
			// 150-pixel header snaps to 120 and refreshes, while a 100-pixel header collapses to
			// 0.
			if (getFirstVisiblePosition() == 0 && !mPullRefreshing && getHeaderHeight() > mHeaderHeight) {
				mPullRefreshing = true;
				setHeaderHeight(mHeaderHeight);
				mHeaderHint.setText(R.string.xlistview_header_hint_loading);
				if (mListener != null) {
					mListener.onRefresh();
				}
			} else if (!mPullRefreshing) {
				setHeaderHeight(0);
				if (pullUp) {
					startLoadMore();
				}
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
}
