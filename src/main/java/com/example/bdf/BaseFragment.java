/*
 * Gives the tab fragments the same loading dialog as the screens, built from the hosting activity
 * on the first showLoading and reused after that, and forwards taps to widgetClick.
 */
package com.example.bdf;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base of the tab fragments: a loading dialog and the hooks the fragments fill in.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
	private Dialog loadingDialog;

	protected abstract void widgetClick(View v);

	public abstract void initViews();

	public abstract void initListeners();

	public abstract void initData();

	@Override
	public void onClick(View v) {
		widgetClick(v);
	}

	public void showLoading() {
		if (loadingDialog == null) {
			loadingDialog = BaseActivity.createLoading(getActivity());
		}
		loadingDialog.show();
	}

	public void dismissLoading() {
		// Checking isShowing makes a dismiss with nothing on screen do nothing.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
}
