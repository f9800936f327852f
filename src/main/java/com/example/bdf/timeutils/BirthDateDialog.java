/*
 * Shows a dialog at the given width and a third of the given height, with three pickers set from
 * date. Changing the year or month recomputes how many days the day picker offers. Confirm sends
 * the picked values as text, with month and day padded to two digits, and both buttons close the
 * dialog.
 */
package com.example.bdf.timeutils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import com.example.bdfzj.R;

import java.util.Calendar;

/**
 * A dialog with year, month and day pickers, seeded with the given date (zeros mean today). Confirm
 * hands the picked date to the listener.
 */
public class BirthDateDialog extends Dialog implements View.OnClickListener {
	private final PriorityListener listener;
	private final int width;
	private final int height;
	private NumberPicker yearPicker, monthPicker, dayPicker;
	/**
	 * Starts as the current time; the constructor moves it to the given date only when year, month
	 * and day are all positive.
	 */
	private final Calendar date = Calendar.getInstance();

	public interface PriorityListener {
		void refreshPriorityUI(String year, String month, String day);
	}

	public BirthDateDialog(Context context, PriorityListener listener, int year, int month, int day,
			int width, int height) {
		super(context, R.style.dialog);
		this.listener = listener;
		this.width = width;
		this.height = height;
		if (year > 0 && month > 0 && day > 0) {
			// Calendar months count from 0, so month 3 is stored as 2.
			date.set(year, month - 1, day);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.date_select_wheel);
		getWindow().setLayout(width, height / 3);
		yearPicker = picker(R.id.year, 1900, 2100, date.get(Calendar.YEAR));
		monthPicker = picker(R.id.month, 1, 12, date.get(Calendar.MONTH) + 1);
		dayPicker = picker(R.id.day, 1, 31, date.get(Calendar.DAY_OF_MONTH));
		NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				updateDays();
			}
		};
		yearPicker.setOnValueChangedListener(onChange);
		monthPicker.setOnValueChangedListener(onChange);
		// Runs once before any change, so the day range already fits the starting month.
		updateDays();
		findViewById(R.id.confirm_btn).setOnClickListener(this);
		findViewById(R.id.cancel_btn).setOnClickListener(this);
	}

	private NumberPicker picker(int id, int min, int max, int value) {
		NumberPicker picker = (NumberPicker) findViewById(id);
		picker.setMinValue(min);
		picker.setMaxValue(max);
		picker.setValue(value);
		return picker;
	}

	private void updateDays() {
		Calendar month = Calendar.getInstance();
		// Setting day 1 keeps the month from rolling over; February 2024 gives a maximum of 29,
		// and February 2023 gives 28.
		month.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
		dayPicker.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.confirm_btn) {
			// For example, 2024, 3, 5 is sent as "2024", "03", "05".
			listener.refreshPriorityUI(String.valueOf(yearPicker.getValue()),
					String.format("%02d", monthPicker.getValue()), String.format("%02d", dayPicker.getValue()));
		}
		dismiss();
	}
}
