/*
 * Shows one article's detail screen. A header view inside an XListView holds the title, date,
 * source, praise and view counts, a WebView for the body and an expert card, and the list rows
 * below it show related reads. findViews builds the header, reads "id" and "type" from the
 * launching Intent and calls sendWeb(0). RequestThread hands the JSON reply to handler, whose
 * msg.what chooses between a full first-page render (0) and appending another page of reads (1).
 * Pull-to-refresh resets ps to 1 and repeats the first request, and pull-up increments ps to fetch
 * the next page; the praise tap is accepted only after a successful first-page reply.
 */
package com.example.bdf.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.example.bdf.AppManager;
import com.example.bdf.Appl;
import com.example.bdf.BaseActivity;
import com.example.bdf.adapter.DetailAdapter;
import com.example.bdf.imageloader.RotateImageViewAware;
import com.example.bdf.imageloader.UniversalImageLoadTool;
import com.example.bdf.images.CircleImageView;
import com.example.bdf.interfaces.Item_confirm;
import com.example.bdf.thread.PostThread;
import com.example.bdf.thread.RequestThread;
import com.example.bdf.utils.LogUtils;
import com.example.bdf.xlistviews.XListView;
import com.example.bdfzj.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the XListView listener for onRefresh and onLoadMore; its own doback only logs, because
 * the list rows are given the separate confirm callback instead.
 */
public class DetailActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener, Item_confirm {

	/**
	 * Same object as this, set in findViews and used by setStatusBar to reach the window.
	 */
	private DetailActivity mDetailActivity;
	private LayoutInflater inflater;
	private XListView mXListView;
	
	private ArrayAdapter<String> mAdapter;
	private DetailAdapter mDetailAdapter;
	
	
	private ArrayList<String> items = new ArrayList<String>();
	private Handler mHandler;
	/**
	 * Running counter for geneItems, so labels keep counting across calls instead of restarting.
	 */
	private int start = 0;
	private static int refreshCnt = 0;

	private RelativeLayout rel_reader;
	private LinearLayout tv_backfather;
	private LinearLayout line_zan_item;
	private TextView mtv_title;
	private TextView mtv_time;
	private TextView mtv_riqi;
	private TextView mtv_source;
	private TextView tv_like_item;
	private TextView mtv_eye_item;
	private ImageView cb_check_like_item;
	private ImageView img_share;
	
	private TextView mtv_like_one;

	private CircleImageView img_tx_men;
	private TextView tv_name;
	private TextView tv_type;
	private TextView tv_content;
	
	private Button btn_zxzx;
	
	private WebView mwebView;
	
	/**
	 * While true, taps on the praise area are ignored. It starts true, handler clears it after a
	 * code-200 first-page reply, and sendLike sets it back after a successful praise so one visit
	 * counts once.
	 */
	private boolean like_gray = true;

	/**
	 * Page number of related reads sent as "pn"; onRefresh resets it to 1 and onLoadMore raises it
	 * before requesting.
	 */
	private int ps = 1;

	private Appl appl;
	private String device_id = "";
	
	/**
	 * Parts of the most recent reply, overwritten by each handler branch.
	 */
	private JSONObject jsonobjectdetail = null;
	private JSONObject jsonobjectexpert = null;
	private JSONArray jsonarrayreads = null;
	private JSONArray arr;

	private String id;
	private String title;
	private String type;
	
	/**
	 * Passed unchanged to every RequestThread that sendWeb creates.
	 */
	private String set_type="get";

	// 列表项回调，收到"back"时关闭页面
	private Item_confirm confirm = new Item_confirm() {
		@Override
		public void doback(String action) {
			LogUtils.e("bbbbbbbbbbbbbbb", "ppppppppppppppppppppp");
			// Any action other than "back" is logged and otherwise ignored.
			if("back".equals(action)){
				AppManager.getAppManager().finishActivity(DetailActivity.this);
			}
		}
	};

	@Override
	protected void findViews() {
		// The layout must be set before any findViewById call on the activity, or those calls find
		// nothing.
		setContentView(R.layout.lay_detail_xlistview);
		mDetailActivity = DetailActivity.this;
		
		inflater=getLayoutInflater();
		mXListView=(XListView) findViewById(R.id.xListView_detail);
		
		
		
		// The header is inflated with no parent, so its views are looked up through headView; the
		// back and share views live in the activity layout itself.
		View headView = inflater.inflate(R.layout.lay_detail_activity, null);
		rel_reader=(RelativeLayout) headView.findViewById(R.id.rel_reader);
		
		tv_backfather=(LinearLayout) findViewById(R.id.tv_backfather);
		img_share=(ImageView) findViewById(R.id.img_share);

		line_zan_item=(LinearLayout) headView.findViewById(R.id.line_zan_item);
		tv_like_item=(TextView) headView.findViewById(R.id.tv_like_item);
		cb_check_like_item=(ImageView) headView.findViewById(R.id.cb_check_like_item);
		
		mtv_title=(TextView) headView.findViewById(R.id.tv_title);
		mtv_riqi=(TextView) headView.findViewById(R.id.tv_riqi);
		mtv_time=(TextView) headView.findViewById(R.id.tv_time);
		mtv_source=(TextView) headView.findViewById(R.id.tv_source);
		
		mwebView=(WebView) headView.findViewById(R.id.webView);
		mtv_eye_item=(TextView) headView.findViewById(R.id.tv_eye_item);
		
		img_tx_men=(CircleImageView) headView.findViewById(R.id.img_tx);
		tv_name=(TextView) headView.findViewById(R.id.tv_name);
		tv_type=(TextView) headView.findViewById(R.id.tv_type);
		tv_content=(TextView) headView.findViewById(R.id.tv_content);
		
		btn_zxzx=(Button) headView.findViewById(R.id.btn_zxzx);
		
		// mxlistview參數定義部分
		mXListView.setXListViewListener(this);
		// Load-more stays off until a reply brings at least 20 reads.
		mXListView.setPullLoadEnable(false);
		mXListView.setPullRefreshEnable(true);
		mXListView.setOnItemClickListener(this);
		// The header is added before setAdapter, which older ListView versions require.
		mXListView.addHeaderView(headView);
		
		appl = Appl.getAppIns();
		

		Intent titleintent = this.getIntent();
		id = titleintent.getStringExtra("id");
		type = titleintent.getStringExtra("type");
		
		// 初始化時設置adapter
		mDetailAdapter = new DetailAdapter(context,new JSONArray(),confirm,type);
	    // An empty adapter lets the header show while the first request is running; handler
	    // replaces it once reads arrive.
	    mXListView.setAdapter(mDetailAdapter);
	    
	    LogUtils.e("id", "/////////////"+id+" type:"+type);
	    
	    
	    // The first-page request; its reply lands in handler case 0.
	    sendWeb(0);
	    
	}

	/**
	 * Flag 0 asks for the first page, 1 for the next; the flag comes back as the handler's
	 * msg.what. pn is the page of related reads kept in ps. id and city are sent only when
	 * non-empty.
	 */
	private void sendWeb(int flag) {
		// Example: with id "12" and no city, the map is type "1", show "rec", pn 1 and id "12".
		Map<String, Object> partmers = new HashMap<String, Object>();
		if(!TextUtils.isEmpty(id)){
			partmers.put("id", id);
		}
		if(!TextUtils.isEmpty(appl.getCity())){
			partmers.put("city", appl.getCity());
		}
		partmers.put("type", "1");
		partmers.put("show", "rec");
		partmers.put("pn", ps);
		
		// Paired with dismissLoading, which both handler branches call before parsing.
		showLoading();
		if(flag==0){
			//第一次请求
			new RequestThread(handler, "edition=1.0&interface=Vitiligo&api=contentDetail", 0, 
					partmers, set_type);
		}else if(flag==1){
			//加载更多
			new RequestThread(handler, "edition=1.0&interface=Vitiligo&api=contentDetail", 1, 
					partmers, set_type);
		}
		
	}

	@SuppressLint("NewApi")
	private void setStatusBar() {
		// Makes the status bar translucent and transparent; setStatusBarColor needs API 21, which
		// is why the NewApi lint warning is suppressed.
		Window window = mDetailActivity.getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(Color.TRANSPARENT);
		ViewGroup mContentView = (ViewGroup) mDetailActivity.findViewById(Window.ID_ANDROID_CONTENT);
		View mChildView = mContentView.getChildAt(0);

	}

	@Override
	protected void init() {

	}

	@Override
	protected void setListeners() {
		// widgetClick below switches on the ids of these four views.
		tv_backfather.setOnClickListener(this);
		line_zan_item.setOnClickListener(this);
		btn_zxzx.setOnClickListener(this);
		img_share.setOnClickListener(this);
	}

	@Override
	protected void widgetClick(View v) {
		switch (v.getId()) {
		case R.id.tv_backfather:
			AppManager.getAppManager().finishActivity(this);
			break;
		case R.id.line_zan_item :
			// Ignored until the page has loaded, and again after a successful praise.
			if(!like_gray){
				sendLike();
				
			}
			break;
		case R.id.btn_zxzx :
			// consultLink comes only from the expert object of a reply, so before the first reply,
			// or when it is empty, the tap does nothing.
			if(!TextUtils.isEmpty(consultLink)){
				Intent urlIntent = new Intent(context, WebViewActivity.class);
				urlIntent.putExtra("url", consultLink);
				context.startActivity(urlIntent);
			}
			break;
		case R.id.img_share:
			showShare();
			break;
		}
	}

	private void showShare() {
		// The SDK is initialised before the share dialog is built and shown.
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize(); 

		oks.setTitle(getString(R.string.share));
		oks.setTitleUrl("http://sharesdk.cn");
		oks.setText("我是分享文本");
		oks.setUrl("http://sharesdk.cn");
		oks.setComment("我是测试评论文本");
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl("http://sharesdk.cn");
		
		oks.show(this);
	}

	private void sendLike() {
		Map<String, Object> partmers = new HashMap<String, Object>();
		appl = Appl.getAppIns();
		// This local value is used instead of the field of the same name; imei is sent only when
		// non-empty.
		String device_id = appl.getDevice_id();
		if(!TextUtils.isEmpty(id)){
			partmers.put("id", id);
		}
		if(!TextUtils.isEmpty(device_id)){
			partmers.put("imei", device_id);
		}
		// The praise succeeds only when the reply has code 200 and msg "success"; any other reply
		// is just logged.
		new PostThread("edition=1.0&interface=Index&api=addContentPraise",partmers, new PostThread.RequestResult() {
			
			@Override
			public void onSuccess(String json) {
				if(json!=null){
					try {
						JSONObject jsonDate = new JSONObject(json);
						if(null!=jsonDate){
							if(jsonDate.optInt("code")==200){
								String msg = jsonDate.optString("msg");
								if("success".equals(msg)){
									// The count shown on screen is raised by one locally rather
									// than refetched; for example "15" becomes "16".
									int likecount = Integer.parseInt(tv_like_item.getText().toString());
									
									likecount++;
									tv_like_item.setText(likecount+"");
									
									// Locks the praise area so later taps send nothing more.
									like_gray=true;
								}
							}
							
							LogUtils.e("like", "like?:"+jsonDate.toString());
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				
			}
			
			@Override
			public void onFail() {
				LogUtils.e("like", "like?:\\");
			}
		});
	}

	@Override
	public void onRefresh() {
		// Resetting before the request means the next load-more asks for page 2.
		ps = 1;
		sendWeb(0);
	}

	private void geneItems() {
		// Adds 20 labels numbered from start + 1; with start at 0 it adds "refresh cnt 1" to
		// "refresh cnt 20" and leaves start at 20.
		for (int i = 0; i != 20; ++i) {
			items.add("refresh cnt " + (++start));
		}
	}

	public void onLoad() {
		// Stops both the header and footer indicators, whichever one is active.
		mXListView.stopLoadMore();
		mXListView.stopRefresh();
		mXListView.setRefreshTime("刚刚");
	}

	@Override
	public void onLoadMore() {
		// Raised before the request; case 1 lowers it again when the reply cannot be parsed.
		ps ++;
		sendWeb(1);
	}

	@Override
	public void doback(String action) {

		LogUtils.e("confirm ", action);
	
	}
	
	// ////////////////handler處理各種數據///////////////////
	private String consultLink;
	/**
	 * msg.what is the flag passed to sendWeb (0 for the first page, 1 for more), and msg.obj holds
	 * the reply text.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String strJson = (String) msg.obj;
			switch (msg.what) {
			case 0:
				// Indicators are stopped before parsing, so they end even when the reply is bad.
				onLoad();
				dismissLoading();
				LogUtils.e("海派//////////：", strJson);
				try {
					JSONObject result = new JSONObject(strJson);
					int code = result.optInt("code");

					// Any code other than 200 leaves the screen as it is and turns load-more off.
					if (code == 200) {
						JSONObject jsondata = result.optJSONObject("data");
						
						if (null != jsondata) {
							jsonobjectdetail = jsondata.optJSONObject("detail");
							if(null!=jsonobjectdetail){
								String title = jsonobjectdetail.optString("title");
								if(!TextUtils.isEmpty(title)){
									mtv_title.setText(title);
								}
								String created = jsonobjectdetail.optString("created");
								if(!TextUtils.isEmpty(created)){
									mtv_riqi.setText(created);
								}
								String source = jsonobjectdetail.optString("source");
								if(!TextUtils.isEmpty(source)){
									mtv_source.setText(source);
								}
								String praiseSum = jsonobjectdetail.optString("praiseSum");
								if(!TextUtils.isEmpty(praiseSum)){
									tv_like_item.setText(praiseSum);
								}
								String seeSum = jsonobjectdetail.optString("seeSum");
								if(!TextUtils.isEmpty(seeSum)){
									mtv_eye_item.setText(seeSum);
								}
								String detail_url = jsonobjectdetail.optString("contentUrl");
								if(!TextUtils.isEmpty(detail_url)){
									mwebView.loadUrl(detail_url);
								}
							}
							
							jsonobjectexpert = jsondata.optJSONObject("expert");
							if(null!=jsonobjectexpert){
								String expert_name = jsonobjectexpert.optString("name");
								if(!TextUtils.isEmpty(expert_name)){
									tv_name.setText(expert_name);
								}
								String expert_pic = jsonobjectexpert.optString("pic");
								
								LogUtils.e("TwoDetailActivity >>图片>>>>>>>>",expert_pic);
								if(!TextUtils.isEmpty(expert_pic)){
									UniversalImageLoadTool.disPlay(expert_pic, new RotateImageViewAware(img_tx_men,expert_pic), R.drawable.loading);
								}
								String expert_accomplishment = jsonobjectexpert.optString("accomplishment");
								if(!TextUtils.isEmpty(expert_accomplishment)){
									tv_type.setText(expert_accomplishment);
								}
								String expert_adept = jsonobjectexpert.optString("adept");
								if(!TextUtils.isEmpty(expert_adept)){
									tv_content.setText(expert_adept);
								}
								
								consultLink = jsonobjectexpert.optString("consultLink");
							}
							
							jsonarrayreads = jsondata.optJSONArray("reads");
							
							if(null!=jsonarrayreads){
								// Fewer than 20 reads marks the last page; for example 20 turns
								// load-more on, while 13 turns it off.
								if(jsonarrayreads.length()<20){
									mXListView.setPullLoadEnable(false);
								}else{
									mXListView.setPullLoadEnable(true);
								}
								if(jsonarrayreads.length()>0){
									rel_reader.setVisibility(View.VISIBLE);
									// A new adapter replaces the old one, so a refresh drops rows
									// that earlier load-more pages had appended.
									mDetailAdapter = new DetailAdapter(context,jsonarrayreads,confirm,type);
								    mXListView.setAdapter(mDetailAdapter);
								}else{
									// With no reads the related-reads header section is hidden but
									// the article stays visible.
									rel_reader.setVisibility(View.GONE);
								}
							}else{
								mXListView.setPullLoadEnable(false);
								rel_reader.setVisibility(View.GONE);
							}
							
						}
						// Praise is enabled after any code-200 reply, even one without a data
						// object.
						like_gray=false;
					} else {
						LogUtils.e("DetailActivity", "请求数据失败");
						mXListView.setPullLoadEnable(false);
					}
				} catch (Exception e) {
					e.printStackTrace();
					// After a failed first-page parse, paging starts again from page 1.
					ps = 1;
				}
				
				break;
			
			
			//加载更多
			case 1:
				onLoad();
				dismissLoading();
				try {
					JSONObject result = new JSONObject(strJson);
					int code = result.optInt("code");
					if (code == 200) {
						JSONObject jsondata = result.optJSONObject("data");
						if (null != jsondata) {
							jsonobjectdetail = jsondata.optJSONObject("detail");
							if(null!=jsonobjectdetail){
								title = jsonobjectdetail.optString("title");
								if(!TextUtils.isEmpty(title)){
									mtv_title.setText(title);
								}
								String created = jsonobjectdetail.optString("created");
								if(!TextUtils.isEmpty(created)){
									mtv_riqi.setText(created);
								}
								String source = jsonobjectdetail.optString("source");
								if(!TextUtils.isEmpty(source)){
									// In this branch the source is shown with a label prefix,
									// while case 0 shows it bare.
									mtv_source.setText("文章来源:"+source);
								}
								String praiseSum = jsonobjectdetail.optString("praiseSum");
								if(!TextUtils.isEmpty(praiseSum)){
									tv_like_item.setText(praiseSum);
								}
								String seeSum = jsonobjectdetail.optString("seeSum");
								if(!TextUtils.isEmpty(seeSum)){
									mtv_eye_item.setText(seeSum);
								}
								String detail_url = jsonobjectdetail.optString("contentUrl");
								if(!TextUtils.isEmpty(detail_url)){
									mwebView.loadUrl(detail_url);
								}
							}
							
							jsonobjectexpert = jsondata.optJSONObject("expert");
							if(null!=jsonobjectexpert){
								String expert_name = jsonobjectexpert.optString("name");
								LogUtils.e("expert_name", expert_name);
								if(!TextUtils.isEmpty(expert_name)){
									tv_name.setText(expert_name);
								}
								String expert_pic = jsonobjectexpert.optString("pic");
								if(!TextUtils.isEmpty(expert_pic)){
									UniversalImageLoadTool.disPlay(expert_pic, new RotateImageViewAware(img_tx_men,expert_pic), R.drawable.loading);
								}
								String expert_accomplishment = jsonobjectexpert.optString("accomplishment");
								if(!TextUtils.isEmpty(expert_accomplishment)){
									tv_type.setText(expert_accomplishment);
								}
								String expert_adept = jsonobjectexpert.optString("adept");
								if(!TextUtils.isEmpty(expert_adept)){
									tv_content.setText(expert_adept);
								}
								
								consultLink = jsonobjectexpert.optString("consultLink");
							}
							
							// Further pages are appended to the current adapter through addDate,
							// keeping the rows already shown.
							JSONArray addReads = jsondata.optJSONArray("reads");
							
							if(null!=addReads){
								// The same 20-row rule decides whether another page can be pulled.
								if(addReads.length()<20){
									mXListView.setPullLoadEnable(false);
								}else{
									mXListView.setPullLoadEnable(true);
								}
								if(addReads.length()>0){
									mDetailAdapter.addDate(addReads);
								}
							}else{
								mXListView.setPullLoadEnable(false);
							}
							
						}
					}
						
					else{
						LogUtils.e("TwoDetailActivity", "请求数据失败");
						mXListView.setPullLoadEnable(false);
					}

				} catch (JSONException e) {
					e.printStackTrace();
					// The page was not read, so the next load-more asks for it again.
					ps--;
				}
				
				break;

			}
		}
		

	};
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		// JPush is told about each pause and resume so its session follows the activity lifecycle.
		JPushInterface.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
	}
	
}
