/*
 * Adapts a list of Activity_newapp entries to grid cells. getCount sizes the grid from the list.
 * For each position, getView inflates the cared_grid layout, fills in the entry's name and image,
 * and opens the entry's link in an external viewer when the cell is tapped. The inflater is a
 * static field that every constructor call overwrites, so all instances inflate with the most
 * recently given context.
 */
package com.belrorel.tyoorjanaapp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class Activity_CustomAdapter_newapp extends BaseAdapter {
    Context context;
    private static LayoutInflater inflater = null;
    ArrayList<Activity_newapp> alldata = new ArrayList<>();

    public Activity_CustomAdapter_newapp(FragmentActivity mainActivity, ArrayList<Activity_newapp> alldata) {
        this.alldata = alldata;
        context = mainActivity;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return alldata.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class Holder {
        TextView title;
        ImageView pic;
    }


    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Each call inflates a new row and does not reuse the passed-in view; the holder lets the
        // click listener below reach this row's title.
        final Holder holder = new Holder();
        View rowView;

        rowView = inflater.inflate(R.layout.cared_grid, null);

        holder.title = rowView.findViewById(R.id.line1);
        holder.pic = rowView.findViewById(R.id.icon);
        final Activity_newapp in = alldata.get(position);
        holder.title.setText(in.getName());
        holder.pic.setImageDrawable(context.getResources().getDrawable(in.getPic()));
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the tapped row's title blue before the link is handed off.
                holder.title.setBackgroundColor(Color.BLUE);
                String link = in.getLink();
                try {
                    // ACTION_VIEW with the parsed URI lets any installed app that handles that
                    // kind of link open it.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (ActivityNotFoundException anfe) {
                    // No installed app handles the link, so the user is told so.
                    Toast.makeText(context, "لا يوجد تطبيق لفتح الرابط", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return rowView;
    }
}
