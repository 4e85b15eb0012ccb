/*
 * Fills list rows for supplementary sign-in records with project, person, time, an approval label
 * with a coloured marker, and an optional photo that opens PhotoActivity. getView reuses rows
 * through a ViewHolder kept in the view tag, so each field is rewritten on every bind. The
 * checkbox is wired only when UserPrefs.isRole7() is true and selectMode is "2". Toggling it
 * updates checkedIds and posts an ItemInfo carrying the item id, the "BatchReplenishSign"
 * description and the new checked flag.
 */
package com.dalverio.android.safetypass.kw.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.common.util.UserPrefs;
import com.dalverio.android.safetypass.kw.model.ItemInfo;
import com.dalverio.android.safetypass.kw.model.ReplenishSignItem;
import com.dalverio.android.safetypass.kw.layout.MyImageView;
import com.dalverio.android.safetypass.ui.activity.PhotoActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Adapter for the replenish-sign list. Rows come from the layout id passed in, and checkbox
 * changes go out on EventBus; checked ids are kept here only to redraw reused rows.
 */
public class ReplenishSignAdapter extends ArrayAdapter<ReplenishSignItem> {

    /**
     * Inflated for each new row, so this layout must contain all six view ids looked up in
     * getView.
     */
    private int layoutResId;
    private String selectMode;
    /**
     * Keyed by item.getId(), so the ids' own equals decides whether two rows count as the same
     * checked entry.
     */
    private final Set<Object> checkedIds = new HashSet<>();
    public ReplenishSignAdapter(@NonNull Context context, int layoutResourceId, @NonNull List<ReplenishSignItem> objects,String selectMode) {
        super(context, layoutResourceId, objects);
        layoutResId=layoutResourceId;
        this.selectMode = selectMode;
    }


    class ViewHolder{

        CheckBox checkBox;
        MyImageView stateImage;
        TextView projectName;
        TextView clockPersonName ;
        TextView clockTime;
        TextView approvalStatus;


    }
    /**
     * The bundle holds the photo list under "photoList" and the start index under "showPosition";
     * getView always passes index 0.
     */
    private void startPhotoActivity(int showPosition, ArrayList<String> photoList) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("photoList",photoList);
        bundle.putInt("showPosition",showPosition);
        ActivityUtils.startActivity(bundle,PhotoActivity.class);
    }
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        final ReplenishSignItem item=getItem(position);
        ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is offered; otherwise the cached holder
        // is read back from the tag.
        if(convertView==null){
             convertView= LayoutInflater.from(getContext()).inflate(layoutResId,parent,false);
             viewHolder=new ViewHolder();
             viewHolder.checkBox= (CheckBox)convertView.findViewById(R.id.replenishSign_select);
             viewHolder.stateImage=(MyImageView)convertView.findViewById(R.id.replenishSign_state_r);
             viewHolder.projectName=(TextView)convertView.findViewById(R.id.replenishSign_projectName);
             viewHolder.clockPersonName=(TextView)convertView.findViewById(R.id.replenishSign_clockPersonName);
             viewHolder.clockTime=(TextView)convertView.findViewById(R.id.replenishSign_clockTime);
             viewHolder.approvalStatus=(TextView)convertView.findViewById(R.id.replenishSign_isApproval);
             convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)convertView.getTag();
        }
        // Only these three exact status strings set the marker drawable and label. A null or any
        // other status clears both.
        if(item.getApprovalStatus()!=null&&"\u672a\u5ba1\u6279".equals(item.getApprovalStatus())) {
            viewHolder.projectName.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.vertical_blue), null, null, null);
            viewHolder.approvalStatus.setText("\u672a\u5ba1\u6279");
        }else if(item.getApprovalStatus()!=null&&"\u5df2\u901a\u8fc7".equals(item.getApprovalStatus())){
            viewHolder.projectName.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.vertical_green), null, null, null);
            viewHolder.approvalStatus.setText("\u5df2\u901a\u8fc7");
        }else if(item.getApprovalStatus()!=null&&"\u4e0d\u901a\u8fc7".equals(item.getApprovalStatus())){
            viewHolder.projectName.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.vertical_grey), null, null, null);
            viewHolder.approvalStatus.setText("\u4e0d\u901a\u8fc7");
        }else{
            viewHolder.projectName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            viewHolder.approvalStatus.setText("");
        }
        viewHolder.projectName.setText(item.getProjectName());
        viewHolder.clockPersonName.setText(item.getClockPersonName());
        viewHolder.clockTime.setText(item.getClockTime());
        String url=item.getImageUrl();
        // With a null or empty url, the image and its click listener are cleared so a reused row
        // does not keep the previous row's photo.
        if(!TextUtils.isEmpty(url)) {
            // A single-element list, so the viewer opens on index 0.
            final List<String> photos=new ArrayList<>();
            photos.add(url);
            viewHolder.stateImage.setImageURL(url);
            viewHolder.stateImage.setOnClickListener
                    (new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startPhotoActivity(0, (ArrayList<String>) photos);
                        }
                    });
        }else{
            viewHolder.stateImage.setImageDrawable(null);
            viewHolder.stateImage.setOnClickListener(null);
        }
        // Outside this role-and-mode case the checkbox is neither shown nor given a listener here.
        if(UserPrefs.isRole7()){
            String type = selectMode;
            if(type!=null){
                if("2".equals(type)){
                    viewHolder.checkBox.setVisibility(View.VISIBLE);
                    // The old listener is removed before setChecked, so restoring a reused row's
                    // state does not fire it and post an event for another item.
                    viewHolder.checkBox.setOnCheckedChangeListener(null);
                    viewHolder.checkBox.setChecked(checkedIds.contains(item.getId()));
                    viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            ItemInfo result;
                            if(isChecked){
                                // Both branches build the same ItemInfo and differ only in the
                                // selected flag and whether the id enters or leaves checkedIds.
                                checkedIds.add(item.getId());
                                result = new ItemInfo();
                                result.setTitle(item.getId());
                                result.setDescription("BatchReplenishSign");
                                result.setSelected(true);
                            }else{
                                checkedIds.remove(item.getId());
                                result = new ItemInfo();
                                result.setTitle(item.getId());
                                result.setDescription("BatchReplenishSign");
                                result.setSelected(false);
                            }
                            // One event is posted per user toggle, so any receiver has to keep its
                            // own running set of chosen ids.
                            EventBus.getDefault().post(result);
                        }
                    });
                }
            }
        }

        return  convertView;
    }
}
