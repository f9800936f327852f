/*
 * Binds a JSONArray of item objects to rows that show the first "pic" image and a "title", and a
 * tap opens DetailActivity with the item's "id" and a fixed "type" of "2". setDate replaces and
 * addDate extends the array, each calling notifyDataSetChanged. getView inflates a row once, keeps
 * its views in a ViewHolder stored as the tag, and on each bind resets the image and the title
 * before filling them from the current item. The click listener is rebuilt on each bind around
 * that bind's id.
 */
package com.example.bdf.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.bdf.activitys.DetailActivity;
import com.example.bdf.imageloader.RotateImageViewAware;
import com.example.bdf.imageloader.UniversalImageLoadTool;
import com.example.bdf.utils.LogUtils;
import com.example.bdfzj.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HlAdapter extends BaseAdapter {
    private String TAG = "ShouyeAdapter";
    private JSONArray dateArray;
    private Context mContext;


    /**
     * The array is stored as given and read directly by getCount.
     */
    public HlAdapter(Context mContext, JSONArray dateArray) {
        this.mContext = mContext;
        this.dateArray = dateArray;
    }


    /**
     * Null becomes an empty array, so getCount returns 0.
     */
    public void setDate(JSONArray dateArray) {
        this.dateArray = dateArray;
        if (dateArray == null) {
            this.dateArray = new JSONArray();
        }
        notifyDataSetChanged();
    }

    /**
     * Entries are appended to the current array in order; a null argument leaves it unchanged and
     * sends no notification.
     */
    public void addDate(JSONArray dateArray) {
        if (dateArray != null) {
            for (int i = 0; i < dateArray.length(); i++) {
                this.dateArray.put(dateArray.optJSONObject(i));
            }
            notifyDataSetChanged();
        }
    }


    @Override
    public int getCount() {

        return dateArray.length();
    }

    @Override
    public JSONObject getItem(int position) {
        return dateArray.optJSONObject(position);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hl, null);
            viewHolder = new ViewHolder(convertView, position, getItem(position));
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Captured as final for the listener below, so a tap opens the item bound now.
        final String id = getItem(position).optString("id");

        JSONArray picjosn = getItem(position).optJSONArray("pic");
        // A missing "pic" and an empty first entry are both logged. An empty array is skipped
        // silently. Each leaves the placeholder set here, not the picture of an earlier item.
        UniversalImageLoadTool.disPlay("", new RotateImageViewAware(viewHolder.img, ""), R.drawable.loading);
        if (picjosn != null) {
            // Checked first because get(0) throws on an empty array.
            if (picjosn.length() > 0) {
                String imagePath = "";
                try {
                    // Only the first entry of "pic" is loaded; a non-empty path replaces the
                    // placeholder request made above.
                    imagePath = (String) picjosn.get(0);

                    if (!TextUtils.isEmpty(imagePath)) {
                        UniversalImageLoadTool.disPlay(imagePath, new RotateImageViewAware(viewHolder.img, imagePath), R.drawable.loading);

                    } else {
                        LogUtils.e("OneAdapter", "imagePath 图片地址为空");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            LogUtils.e("OneAdapter", "imagePath 图片地址为空");
        }


        String title = getItem(position).optString("title");
        // An empty title clears the text left in a reused view.
        if (!TextUtils.isEmpty(title)) {
            viewHolder.tv_title.setText(title);
        } else {
            viewHolder.tv_title.setText("");
        }


        // A new listener replaces the old one on each bind, so a recycled row never keeps an
        // earlier item's id.
        viewHolder.frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, DetailActivity.class);
                i.putExtra("id", id);
                // Every row sends "2" here, while the list adapters pass the type given to their
                // constructor.
                i.putExtra("type","2");
                mContext.startActivity(i);
            }
        });

        return convertView;
    }


    static class ViewHolder {
        ImageView img;
        TextView tv_title;

        FrameLayout frame;

        public ViewHolder(View view, final int position, final JSONObject dateObj) {
            img = (ImageView) view.findViewById(R.id.img);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            frame = (FrameLayout) view.findViewById(R.id.frame);

            // Lets getView get this holder back from a recycled row.
            view.setTag(this);
        }
    }
}
