/*
 * Checks the experts tab and the appointment form against the server. The experts row offers a
 * call that needs a confirm dialog, an appointment screen and an online consult page. The form
 * checks its fields in a fixed order, each with its own toast, takes a date from the picker dialog
 * and posts after a confirm. getYMDArray is also tested directly.
 */
package com.example.bdf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.example.bdf.activitys.WebViewActivity;
import com.example.bdf.activitys.YyghActivity;
import com.example.bdf.horizontalListView.HorizontalListView;
import com.example.bdf.timeutils.BirthDateDialog;
import com.example.bdfzj.R;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The experts tab and the appointment form. */
public class ExpertsTest extends AppTestBase {

	/**
	 * Dialog views live in the dialog's own window, so lookups go through its decor view instead
	 * of the activity's.
	 */
	private static void tap(Dialog dialog, int id) {
		dialog.getWindow().getDecorView().findViewById(id).performClick();
	}

	@Test
	public void expertsOfTheCityOfferCallAppointmentAndConsult() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Four seconds of looper time let the city shown at start be set before the experts tab
		// asks for its list.
		idleFor(4000);
		((ViewGroup) main.findViewById(R.id.tab_widget)).getChildAt(1).performClick();
		idleFor(10);
		HorizontalListView experts = (HorizontalListView) main.findViewById(R.id.horizon_listview);
		// Two children means both experts of that city have been laid out.
		waitFor(() -> experts.getChildCount() == 2);
		View wang = experts.getChildAt(0);
		assertEquals("王建国", text(wang, R.id.text_list_item));
		assertEquals("主任医师", text(wang, R.id.tv_type));

		wang.findViewById(R.id.rel_call).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		// Cancel closes the dialog without starting any activity.
		tap(confirm, R.id.rel_cancel);
		assertFalse(confirm.isShowing());
		assertEquals(null, shadowOf(main).getNextStartedActivity());
		wang.findViewById(R.id.rel_call).performClick();
		// The latest dialog is the second confirm, opened by the click just before.
		tap(ShadowDialog.getLatestDialog(), R.id.rel_ok);
		Intent call = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:01012345678", call.getDataString());

		wang.findViewById(R.id.rel_yy).performClick();
		// The appointment screen gets the hospital id from the expert row under hosId.
		assertEquals("1", started(main, YyghActivity.class).getIntent().getStringExtra("hosId"));
		wang.findViewById(R.id.rel_online).performClick();
		WebViewActivity consult = started(main, WebViewActivity.class);
		assertTrue(consult.getIntent().getStringExtra("url").endsWith("/page/consult/1"));
	}

	@Test
	public void appointmentChecksEachFieldThenPosts() {
		Intent intent = new Intent(Robolectric.setupActivity(MainActivity.class), YyghActivity.class).putExtra("hosId", "1");
		YyghActivity yygh = Robolectric.buildActivity(YyghActivity.class, intent).setup().get();
		View submit = yygh.findViewById(R.id.btn_submit);
		// Only the first empty field is reported: name, then condition, then time, then phone,
		// then a valid phone number.
		submit.performClick();
		assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
		((EditText) yygh.findViewById(R.id.et_name)).setText("张三");
		submit.performClick();
		assertEquals("请输入病情", ShadowToast.getTextOfLatestToast());
		((EditText) yygh.findViewById(R.id.et_bqms)).setText("手背白斑半年");
		submit.performClick();
		assertEquals("请输入时间", ShadowToast.getTextOfLatestToast());

		yygh.findViewById(R.id.line_time).performClick();
		BirthDateDialog picker = (BirthDateDialog) ShadowDialog.getLatestDialog();
		((NumberPicker) picker.findViewById(R.id.month)).setValue(3);
		((NumberPicker) picker.findViewById(R.id.day)).setValue(9);
		tap(picker, R.id.confirm_btn);
		int year = Calendar.getInstance().get(Calendar.YEAR);
		assertEquals(year + "-03-09", text(yygh, R.id.et_time));
		// Reopening the picker starts from the date already in the field.
		yygh.findViewById(R.id.line_time).performClick();
		picker = (BirthDateDialog) ShadowDialog.getLatestDialog();
		assertEquals(year, ((NumberPicker) picker.findViewById(R.id.year)).getValue());
		assertEquals(3, ((NumberPicker) picker.findViewById(R.id.month)).getValue());
		tap(picker, R.id.cancel_btn);

		submit.performClick();
		assertEquals("请输入电话", ShadowToast.getTextOfLatestToast());
		((EditText) yygh.findViewById(R.id.et_call)).setText("17012345678");
		// The first number is refused and the second accepted by the activity's phone check.
		submit.performClick();
		assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
		((EditText) yygh.findViewById(R.id.et_call)).setText("13812345678");
		submit.performClick();
		// Submitting a complete form first shows a confirm dialog; the post starts only after OK,
		// and the success toast comes once the reply arrives.
		tap(ShadowDialog.getLatestDialog(), R.id.rel_ok);
		waitFor(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));

		yygh.findViewById(R.id.tv_backfather).performClick();
		assertTrue(yygh.isFinishing());
	}

	@Test
	public void dateTextSplitsIntoYearMonthDay() {
		assertArrayEquals(new int[] { 2026, 12, 16 }, YyghActivity.getYMDArray("2026-12-16", "-"));
		// An empty text gives three zeros instead of throwing.
		assertArrayEquals(new int[] { 0, 0, 0 }, YyghActivity.getYMDArray("", "-"));
	}
}
