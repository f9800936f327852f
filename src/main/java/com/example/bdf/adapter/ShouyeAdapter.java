/*
 * Presents the whole item array as one list row holding a NoScrollGridView, which GridAdapter
 * fills from that same array. setDate and addDate change the array and call notifyDataSetChanged,
 * which rebinds the single row and hands the grid a new GridAdapter. getItem and getItemId return
 * constants because position 0 is the only row.
 */
package com.example.bdf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.bdf.viewutils.NoScrollGridView;
import com.example.bdfzj.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShouyeAdapter extends BaseAdapter {
    private String TAG = "ShouyeAdapter";
    private JSONArray dateArray;
    private Context mContext;


    public ShouyeAdapter(Context mContext, JSONArray dateArray) {
        this.mContext = mContext;
        this.dateArray = dateArray;
    }


    /**
     * Null becomes an empty array, so getView's length check sees 0 and clears the grid.
     */
    public void setDate(JSONArray dateArray) {
        this.dateArray = dateArray;
        if (dateArray == null) {
            this.dateArray = new JSONArray();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the same instance the current GridAdapter reads; the notification makes getView
     * give the grid a new adapter over it.
     */
    public void addDate(JSONArray dateArray) {
        if (dateArray != null) {
            for (int i = 0; i < dateArray.length(); i++) {
                this.dateArray.put(dateArray.optJSONObject(i));
            }
            notifyDataSetChanged();
        }
    }


    /**
     * A single row that hosts the whole grid.
     */
    @Override
    public int getCount() {

        return 1;
    }

    @Override
    public JSONObject getItem(int position) {
        // Returns null in every case; the ViewHolder constructor receives it and does not use it.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shouye, null);
            viewHolder = new ViewHolder(convertView, position, getItem(position));
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A fresh GridAdapter is built on each bind over this same JSONArray instance. With empty
        // data, the grid is emptied.
        if(dateArray.length()>0){
              viewHolder.grid.setAdapter(new GridAdapter(mContext,dateArray));
        } else {
              viewHolder.grid.setAdapter(null);
        }

        return convertView;
    }


    static class ViewHolder {
        NoScrollGridView grid;

        public ViewHolder(View view, final int position, final JSONObject dateObj) {
            grid = (NoScrollGridView) view.findViewById(R.id.grid);

            // Lets getView get this holder back when the row is recycled.
            view.setTag(this);
        }
    }
}
