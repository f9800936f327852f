/*
 * Registers each screen with AppManager, then calls findViews, init and setListeners in that
 * order, so views exist before init fills them and before listeners are attached. A subclass
 * routes taps by passing itself as a view's listener, and onClick forwards them to widgetClick.
 * The loading dialog is built on the first showLoading and reused after that.
 */
package com.example.bdf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.example.bdfzj.R;

/**
 * Template of the app's screens: onCreate runs findViews, init and setListeners; taps on the views
 * given this as their listener reach widgetClick.
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener {
	protected Context context;
	private Dialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		AppManager.getAppManager().addActivity(this);
		findViews();
		init();
		setListeners();
	}

	protected abstract void findViews();

	protected abstract void init();

	protected abstract void setListeners();

	protected abstract void widgetClick(View v);

	@Override
	public void onClick(View v) {
		widgetClick(v);
	}

	public void showLoading() {
		if (loadingDialog == null) {
			loadingDialog = createLoading(this);
		}
		loadingDialog.show();
	}

	/**
	 * BaseFragment calls this too, so screens and tabs show the same styled dialog.
	 */
	static Dialog createLoading(Context context) {
		Dialog dialog = new Dialog(context, R.style.CustomProgressDialog);
		dialog.setContentView(R.layout.customprogressdialog);
		return dialog;
	}

	public void dismissLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
}
