/*
 * Fills a ListView with one row per DailyEntity, showing the project name and its clock count.
 * getView inflates a row only when no recycled view is offered and stores its looked-up views in
 * an ItemHolder tag, so later reuses skip the view lookups.
 */
package com.dalverio.android.safetypass.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.mvp.model.entity.DailyEntity;

import java.util.List;

public class DailyClockAdapter extends BaseAdapter{
    private Context context;
    private List<DailyEntity> entities;
    private LayoutInflater inflater;

    public DailyClockAdapter(Context context, List<DailyEntity> entities) {
        this.context = context;
        this.entities = entities;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids are only stable while the list order does not
        // change.
        return position;
    }

    public final class ItemHolder{
        private TextView projectView;
        private TextView clockView;
        private LinearLayout lineLayout;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        // A recycled convertView already carries its ItemHolder in the tag, so the view lookups
        // run only once per inflated row.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.item_project_clock,null);
            holder = new ItemHolder();
            holder.projectView = (TextView)convertView.findViewById(R.id.column_project);
            holder.clockView =  (TextView)convertView.findViewById(R.id.column_clock);
            holder.lineLayout = (LinearLayout)convertView.findViewById(R.id.daily_linearlayout);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        holder.projectView.setText(entities.get(position).getProjectName());
        // Concatenating with "" turns the count into a String, so the text overload of setText is
        // used, not the int resource-id one.
        holder.clockView.setText(""+entities.get(position).getClockNum());

        return convertView;
    }
}
