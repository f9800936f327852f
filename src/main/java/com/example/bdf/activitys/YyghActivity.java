/*
 * Collects an appointment request (name, condition description, date, phone) and posts it to the
 * server after the user confirms a dialog. Clicks arrive in widgetClick, which checks the fields
 * in order and opens showNoticiDialog; its OK button calls sendWeb, whose RequestThread reply
 * comes back to handler as message 0. A hospital-list reply arrives as message 2, fills list with
 * key/value maps and builds the single-select popup, whose callback writes the chosen hospital
 * into et_hospital and sendhosId. The date row opens a BirthDateDialog seeded from et_time through
 * getYMDArray.
 */
package com.example.bdf.activitys;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.example.bdf.AppManager;
import com.example.bdf.Appl;
import com.example.bdf.BaseActivity;
import com.example.bdf.interfaces.Do_Confirm_Do;
import com.example.bdf.popwindow.PPWSingleSelect;
import com.example.bdf.thread.RequestThread;
import com.example.bdf.timeutils.BirthDateDialog;
import com.example.bdf.utils.LogUtils;
import com.example.bdf.utils.ToastUtil;
import com.example.bdf.xlistviews.XListView;
import com.example.bdfzj.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class YyghActivity extends BaseActivity {
	private static final String tag = "HlActivity";
	private TextView tv_backfather;// 返回
	private Button btn_submit;//提交按钮
	private EditText et_name;//姓名
	private EditText et_sex;//性别
	private EditText et_age;//年龄
	private EditText et_bqms;//病情描述
	private TextView et_hospital;//预约医院
	private TextView et_time;//预约时间
	private EditText et_call;//联系方式
	
	private XListView mXListView;
	private LayoutInflater inflater;
	private PopupWindow singleSelect;//弹出框
	/*弹出框工具类*/
	private PPWSingleSelect ppwSingleSelect;
	private YyghActivity mYyghActivity;
	/**
	 * Last map handed back by the hospital popup, holding "key" (hospital id) and "value"
	 * (hospital name).
	 */
	private Map<String, String> mapRegion;
	/**
	 * Hospital id of the current popup selection, set from the first list entry in handler case 2
	 * or from the popup callback.
	 */
	private String sendhosId;
	
	private LinearLayout line_hospital;//预约医院
	private LinearLayout line_time;//预约时间
	
	private JSONArray arr = new JSONArray();
	private JSONObject reader = null;
	private Appl appl;
	private String cityName;
	private String url;
	private int ps = 1;
	
	private String device_id;// 唯一标识字符串
	/**
	 * HTTP method name passed to RequestThread for the appointment submission.
	 */
	private String type = "post";
	private JSONArray jsonarrayreads = null;
	/**
	 * Hospital id from the launching intent's "hosId" extra; sendWeb posts it as "id".
	 */
	private String hosId;
	private Dialog noticeDialog;
	/**
	 * Device id read from Appl in findViews; sendWeb adds it as "imei" only when it is non-empty.
	 */
	private String DEVICE_ID;
	
	/**
	 * Result flags of the submit checks; a field's flag is set true when its check passes and
	 * false when it fails.
	 */
	private boolean et_name_boolean = false;
	private boolean et_sex_boolean = false;
	private boolean et_age_boolean = false;
	private boolean et_bqms_boolean = false;
	private boolean et_hospital_boolean = false;
	private boolean et_time_boolean = false;
	private boolean et_call_boolean = false;
	
	//联网传入的参数
	private String et_name_value;
	private String et_sex_value;
	private String et_age_value;
	private String et_bqms_value;
	private String et_hospital_value;
	private String et_time_value;
	private String et_call_value;
	
	/**
	 * HTTP method name used for the hospital-list request.
	 */
	private String yytype = "get";
	
	/**
	 * Popup entries, each a map with "key" = hosId and "value" = name; handler case 2 appends to
	 * it.
	 */
	List<Map<String, String>> list = new ArrayList<Map<String, String>>();;
	
	 Map<String, String> map = null;
	
	@Override
	protected void findViews() {
		// The layout must be set before the findViewById calls below, or each lookup would return
		// null.
		setContentView(R.layout.lay_yygh_activity);
		inflater = this.getLayoutInflater();
		mYyghActivity = this;
		tv_backfather = (TextView) findViewById(R.id.tv_backfather);
		line_hospital = (LinearLayout) findViewById(R.id.line_hospital);//预约医院
		line_time = (LinearLayout) findViewById(R.id.line_time);//预约时间
		
		et_name = (EditText) findViewById(R.id.et_name);//姓名
		et_sex = (EditText) findViewById(R.id.et_sex);//性别
		et_age = (EditText) findViewById(R.id.et_age);//年龄
		et_bqms = (EditText) findViewById(R.id.et_bqms);//病情描述	
		et_hospital = (TextView) findViewById(R.id.et_hospital);//选择医院
		et_time = (TextView) findViewById(R.id.et_time);//预约时间
		et_call = (EditText) findViewById(R.id.et_call);//电话
		btn_submit = (Button) findViewById(R.id.btn_submit);//提交按钮
		appl = Appl.getAppIns();
		DEVICE_ID = appl.getDevice_id();
		Intent in = this.getIntent();
		// getStringExtra gives null when the launching intent carries no "hosId" extra.
		hosId = in.getStringExtra("hosId");
	}
	
	/**
	 * Receives RequestThread replies; the no-argument constructor binds it to the looper of the
	 * thread that creates the activity, so the cases below may touch views. msg.what selects the
	 * request: 0 is the appointment submit, 2 the hospital list, and msg.obj is the raw JSON text.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String strJson = (String) msg.obj;
			switch (msg.what) {
			case 0:
				dismissLoading();
				LogUtils.e("海派///预约医院提交///////：" , strJson);
				try {
					// A parse failure lands in the catch and only prints the stack trace; the
					// loading indicator is already dismissed by then.
					JSONObject result = new JSONObject(strJson);
					final int code = result.optInt("code");
					// Any other code, or a missing one (optInt then gives 0), shows nothing to the
					// user.
					if (code == 200) {
						ToastUtil.show(context, "预约成功");
					}
			
					} catch (Exception e) {
					e.printStackTrace();
				}
				
				break;
			case 2://预约医院
				dismissLoading();
				LogUtils.e("海派///预约医院///////：" , strJson);
				try {
					JSONObject result = new JSONObject(strJson);
					final int code = result.optInt("code");
					if (code == 200) {
						JSONObject hospitaljson = result.optJSONObject("data");
						if (hospitaljson != null) {
							JSONArray addDatas = hospitaljson.optJSONArray("data");
							if (addDatas != null) {
								if (addDatas.length() > 0) {
									// The first hospital is preselected: its name is shown, its id
									// kept in sendhosId and marked in the popup before the list is
									// built.
									JSONObject firstobject = (JSONObject)addDatas.get(0);
									if (firstobject != null) {
										et_hospital.setText(firstobject.optString("name"));
										sendhosId = firstobject.optString("hosId");
										PPWSingleSelect.setSelect(firstobject.optString("hosId"));
									}
									// Each non-null item appends one map with key = hosId and
									// value = name, so a reply with three items adds three entries
									// to list.
									for (int i = 0; i < addDatas.length(); i++) {
										JSONObject item = (JSONObject) addDatas.get(i);

										if (item != null) {
											// 放入数据
											map = new HashMap<String,String>();
											map.put("key", item.optString("hosId"));
											map.put("value", item.optString("name"));
											list.add(map);
										}
									}
									// The popup is built only after list is filled, since
									// getPopupWindow receives list and the currently shown name.
									initPPW();
								}else{
									LogUtils.e("YyActivity", "预约医院数据为空");
								}
							}else{
								LogUtils.e("YyActivity", "预约医院数据为空");
							}
							
						}
					}
			
					} catch (Exception e) {
					e.printStackTrace();
				}
				
				break;
				
			default:
				break;
			}
		}
	};

	// 请求预约医院列表
	private void sendWebYy() {
		// Asks for the hospital list, filtered by the app's current city when one is set; the
		// reply arrives as message 2.
		Map<String, Object> partmers = new HashMap<String, Object>();
		if (!TextUtils.isEmpty(appl.getCity())) {
			partmers.put("city", appl.getCity()); //城市
		}
		partmers.put("type", "1");
		showLoading();
		new RequestThread(handler, "/User/hospitalList", 2, partmers, yytype);
	}

	@Override
	protected void init() {

	}

	@Override
	protected void setListeners() {
		tv_backfather.setOnClickListener(this);
		btn_submit.setOnClickListener(this);
		line_time.setOnClickListener(this);
	}

	@Override
	protected void widgetClick(View v) {
		switch (v.getId()) {
		case R.id.tv_backfather://返回键
			AppManager.getAppManager().finishActivity(this);
			break;
		case R.id.line_time://预约时间
		// Both rows open the date picker; setListeners registers only line_time as a click target.
		case R.id.line_hospital://预约医院
			getDate();
			break;
		case R.id.btn_submit://提交
			 // Checks run in the order name, description, time, phone; the first empty or invalid
			 // field shows its toast and ends the check. Sex, age and hospital are not checked.
			 et_name_value = et_name.getText().toString().trim();//姓名
			if(!TextUtils.isEmpty(et_name_value)){
				et_name_boolean = true;
			 et_bqms_value = et_bqms.getText().toString().trim();//病情描述
			if(!TextUtils.isEmpty(et_bqms_value)){
				et_bqms_boolean = true;
			 et_time_value = et_time.getText().toString().trim();//预约时间
			 if(!TextUtils.isEmpty(et_time_value)){
					et_time_boolean = true;
				 et_call_value = et_call.getText().toString().trim();//手机号码
				 if(!TextUtils.isEmpty(et_call_value)){
						// Eleven digits: a 1, then 3, 5 or 8, then nine more; "13912345678"
						// passes, while "12912345678" and any ten-digit number fail.
						String telRegex = "[1][358]\\d{9}";
						if(et_call_value.matches(telRegex)){
							et_call_boolean = true;
							// Reached only after all four checks above have passed, so the confirm
							// dialog opens only for complete input.
							if(et_name_boolean&&et_bqms_boolean&&et_time_boolean&&et_call_boolean){
								//输入验证成功
								showNoticiDialog();
							}
						}else{
							et_call_boolean = false;
							ToastUtil.show(context, "请输入正确的手机号");
						}
				 }else{
						et_call_boolean =false;
						ToastUtil.show(context, "请输入电话");
				}
			}else{
				et_time_boolean = false;
				ToastUtil.show(context, "请输入时间");
			}
			}else{
				et_bqms_boolean =false;
				ToastUtil.show(context, "请输入病情");
			}
			}else{
				et_name_boolean = false;
				ToastUtil.show(context, "请输入姓名");
			}
			break;
		default:
			break;
		}
	}

	 /**
     * 预约医院选择弹出框
     */
    private void initPPW() {
    	// Builds the popup from list with the current et_hospital text as the initial selection;
    	// the callback below runs when the user confirms a choice.
    	ppwSingleSelect = PPWSingleSelect.getinstence();
    	singleSelect = ppwSingleSelect.getPopupWindow(inflater, new Do_Confirm_Do() {
    		@Override
    		public void doConfirm(Object selected) {
    			// The selected item is one of the maps built in handler case 2.
    			mapRegion = (Map<String, String>) selected;
     			et_hospital.setText(mapRegion.get("value"));// 写进控件
     			sendhosId = mapRegion.get("key");
     			PPWSingleSelect.setSelect(mapRegion.get("key"));
    		}
    	}, list,et_hospital.getText().toString());
    }
	
	/**
	 * Sends the field values captured by widgetClick, so they must have been read on submit before
	 * this runs. Device id and city are added only when present, and only flag 0 sends a request,
	 * whose reply comes back as message 0.
	 */
	private void sendWeb(int flag) {
		Map<String, Object> partmers = new HashMap<String, Object>();
		partmers.put("id", hosId);//医院id
		partmers.put("phone", et_call_value);//预约电话
		partmers.put("dates", et_time_value);//预约日期
		partmers.put("name", et_name_value);//病人名字
		partmers.put("content", et_bqms_value);//症状描述
		partmers.put("type", 1);               //类型标识
		if (!TextUtils.isEmpty(DEVICE_ID)) {
			partmers.put("imei", DEVICE_ID);  //设备id
		}
		if (!TextUtils.isEmpty(appl.getCity())) {
			partmers.put("city", appl.getCity()); //城市
		}
		showLoading();
		if (flag == 0) {
			new RequestThread(handler, "edition=1.0&interface=Index&api=appointing", 0, partmers, type);
		}
	}
	
	//透明状态栏  
    @SuppressLint("NewApi")
	private void setStatusBar() {  
    	// The translucent flag lets the content draw under the status bar; setStatusBarColor needs
    	// API 21, which the NewApi suppression covers.
    	Window window = mYyghActivity.getWindow();  
        //设置透明状态栏,这样才能让 ContentView 向上  
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);  
        //设置状态栏颜色  
        window.setStatusBarColor(Color.TRANSPARENT);  
        ViewGroup mContentView = (ViewGroup) mYyghActivity.findViewById(Window.ID_ANDROID_CONTENT); 
        mContentView.getChildAt(0);  
  
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    	// Reports the pause to the JPush SDK, paired with the onResume call below.
    	JPushInterface.onPause(this);
    }
    

    @Override
    protected void onResume() {
    	super.onResume();
    	JPushInterface.onResume(this);
    }
	
    public void getDate(){	
    	// Screen size in pixels is passed to BirthDateDialog so the picker is sized to the
    	// display.
    	DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;                     //屏幕宽（像素，如:480px）
        int height = dm.heightPixels;                    //屏幕高（像素，如:800px）
 
	  // Seeds the picker from the current et_time text; empty text gives {0, 0, 0}.
	  int[] date = getYMDArray(et_time.getText().toString(), "-");
	  BirthDateDialog birthDiolog = new BirthDateDialog(this,
	    new BirthDateDialog.PriorityListener() {                     //回调
	    @Override
	    public void refreshPriorityUI(String year, String month,
	      String day) {
	    	// Written as year-month-day, the form getYMDArray reads back.
	    	et_time.setText(new StringBuilder().append(year).append("-")
	    			.append(month).append("-").append(day).toString());
	    }
	   }, date[0], date[1], date[2], width, height);    //根据屏幕设置弹框大小
	  // Gravity is set before show so the picker opens docked at the bottom.
	  birthDiolog.getWindow().setGravity(Gravity.BOTTOM);  //弹框靠底部
	  birthDiolog.setCancelable(true);
	  birthDiolog.show();
 }
    
    /**
     * Splits datetime by the regex splite and parses each part as an int, e.g. "12-3-4" with "-"
     * gives {12, 3, 4}; null or empty text leaves {0, 0, 0}. A non-numeric part throws
     * NumberFormatException and a fourth part throws ArrayIndexOutOfBoundsException.
     */
    public static int[] getYMDArray(String datetime, String splite) {

    	int[] date = new int[3];
	  if (datetime != null && datetime.length() > 0) {
	   String[] dates = datetime.split(splite);
	   int position = 0;
	   for (String temp : dates) {
	    date[position] = Integer.valueOf(temp);
	    position++;
	   }
	  }
	  return date;
	 }
	
    /**
     * Shows a modal confirm dialog; OK dismisses it and submits through sendWeb(0), Cancel only
     * dismisses.
     */
    private void showNoticiDialog() {

		View view = LayoutInflater.from(context).inflate(
				R.layout.alertdialog, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		noticeDialog = builder.create();
		// The custom view is set after show(), once the AlertDialog has installed its own content,
		// so it replaces that content.
		noticeDialog.show();
		noticeDialog.setOnKeyListener(keylistener);
		// Not cancelable plus keylistener means only the two buttons close the dialog.
		noticeDialog.setCancelable(false);
		noticeDialog.getWindow().setContentView(view);
		noticeDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		RelativeLayout rel_ok = (RelativeLayout) view.findViewById(R.id.rel_ok);
		RelativeLayout rel_cancel = (RelativeLayout) view.findViewById(R.id.rel_cancel);
		rel_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				noticeDialog.dismiss();
			}
		});
	
		rel_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				noticeDialog.dismiss();
				sendWeb(0);
			}
		});
	}

	/**
	 * Consumes the first back-key event so the dialog stays open; repeated key events return false
	 * and pass on.
	 */
	DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			// 拦截系统返回键，不让对话框关闭
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
				return true;
			} else {
				return false;
			}
		}
	};
}
