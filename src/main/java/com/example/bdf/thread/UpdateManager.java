/*
 * Walks the user through an app update, starting with a non-cancellable notice dialog built from a
 * JSON object's version and url. After the OK tap it shows a progress dialog while a background
 * thread streams the file from that url to a fixed path on external storage. The download thread
 * writes progress, currentLength and fileLength into shared fields and signals mHandler. mHandler
 * updates the dialog, shows a toast on failure, or on completion opens the package with the system
 * installer. It does so only if the package carries the same signatures as the running app.
 */
package com.example.bdf.thread;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.bdf.utils.ToastUtil;
import com.example.bdfzj.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * 软件升级
 */
public class UpdateManager
{
    /* 下载中 */
    private static final int DOWN_UPDATE = 1;
    /* 下载结束 */
    private static final int DOWN_OVER = 2;
    /* 下载失败 */
    private static final int DOWN_FAIL = 3;
    /**
     * Used for dialogs, layout inflation, the package manager and starting the installer.
     */
    private Context mContext;
    private Dialog downloadDialog;
    private ProgressBar mProgress;
    private TextView tv_progress, tv_speed;
    /**
     * Percentage written by the download thread and read by mHandler on DOWN_UPDATE.
     */
    private int progress;
    /**
     * Set from the JSON in showNoticeDialog(); the download thread reads it, so the notice must be
     * shown before any download.
     */
    private String apkUrl;
    private Dialog noticeDialog;
    private Thread downLoadThread;
    private String updateMsg = "有最新的软件包哦，亲快下载吧~";
    /**
     * The download loop keeps reading while this stays false.
     */
    private boolean interceptFlag = false;

    /**
     * Total size in megabytes, derived from the Content-Length header.
     */
    private double fileLength;
    /**
     * Bytes read so far, held as a double for the kb/MB formatting.
     */
    private double currentLength;

    /**
     * At least one and at most two decimals: 512 formats as "512.0", 1.234 as "1.23".
     */
    DecimalFormat df = new DecimalFormat("0.0#");
    /* 下载保存路径 */
    private static final String savePath = "/sdcard/object/";
    private static final String saveFileName = savePath
            + "android_version.apk";

    public UpdateManager(Context context)
    {
        this.mContext = context;
    }

    /**
     * 显示版本更新提示
     */
    public void checkUpdateInfo(JSONObject versionObject)
    {
        showNoticeDialog(versionObject);
    }

    /**
     * 显示软件更新对话框
     */
    private void showNoticeDialog(JSONObject versionObject)
    {


        View view = LayoutInflater.from(mContext).inflate(
                R.layout.update_version, null);
        // 构造对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        String version=versionObject.optString("version");
        // optString returns an empty string for a missing key; an empty url later makes new URL
        // throw, which ends in DOWN_FAIL.
        apkUrl = versionObject.optString("url");
        System.out.println("version vvvvvvvvvvvvvv  "+version);
        System.out.println("apkUrl vvvvvvvvvvvvvv  "+apkUrl);

        noticeDialog = builder.create();

        noticeDialog.show();
        noticeDialog.setOnKeyListener(keylistener);
        // Not cancellable and the back key is swallowed, so the OK button is the only way out of
        // this dialog.
        noticeDialog.setCancelable(false);

        noticeDialog.getWindow().setContentView(view);
        noticeDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tv_version = (TextView) view
                .findViewById(R.id.tv_version);
        TextView tv_version_size =(TextView) view
                .findViewById(R.id.tv_version_size);

        tv_version.setText("版本:v"+version);

        TextView bt_ok = (TextView) view.findViewById(R.id.bt_ok);
        bt_ok.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                noticeDialog.dismiss();
                // The notice is dismissed first, then the progress dialog opens and starts the
                // download at once.
                showDownloadDialog();

            }
        });
        System.out.println(" versionObject   vvvvvvvvvv    "+versionObject);

    }

    // 屏蔽返回键
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Only the first back event (repeat count 0) is consumed; returning true keeps the
            // dialog from acting on it.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                return true;

            }
            return false;
        }
    };


    /**
     * 显示软件下载对话框
     */
    private void showDownloadDialog() {
        // 构造软件下载对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // 给下载对话框增加进度条
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.progress, null);
        // Views are kept in fields because mHandler updates them while the download runs.
        mProgress = (ProgressBar) v.findViewById(R.id.progress);
        tv_speed = (TextView) v.findViewById(R.id.tv_speed);
        tv_progress = (TextView) v.findViewById(R.id.tv_progress);

        downloadDialog = builder.create();
        downloadDialog.show();

        downloadDialog.setOnKeyListener(keylistener);
        downloadDialog.setCancelable(false);

        downloadDialog.getWindow().setContentView(v);
        downloadDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout rl_cancel = (RelativeLayout) v.findViewById(R.id.rl_cancel);
        rl_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        // Started only after the view fields are assigned, so DOWN_UPDATE handling finds them set.
        downloadApk();
    }

    /**
     * 下载apk文件
     */
    private void downloadApk() {
        // 启动新线程下载软件
        downLoadThread = new Thread(mdownApkRunnable);
        downLoadThread.start();
    }

    private Runnable mdownApkRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                System.out.println("apkUrl    url uu   "+apkUrl);
                URL url = new URL(apkUrl);
                HttpURLConnection conn = (HttpURLConnection) url
                        .openConnection();
                conn.connect();
                double length = conn.getContentLength() ;
                InputStream is = conn.getInputStream();
                 // Bytes to megabytes: 2097152 bytes gives 2.0.
                 fileLength = length / 1024 / 1024;
                File file = new File(savePath);
                if (!file.exists()) {
                    // mkdir() creates only the last directory level.
                    file.mkdir();
                }
                File apkFile = new File(saveFileName);
                FileOutputStream fos = new FileOutputStream(apkFile);
                int count = 0;
                byte buf[] = new byte[1024];

                do {

                    // read() returns -1 at end of stream, which ends the loop below.
                    int numread = is.read(buf);
                    count += numread;
                    currentLength = count;

                    // Percentage of bytes read: 524288 of 1048576 gives 50.
                    progress = (int) (((float) count / length) * 100);
                    // 更新进度
                    System.out.println("ppppppppppppppp   "+progress);
                    // One UI update is posted per read of up to 1024 bytes.
                    mHandler.sendEmptyMessage(DOWN_UPDATE);

                    System.out.println(">>>>>>>>>>>0000000000  "+numread);
                    // A read of zero or less counts as completion: DOWN_OVER is sent, the loop
                    // exits, and the streams are closed after it.
                    if (numread <= 0) {
                        System.out.println("000000000000000000000  "+numread);
                        // 下载完成
                        mHandler.sendEmptyMessage(DOWN_OVER);
                        break;
                    }
                    // 写入文件
                    fos.write(buf, 0, numread);
                } while (!interceptFlag);// 循环直到下载完成

                fos.close();
                is.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                // Malformed URLs and I/O errors both end in DOWN_FAIL, which dismisses the dialog
                // and shows a toast.
                mHandler.sendEmptyMessage(DOWN_FAIL);
            } catch (IOException e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(DOWN_FAIL);
            }

        }
    };

    /**
     * 安装apk
     */
    private void installApk()
    {
        File apkfile = new File(saveFileName);
        if (!apkfile.exists())
        {
            // Without a downloaded file nothing is installed and nothing is shown.
            return;
        }
        if (!hasSameSignatureAsApp(apkfile))
        {
            // A package whose signatures differ from the installed app is deleted instead of being
            // offered to the installer.
            apkfile.delete();
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setDataAndType(Uri.parse("file://" + apkfile.toString()),
                "application/vnd.android.package-archive");
        mContext.startActivity(i);
    }

    /**
     * 校验安装包签名与当前应用一致
     */
    private boolean hasSameSignatureAsApp(File apk)
    {
        try
        {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            // True only when the archive parses and carries at least one signature, and its
            // signature array equals the installed app's element by element in the same order.
            return archive != null && archive.signatures != null && archive.signatures.length > 0
                    && installed.signatures != null
                    && Arrays.equals(archive.signatures, installed.signatures);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // Failing to find the app's own package counts as a mismatch.
            return false;
        }
    }

    /**
     * Created without a Looper argument, so it binds to the thread that constructs UpdateManager;
     * that thread needs a Looper for the dialog updates to run.
     */
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case DOWN_UPDATE:
                    mProgress.setProgress(progress);
                    // Below 1 MB the amount read is shown in kb, otherwise in MB: 524288 bytes of
                    // a 2 MB file reads "512.0kb/2.0MB".
                    if (currentLength<1024*1024)
                        tv_speed.setText(df.format(currentLength/1024)+"kb/"+df.format(fileLength)+"MB");
                    else
                        tv_speed.setText(df.format(currentLength/1024/1024)+"MB/"+df.format(fileLength)+"MB");
                    tv_progress.setText(progress + "%");
                    break;
                case DOWN_OVER:
                    downloadDialog.dismiss();
                    // Installation starts only after the dialog closes, and passes through the
                    // signature check in installApk().
                    installApk();
                    break;
                case DOWN_FAIL:
                    downloadDialog.dismiss();
                    ToastUtil.show(mContext, "下载失败");
                    break;
                default:
                    break;
            }
        }
    };
}
