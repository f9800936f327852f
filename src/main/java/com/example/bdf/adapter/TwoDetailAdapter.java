/*
 * Binds a JSONArray of item objects to list rows showing "title", "created", "praiseSum", "seeSum"
 * and the first "pic" image, and opens DetailActivity with the item's "id" and the adapter's type
 * when a row is tapped. setDate swaps the array and addDate appends to it, both followed by
 * notifyDataSetChanged so the list rebinds. getView inflates a row once and stores a ViewHolder in
 * the view's tag; on reuse it takes that holder back and points it at the current item. The click
 * listener is attached once per holder and reads the holder's dateObj when tapped, which ties it
 * to getView refreshing that field on every bind.
 */
package com.example.bdf.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.bdf.activitys.DetailActivity;
import com.example.bdf.imageloader.RotateImageViewAware;
import com.example.bdf.imageloader.UniversalImageLoadTool;
import com.example.bdf.interfaces.Item_confirm;
import com.example.bdf.utils.LogUtils;
import com.example.bdfzj.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TwoDetailAdapter extends BaseAdapter {
    private String TAG = "TwoDetailAdapter";
    /**
     * Backing data for getCount and getItem; addDate extends this same instance.
     */
    private JSONArray dateArray;
    /**
     * Read by the ViewHolder's listener, which belongs to this adapter.
     */
    Context mContext;
    Item_confirm confirm;
    String type;

    /**
     * dateArray is kept as given; type is passed unchanged as the "type" extra of each
     * DetailActivity launch from this adapter.
     */
    public TwoDetailAdapter(Context mContext, JSONArray dateArray, Item_confirm confirm, String type) {
        this.mContext = mContext;
        this.dateArray = dateArray;
        this.confirm = confirm;
        this.type = type;
    }


    /**
     * Null turns into an empty JSONArray, so getCount returns 0 instead of reading a null array.
     */
    public void setDate(JSONArray dateArray) {
        this.dateArray = dateArray;
        if (dateArray == null) {
            this.dateArray = new JSONArray();
        }
        notifyDataSetChanged();
    }

    /**
     * Each entry is appended in order; an entry that is not an object comes through optJSONObject
     * as null and is put as null. For example, 8 rows plus 4 gives getCount 12. A null argument
     * changes nothing and sends no notification.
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
        // Position is the id, so ids follow slots and shift meaning after setDate.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // A new holder is built only here; a recycled row reuses the one in its tag.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_thrid_right_thrid, null);
            viewHolder = new ViewHolder(convertView, position, getItem(position));
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Without this update a tap on a recycled row would open its earlier item, since the
        // listener set in the constructor reads this field.
        viewHolder.dateObj = getItem(position);
        // Set on every bind; optString returns "" for a missing key, which clears text left in a
        // reused row.
        viewHolder.tv_title_thrid.setText(getItem(position).optString("title"));
        viewHolder.tv_time_thrid.setText(getItem(position).optString("created"));
        viewHolder.tv_like_thrid.setText(getItem(position).optString("praiseSum"));
        viewHolder.tv_eye_thrid.setText(getItem(position).optString("seeSum"));

        JSONArray array = getItem(position).optJSONArray("pic");

        // An empty "pic" array makes get(0) throw JSONException. It is caught, and no image load
        // starts for that row, nor for a row without "pic".
        if (array != null) {
            try {
                String twodetailimagepath = (String) array.get(0);
                LogUtils.e("TwoDetailAdapter", "tupian:" + twodetailimagepath);
                UniversalImageLoadTool.disPlay(twodetailimagepath,new RotateImageViewAware(viewHolder.img_thrid,twodetailimagepath),R.drawable.loading);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return convertView;
    }


    class ViewHolder {
        TextView tv_title_thrid;
        ImageView img_thrid;
        TextView tv_time_thrid;
        LinearLayout line_zan_three;
        TextView tv_like_thrid;
        LinearLayout line_eye_three;
        TextView tv_eye_thrid;
        LinearLayout layout_thrid;
        JSONObject dateObj;

        /**
         * position and the dateObj argument are not used: getView sets the field dateObj to the
         * item bound on each bind, and a tap reads it then.
         */
        public ViewHolder(View view, final int position, final JSONObject dateObj) {
            tv_title_thrid = (TextView) view.findViewById(R.id.tv_title_thrid);
            img_thrid = (ImageView) view.findViewById(R.id.img_thrid);
            tv_time_thrid = (TextView) view.findViewById(R.id.tv_time_thrid);
            line_zan_three = (LinearLayout) view.findViewById(R.id.line_zan_three);
            tv_like_thrid = (TextView) view.findViewById(R.id.tv_like_thrid);
            line_eye_three = (LinearLayout) view.findViewById(R.id.line_eye_three);
            tv_eye_thrid = (TextView) view.findViewById(R.id.tv_eye_thrid);
            layout_thrid = (LinearLayout) view.findViewById(R.id.layout_thrid);


            layout_thrid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap is ignored while dateObj is null.
                    if (ViewHolder.this.dateObj != null) {
                        if (confirm != null) {
                            // The callback fires before the id is read and the activity is
                            // started.
                            confirm.doback("back");
                        }
                        Intent i = new Intent(mContext, DetailActivity.class);
                        String item_id = ViewHolder.this.dateObj.optString("id");
                        // The id is logged before it is put into the intent.
                        LogUtils.e("item id id id ", item_id);
                        i.putExtra("id", item_id);
                        i.putExtra("type", type);
                        mContext.startActivity(i);
                    }
                }
            });
            // getView relies on this tag to recover the holder from a recycled row.
            view.setTag(this);
        }
    }
}
