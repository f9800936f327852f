/*
 * Builds and sends one HTTP request per instance through AsyncHttpClient, choosing GET or POST
 * from type. It reports the result to a Handler or to a RequestResult callback. The first two
 * constructors call run() directly; run() branches on type, and for "post" writes the method into
 * the caller's map before posting to url_path plus method. The Handler paths send a Message whose
 * what is flag and whose obj is the one-line body, null, or a fixed error string. The third
 * constructor runs setParm(), which only logs a sorted, encoded view of the parameters, then posts
 * the map and reports through do_con.
 */
package com.example.bdf.thread;

import android.os.Handler;
import android.os.Message;

import com.example.bdf.utils.LogUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

public class RequestThread extends Thread {
    private String tag = "PostThread";

    /**
     * Caller's parameter map; the "post" branch of run() writes the method key into it.
     */
    private Map<String, Object> partmers;
    private List<Map.Entry<String, Object>> infoIds;
    private Handler handler;
    private int flag;
    private String method;
    private String url_path;
    /**
     * Selects the branch in run(): "get", "post", or any other value, for which run() sends
     * nothing.
     */
    private String type;
    private boolean isAdd = true;//是否需要
    private boolean existSkey = true;//是否需要

    /**
     * Set only by the third constructor; the Handler-based paths leave it null and never call it.
     */
    private RequestResult do_con;

    public RequestThread(Handler handler, String method, int flag, Map<String, Object> partmers, String type) {
        super();
        this.handler = handler;
        this.flag = flag;
        // Unlike the other two constructors this one reads the interface property, using the
        // built-in default when the property is absent.
        this.url_path = System.getProperty("bdf.interface.url", "http://api.example/index.php/Interface?source=an_1_08&version=1.0&");
        this.partmers = partmers;
        this.method = method;
        this.type = type;
        // Direct call, so run() executes on the constructing thread; handler and flag must be
        // assigned before this line because the response callbacks read them.
        run();
    }
    //带外部方法

    public RequestThread(Handler handler, String method, int flag, Map<String, Object> partmers, boolean isAdd, boolean existSkey) {
        super();
        this.handler = handler;
        this.flag = flag;
        this.url_path = System.getProperty("bdf.api.url", "http://203.0.113.10:8089/Api");
        this.partmers = partmers;
        this.method = method;
        this.isAdd = isAdd;
        this.existSkey = existSkey;
        // The /Api address takes the method as a posted parameter, which run() adds for "post".
        this.type = "post";
        run();
    }

    public RequestThread(String method, Map<String, Object> partmers, RequestResult do_con) {
        super();
        this.url_path = System.getProperty("bdf.api.url", "http://203.0.113.10:8089/Api");
        this.partmers = partmers;
        this.method = method;
        this.do_con = do_con;

        // setParm() only feeds logging here; the request itself is built from partmers by
        // doPostAction().
        setParm();
        doPostAction();

    }

    @Override

    public void run() {
        LogUtils.e("海派//////////：", "***************************" + this.url_path + this.method);
        // The literal comes first in each comparison, so a null type fails both tests without
        // throwing and no request is sent.
        if (("get").equals(type)) {
            LogUtils.e("get", "get 请求");
            doRequestCommond();
        } else if ("post".equals(type)) {
            LogUtils.e("post", "post 请求");
            // Written into the map before getRequestParms() snapshots it, so the method travels
            // both as a parameter and as the URL suffix.
            partmers.put("method", method);
            doRequestCommondPost();
        }
    }

    private void doRequestCommondPost() {
        RequestParams params = getRequestParms();
        LogUtils.i("params", "url_path = " + url_path + " ***OPOP params=" + params.toString());
        AsyncHttpClient httpClient = new AsyncHttpClient();
        // Thirty-second timeout in milliseconds; the GET paths keep the client's default.
        httpClient.setTimeout(30 * 1000);
        httpClient.post(url_path + method, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String strJson = new String(responseBody);
                Message msg = Message.obtain();
                // An empty body gives a null obj; otherwise CR and LF characters are removed and
                // the rest trimmed.
                if (!"".equals(strJson)) {
                    strJson = strJson.replaceAll("\r", "").replaceAll("\n", "").trim();
                    LogUtils.i("json_root", strJson);
                    msg.obj = strJson;
                } else {
                    msg.obj = null;
                }

                msg.what = flag;
                handler.sendMessage(msg);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtils.e("fial", method + "方法==>失败");
                Message msg = Message.obtain();
                msg.what = flag;
                // Failure reuses flag as what, so the receiver distinguishes success from failure
                // by obj content, not by code.
                msg.obj = "{errCode:999,errMessage:请求失败}";
                handler.sendMessage(msg);
            }
        });
    }

    //对象回调
    public interface RequestResult {
        void onSuccess(String result);

        void onFail();
    }

    private void get() {
        AsyncHttpClient httpClient = new AsyncHttpClient();
        // Sends no parameters, only the method concatenated onto the path.
        httpClient.get(url_path + method, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String strJson = new String(responseBody);
                Message msg = Message.obtain();
                LogUtils.e("海派//////////：", "9999999999");
                if (!"".equals(strJson)) {
                    strJson = strJson.replaceAll("\r", "").replaceAll("\n", "").trim();
                    LogUtils.i("json_root", strJson);
                    msg.obj = strJson;
                } else {
                    msg.obj = null;
                }

                System.out.println("sssssssssssssssss:" + strJson);
                msg.what = flag;
                handler.sendMessage(msg);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

    private void setParm() {
        LogUtils.e("海派//////////：", "33333333333");
        infoIds = new ArrayList<Map.Entry<String, Object>>(partmers.entrySet());
        // Sorting by key gives a stable order for the encoded string: a map holding b=2 and a=1
        // yields "a=1&b=2".
        sortMap(infoIds);

        String token = getArgsUrl(infoIds, method);
        LogUtils.v("签名前字符串", token);
        LogUtils.e("海派//////////：", "4444444");
        LogUtils.e("海派//////////：", "5555555555");

        // infoIds is replaced by an unsorted snapshot, so after setParm() it is back in map order.
        infoIds = new ArrayList<Map.Entry<String, Object>>(partmers.entrySet());
    }

    /**
     * 获取系统时间
     *
     * @return 时间戳
     */
    private String getCurrrentTime() {
        // A 13-digit millisecond count such as 1234567890123 becomes "1234567890", whole seconds
        // only while the count has 13 digits.
        String time = System.currentTimeMillis() + "";
        time = time.substring(0, 10);
        return time;
    }

    /**
     * 字典排序
     */
    public void sortMap(List<Map.Entry<String, Object>> infoIds) {
        Collections.sort(infoIds, new Comparator<Map.Entry<String, Object>>() {
            public int compare(Map.Entry<String, Object> o1, Map.Entry<String, Object> o2) {
                // Ordering is by UTF-16 code unit, so "Zeta" sorts before "alpha"; a null key
                // throws NullPointerException.
                return o1.getKey().compareTo(o2.getKey());
            }
        });

    }

    /**
     * 获取url地址并返回
     *
     * @param infoIds 字典排序后的信息
     * @return url地址
     */
    private String getArgsUrl(List<Map.Entry<String, Object>> infoIds, String method) {
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < infoIds.size(); i++) {
            if (i > 0) {
                token.append("&");
            }
            try {
                // Each key and value is URL-encoded as UTF-8, with a null value written as empty:
                // a=1, b=null gives "a=1&b=".
                token.append(URLEncoder.encode(infoIds.get(i).getKey(), "utf-8")).append("=")
                        .append(URLEncoder.encode(infoIds.get(i).getValue() == null ? "" : infoIds.get(i).getValue().toString(), "utf-8"));
            } catch (Exception e) {
                LogUtils.e(tag, "参数传递有问题");
            }
        }
        LogUtils.i("sign", token.toString());
        return token.toString();
    }

    public RequestParams getRequestParms() {
        List<Map.Entry<String, Object>> infoIds = new ArrayList<Map.Entry<String, Object>>(partmers.entrySet());
        RequestParams parms = new RequestParams();
        for (int i = 0; i < infoIds.size(); i++) {
            // Entries go in map iteration order, unsorted, each value passed to RequestParams.put
            // as an Object.
            parms.put(infoIds.get(i).getKey(), infoIds.get(i).getValue());
        }

        return parms;
    }

    /**
     * 执行接口访问
     */
    private void doRequestCommond() {
        RequestParams params = getRequestParms();
        LogUtils.i("params", "url_path = " + url_path + " *** params= " + params.toString());
        AsyncHttpClient httpClient = new AsyncHttpClient();
        // A GET to url_path plus method, with the map's entries as query parameters.
        httpClient.get(url_path + method, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String strJson = new String(responseBody);
                Message msg = Message.obtain();
                if (!"".equals(strJson)) {
                    strJson = strJson.replaceAll("\r", "").replaceAll("\n", "").trim();
                    LogUtils.i("json_root", strJson);
                    msg.obj = strJson;
                } else {
                    msg.obj = null;
                }

                System.out.println("sssssssssssssssss:" + strJson);
                msg.what = flag;
                handler.sendMessage(msg);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtils.e("fial", method + "方法==>失败");
                Message msg = Message.obtain();
                msg.what = flag;
                // Same what as success, with a fixed error string in place of the body.
                msg.obj = "{errCode:999,errMessage:请求失败}";
                handler.sendMessage(msg);
            }
        });

    }

    void doPostAction() {
        AsyncHttpClient httpClient = new AsyncHttpClient();
        RequestParams req = getRequestParms();
        printParm(url_path, req);

        httpClient.setTimeout(30 * 1000);
        // Posted to url_path alone: the method is neither appended here nor added to the map by
        // setParm().
        httpClient.post(url_path, req, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String result = new String(bytes);
                if (result != null)
                    LogUtils.e("prise", result);
                else
                    LogUtils.e("prise", "null--->失败");
                // A non-empty body goes, stripped of line breaks, to onSuccess, and an empty one
                // to onFail; a null do_con drops both.
                if (!("".equals(result))) {
                    result = result.replaceAll("\r", "").replaceAll("\n", "").trim();
                    if (do_con != null)
                        do_con.onSuccess(result);
                } else if (do_con != null)
                    do_con.onFail();
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes,
                                  Throwable throwable) {
                if (do_con != null)
                    do_con.onFail();
            }
        });
    }

    private void printParm(String url_path, RequestParams params) {

    }
}
