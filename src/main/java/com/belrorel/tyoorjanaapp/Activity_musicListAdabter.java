package com.belrorel.tyoorjanaapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter that shows each entry of the list with its image and name. The list is kept by
 * reference, so changes to it show on the next redraw.
 */
public class Activity_musicListAdabter extends BaseAdapter {
    Context context;
    List<Activity_musicListModal> mProductList;

    public Activity_musicListAdabter(Context context, List<Activity_musicListModal> mProductList) {
        this.context = context;
        this.mProductList = mProductList;
    }

    @Override
    public int getCount() {
        return mProductList.size();
    }

    @Override
    public Object getItem(int position) {
        return mProductList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the entry's own id, not its position, so item-click listeners receive that id.
        return mProductList.get(position).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Recycled rows are reused as they come, and both the image and the name are set on every
        // call. A recycled row therefore never keeps the previous entry's content.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_music, parent, false);
        }
        ImageView image = view.findViewById(R.id.image);
        image.setImageResource(mProductList.get(position).getImage());
        TextView name = view.findViewById(R.id.name);
        name.setText(mProductList.get(position).getName());
        return view;
    }
}
