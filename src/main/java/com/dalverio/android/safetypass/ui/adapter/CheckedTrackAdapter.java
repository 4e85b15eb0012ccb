/*
 * Shows a check-record timeline: each entry of items becomes a plain text row or a photo row, and
 * when problems is non-empty one extra last row holds a nested list of every problem. getItemCount
 * and getItemViewType choose each row's layout from its position and record type,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it according to the
 * holder's class. Photo rows and the problem row each build an inner BaseQuickAdapter at bind
 * time; tapping a photo opens PhotoActivity through previewPhotoAt, and tapping a problem opens
 * ProblemCheckRecordActivity with that problem's id.
 */
package com.dalverio.android.safetypass.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.mvp.model.entity.CheckRecordItem;
import com.dalverio.android.safetypass.mvp.model.entity.CheckRecordProblem;
import com.dalverio.android.safetypass.ui.activity.PhotoActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemCheckRecordActivity;
import com.dalverio.android.safetypass.ui.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CheckedTrackAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Records shown one per row at positions 0 to items.size() - 1; the constructor keeps the
     * caller's list itself, not a copy.
     */
    private List<CheckRecordItem> items;
    /**
     * Backs both the extra last row and the nested problem adapter, so a nested click position is
     * also an index into this list.
     */
    private List<CheckRecordProblem> problems;
    /**
     * Replaced on every photo-row bind, so it only refers to the inner adapter of the most
     * recently bound photo row.
     */
    private BaseQuickAdapter<String, BaseViewHolder> photoAdapter;

    public CheckedTrackAdapter(Context context, List<CheckRecordItem> items, List<CheckRecordProblem> problems) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.problems = problems;
        this.context = context;
    }

    class RecordHolder extends RecyclerView.ViewHolder {

        TextView dateView;
        TextView titleView;
        TextView contentView;
        ImageView flagView;

        RecordHolder(@NonNull View itemView) {
            super(itemView);
            dateView = (TextView) itemView.findViewById(R.id.tv_check_date_item_checked_track);
            titleView = (TextView) itemView.findViewById(R.id.tv_record_titile_item_checked_track);
            contentView = (TextView) itemView.findViewById(R.id.tv_content_item_checked_track);
            flagView = (ImageView) itemView.findViewById(R.id.iv_flag_item_checked_track);
        }
    }

    /**
     * Doubles as the nested problem adapter's click listener, so its onItemClick receives
     * positions within problems.
     */
    class ProblemHolder extends RecyclerView.ViewHolder implements BaseQuickAdapter.OnItemClickListener {

        RecyclerView recyclerView;

        ProblemHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view_item_checked_track_for_problem);
            setupRecyclerView();
        }

        private void setupRecyclerView() {
            // The layout manager reports that it cannot scroll, so the nested problem list never
            // scrolls on its own and moves only with the outer list.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // 设置默认间隔
            DividerItemDecoration itemDecoration = new DividerItemDecoration(ContextCompat.getDrawable(MyApp.appContext, R.drawable.shape_divider_white), DividerItemDecoration.VERTICAL_LIST);
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.requestFocus();
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Bundle bundle = new Bundle();
            // The nested adapter is built over problems itself, so position indexes the tapped
            // problem directly; its id goes out under the key "problemId".
            bundle.putInt("problemId", problems.get(position).getProblemId());
            ActivityUtils.startActivity(bundle, ProblemCheckRecordActivity.class);
        }
    }

    // 现场记录为图片布局的 ViewHolder
    class SitePhotoHolder extends RecyclerView.ViewHolder {

        /**
         * Strip holding the record's pictures, filled by an adapter created on each bind.
         */
        RecyclerView recyclerView;
        TextView titleView;
        TextView contentView;
        ImageView flagView;
        TextView dateView;

        SitePhotoHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.pictures_recyclerview);
            titleView = (TextView) itemView.findViewById(R.id.tv_record_titile_item_checked_track);
            contentView = (TextView) itemView.findViewById(R.id.tv_content_item_checked_track);
            flagView = (ImageView) itemView.findViewById(R.id.iv_flag_item_checked_track);
            dateView = (TextView) itemView.findViewById(R.id.tv_check_date_item_checked_track);
            setupRecyclerView();
        }

        private void setupRecyclerView() {
            // Horizontal scrolling is refused, so the pictures stay in one fixed row that cannot
            // be swiped.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            // 设置默认间隔
            DividerItemDecoration itemDecoration = new DividerItemDecoration(ContextCompat.getDrawable(MyApp.appContext, R.drawable.shape_divider_white), 0);
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.requestFocus();
        }

    }

    /**
     * Passes the whole photo list under "photoList" and the tapped index under "showPosition", so
     * the viewer opens at that picture.
     */
    private void startPhotoPreview(int position, ArrayList<String> photos) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("photoList", photos);
        bundle.putInt("showPosition", position);
        ActivityUtils.startActivity(bundle, PhotoActivity.class);
    }

    private void previewPhotoAt(ArrayList<String> photos, int position) {
        // Skips the launch when the list is empty or position is past its end; e.g. with 3 photos,
        // position 2 passes (3 - 1 >= 2) but position 3 does not.
        if (!photos.isEmpty() && photos.size() - 1 >= position) {
            startPhotoPreview(position, photos);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the problem list only when problems has entries; e.g. 5 items and 2
        // problems give 6 rows, with the problem row at position 5.
        return problems.isEmpty() ? items.size() : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the problem row whenever problems is non-empty; every other
        // position is read from items.
        if (problems != null && !problems.isEmpty() && position == getItemCount() - 1) {
            return 1;
        } else {
            // Record type 4 selects the photo layout (view type 2); every other type selects the
            // plain record layout (view type 0).
            CheckRecordItem item = items.get(position);
            int recordType = item.getRecordType();
            if (recordType == 4) return 2;
            else return 0;
        }
    }

    /**
     * Record and photo holders read items at position, which stays below items.size() because any
     * problem row is last; every other holder is cast to ProblemHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof RecordHolder) {
            CheckRecordItem item = items.get(position);
            RecordHolder h = (RecordHolder) holder;
            h.dateView.setText(item.getRecordTime());
            h.titleView.setText(item.getTitle());
            h.contentView.setText(item.getContent());

            int recordType = item.getRecordType();
            // Types 2, 3 and 5 show the flag, red for 3 and green for 2 and 5; all other types
            // hide it, which also clears a flag left visible on a recycled holder.
            if (recordType == 2 || recordType == 3 || recordType == 5) {
                h.flagView.setVisibility(View.VISIBLE);
                if (recordType == 3) h.flagView.setImageResource(R.drawable.shape_circle_red_6dp);
                else h.flagView.setImageResource(R.drawable.shape_circle_green);
            } else {
                h.flagView.setVisibility(View.GONE);
            }
        } else if (holder instanceof SitePhotoHolder) {

            CheckRecordItem item = items.get(position);
            SitePhotoHolder h = (SitePhotoHolder) holder;

            // A new adapter is made on each bind, so a recycled holder does not keep the previous
            // row's pictures.
            photoAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo_view2) {

                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    bindPhoto(helper, item);
                }

                protected void bindPhoto(BaseViewHolder holder, String photo) {
                    ImageView iv_photo = (ImageView) holder.getView(R.id.iv_photo_item_photo_view);
                    Glide.with(mContext)
                            .load(photo)
                            .into(iv_photo);
                }
            };

            h.titleView.setText(item.getTitle());
            h.contentView.setText(item.getContent());
            h.dateView.setText(item.getRecordTime());
            photoAdapter.bindToRecyclerView(h.recyclerView);
            // The record's picture array is copied into an ArrayList and becomes the data of the
            // adapter just attached to this row's strip.
            ArrayList<String> photos = new ArrayList<String>(Arrays.asList(item.getPicture()));
            photoAdapter.addData(photos);

            // 图片不标记红旗
            h.flagView.setVisibility(View.GONE);

            photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // adapter.getData() is this row's picture list, so the preview gets this row's
                    // photos and the tapped index.
                    previewPhotoAt((ArrayList<String>) adapter.getData(), position);
                }
            });

        } else {
            ProblemHolder h = (ProblemHolder) holder;
            // Rebuilt on every bind directly over problems, so it lists the current problems in
            // list order.
            BaseQuickAdapter<CheckRecordProblem, BaseViewHolder> problemBaseQuickAdapter = new BaseQuickAdapter<CheckRecordProblem, BaseViewHolder>(R.layout.item_check_record_problem, problems) {
                @Override
                protected void convert(BaseViewHolder helper, CheckRecordProblem item) {
                    bindRecordProblem(helper, item);
                }

                protected void bindRecordProblem(BaseViewHolder holder, CheckRecordProblem problem) {
                    // 名称
                    holder.setText(R.id.tv_problem_name_item_check_record, problem.getProblemName());
                }
            };

            problemBaseQuickAdapter.bindToRecyclerView(h.recyclerView);
            problemBaseQuickAdapter.setOnItemClickListener(h);

        }

    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Maps the view types from getItemViewType: 1 gives the problem row, 2 a photo record,
        // anything else a plain record row.
        if (viewType == 1)
            return new ProblemHolder(inflater.inflate(R.layout.item_checked_track_for_problem, parent, false));
        else if (viewType == 2)
            return new SitePhotoHolder(inflater.inflate(R.layout.item_checked_track_site, parent, false));
        else return new RecordHolder(inflater.inflate(R.layout.item_checked_track, parent, false));
    }
}
