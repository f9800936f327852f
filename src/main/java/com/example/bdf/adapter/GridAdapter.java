/*
 * Binds a JSONArray of item objects to grid cells that show the first "pic" image, "title",
 * "praiseSum" and "seeSum", and opens DetailActivity with the item's "id" when a cell is tapped.
 * setDate replaces and addDate extends the array, each calling notifyDataSetChanged so the grid
 * rebinds. getView inflates a cell once and afterwards reuses the ViewHolder kept in the view's
 * tag. The holder only caches views; the item id reaches the click handler through a new listener
 * created on each bind.
 */
package com.example.bdf.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.bdf.activitys.DetailActivity;
import com.example.bdf.imageloader.RotateImageViewAware;
import com.example.bdf.imageloader.UniversalImageLoadTool;
import com.example.bdf.utils.LogUtils;
import com.example.bdfzj.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GridAdapter extends BaseAdapter {
    private String TAG = "GridAdapter";
    private JSONArray dateArray;
    private Context mContext;


    /**
     * The array is stored as given; getCount reads its length directly.
     */
    public GridAdapter(Context mContext, JSONArray dateArray) {
        this.mContext = mContext;
        this.dateArray = dateArray;
    }


    /**
     * A null argument becomes an empty array, so getCount returns 0.
     */
    public void setDate(JSONArray dateArray) {
        this.dateArray = dateArray;
        if (dateArray == null) {
            this.dateArray = new JSONArray();
        }
        notifyDataSetChanged();
    }

    /**
     * Each entry is appended to the current array in order; a null argument leaves the data
     * unchanged and sends no notification.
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
        // Position is used as the id.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid, null);
            viewHolder = new ViewHolder(convertView, position, getItem(position));
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Captured as final so the listener made below opens this bind's item, not one from an
        // earlier use of the recycled cell.
        final String id = getItem(position).optString("id");

        JSONArray picjosn = getItem(position).optJSONArray("pic");
        if (picjosn != null) {
            // Checking the length first keeps get(0) from throwing on an empty array; an empty
            // array starts no load and logs nothing.
            if (picjosn.length() > 0) {
                String imagePath = "";
                try {
                    // Only the first entry of "pic" is shown.
                    imagePath = (String) picjosn.get(0);

                    // An empty path starts no load and is only logged.
                    if (!TextUtils.isEmpty(imagePath)) {
                        UniversalImageLoadTool.disPlay(imagePath,new RotateImageViewAware(viewHolder.img,imagePath), R.drawable.loading);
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
        // An empty or missing title leaves tv_title's current text unchanged; the two counts below
        // follow the same rule.
        if (!TextUtils.isEmpty(title)) {
            viewHolder.tv_title.setText(title);
        }

        String praiseSum = getItem(position).optString("praiseSum");
        if (!TextUtils.isEmpty(praiseSum)) {
            viewHolder.tv_like_item.setText(praiseSum);
        }

        String seeSum = getItem(position).optString("seeSum");
        if (!TextUtils.isEmpty(seeSum)) {
            viewHolder.tv_eye_item.setText(seeSum);
        }


        // The listener is replaced on every bind. No "type" extra is sent from here.
        viewHolder.rel_grid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, DetailActivity.class);
                i.putExtra("id", id);
                mContext.startActivity(i);
            }
        });

        return convertView;
    }


    static class ViewHolder {
        ImageView img;
        TextView tv_title;
        TextView tv_like_item;
        TextView tv_eye_item;
        RelativeLayout rel_grid;

        public ViewHolder(View view, final int position, final JSONObject dateObj) {
            img = (ImageView) view.findViewById(R.id.img);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_like_item = (TextView) view.findViewById(R.id.tv_like_item);
            tv_eye_item = (TextView) view.findViewById(R.id.tv_eye_item);
            rel_grid = (RelativeLayout) view.findViewById(R.id.rel_grid);


            // Stored so getView can fetch this holder from a recycled cell.
            view.setTag(this);
        }
    }
}
