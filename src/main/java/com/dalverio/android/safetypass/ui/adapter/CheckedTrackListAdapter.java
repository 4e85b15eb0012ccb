/*
 * Lists checked records in a RecyclerView: every entry of items becomes a text row or a picture
 * row, and a non-empty problems list adds one final row containing a nested list of all problems.
 * Row type is decided in getItemViewType from position and record type, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder fills it by the holder's class. Picture rows
 * and the problem row get inner BaseQuickAdapters at bind time; tapping a picture opens
 * PhotoActivity via previewPhotoAt, and tapping a problem opens ProblemCheckRecordActivity
 * carrying that problem's id.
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

/**
 * 已检记录
 */
public class CheckedTrackListAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * One record per row at positions 0 to items.size() - 1; the caller's list is stored as given,
     * not copied.
     */
    private List<CheckRecordItem> items;
    /**
     * Feeds both the single last row and the nested problem adapter, so positions reported by that
     * adapter index this list.
     */
    private List<CheckRecordProblem> problems;
    /**
     * Overwritten by each picture-row bind and so only points to the inner adapter of the last
     * picture row bound.
     */
    private BaseQuickAdapter<String, BaseViewHolder> photoAdapter;

    public CheckedTrackListAdapter(Context context, List<CheckRecordItem> items, List<CheckRecordProblem> problems) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.problems = problems;
        this.context = context;
    }

    /**
     * 检查记录
     */
    class TrackRecordHolder extends RecyclerView.ViewHolder {

        TextView dateView;
        TextView titleView;
        TextView contentView;
        ImageView flagView;

        /**
         * Plain record rows (view type 0) with date, title, content and a flag dot shown only for
         * some record types.
         */
        TrackRecordHolder(@NonNull View itemView) {
            super(itemView);

            dateView = (TextView) itemView.findViewById(R.id.tv_check_date_item_checked_track);
            titleView = (TextView) itemView.findViewById(R.id.tv_record_titile_item_checked_track);
            contentView = (TextView) itemView.findViewById(R.id.tv_content_item_checked_track);
            flagView = (ImageView) itemView.findViewById(R.id.iv_flag_item_checked_track);
        }

    }

    /**
     * 问题清单
     */
    class ProblemListHolder extends RecyclerView.ViewHolder implements BaseQuickAdapter.OnItemClickListener {

        RecyclerView recyclerView;

        /**
         * This holder is also the click listener set on the nested problem adapter, so clicks
         * arrive as indexes into problems.
         */
        ProblemListHolder(@NonNull View itemView) {
            super(itemView);

            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view_item_checked_track_for_problem);
            setupRecyclerView();
        }

        private void setupRecyclerView() {
            // A vertical layout manager that never scrolls, so the problem list cannot scroll by
            // itself and moves only with the outer list.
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
            // The nested adapter wraps problems directly, so problems.get(position) is the tapped
            // problem; its id is passed as "problemId".
            bundle.putInt("problemId", problems.get(position).getProblemId());
            ActivityUtils.startActivity(bundle, ProblemCheckRecordActivity.class);
        }
    }

    /**
     * 现场记录
     * 现场记录为图片布局的 ViewHolder
     */
    class SiteRecordHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the record's pictures; its adapter is created anew at each bind.
         */
        RecyclerView recyclerView;
        TextView titleView;
        TextView contentView;
        ImageView flagView;
        TextView dateView;

        SiteRecordHolder(@NonNull View itemView) {
            super(itemView);

            recyclerView = (RecyclerView) itemView.findViewById(R.id.pictures_recyclerview);
            titleView = (TextView) itemView.findViewById(R.id.tv_record_titile_item_checked_track);
            contentView = (TextView) itemView.findViewById(R.id.tv_content_item_checked_track);
            flagView = (ImageView) itemView.findViewById(R.id.iv_flag_item_checked_track);
            dateView = (TextView) itemView.findViewById(R.id.tv_check_date_item_checked_track);
            setupRecyclerView();
        }

        private void setupRecyclerView() {
            // Horizontal scrolling is disabled, so the pictures sit in one fixed row with no
            // swiping.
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
     * Sends the full list as "photoList" and the chosen index as "showPosition" so the viewer
     * starts at the tapped picture.
     */
    private void startPhotoPreview(int position, ArrayList<String> photos) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("photoList", photos);
        bundle.putInt("showPosition", position);
        ActivityUtils.startActivity(bundle, PhotoActivity.class);
    }

    private void previewPhotoAt(ArrayList<String> photos, int position) {
        // Launches only for a valid index; e.g. with 4 photos, position 3 passes (4 - 1 >= 3)
        // while position 4, or any position on an empty list, is ignored.
        if (!photos.isEmpty() && photos.size() - 1 >= position) {
            startPhotoPreview(position, photos);
        }
    }

    @Override
    public int getItemCount() {
        // Returns items.size() plus one row when problems is non-empty; e.g. 3 items and 1 problem
        // give 4 rows, the problem row at position 3.
        return problems.isEmpty() ? items.size() : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Treats the last position as the problem row whenever problems has entries; all other
        // positions come from items.
        if (problems != null && !problems.isEmpty() && position == getItemCount() - 1) {
            return 1;
        } else {
            // Type 4 records use the picture layout (view type 2); every other record type uses
            // the plain layout (view type 0).
            CheckRecordItem item = items.get(position);
            int recordType = item.getRecordType();
            if (recordType == 4) return 2;
            else return 0;
        }
    }

    /**
     * Record and picture holders read items at position, always below items.size() since any
     * problem row is last; any other holder is cast to ProblemListHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof TrackRecordHolder) {
            CheckRecordItem item = items.get(position);
            TrackRecordHolder h = (TrackRecordHolder) holder;
            h.dateView.setText(item.getRecordTime());
            h.titleView.setText(item.getTitle());
            h.contentView.setText(item.getContent());

            int recordType = item.getRecordType();
            // Record types 2, 3 and 5 show the flag, red for 3 and green otherwise; every other
            // type hides it, which also resets a recycled holder's flag.
            if (recordType == 2 || recordType == 3 || recordType == 5) {
                h.flagView.setVisibility(View.VISIBLE);
                if (recordType == 3) h.flagView.setImageResource(R.drawable.shape_circle_red_6dp);
                else h.flagView.setImageResource(R.drawable.shape_circle_green);
            } else {
                h.flagView.setVisibility(View.GONE);
            }
        } else if (holder instanceof SiteRecordHolder) {

            CheckRecordItem item = items.get(position);
            SiteRecordHolder h = (SiteRecordHolder) holder;

            // Created per bind, so a reused holder gets a fresh adapter without the pictures of
            // the row it showed before.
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
            // Copies the picture array into an ArrayList and adds it as data to the adapter just
            // attached to this row's strip.
            ArrayList<String> photos = new ArrayList<String>(Arrays.asList(item.getPicture()));
            photoAdapter.addData(photos);

            // 图片不标记红旗
            h.flagView.setVisibility(View.GONE);

            photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // adapter.getData() holds this row's pictures, so the preview gets them with
                    // the tapped index.
                    previewPhotoAt((ArrayList<String>) adapter.getData(), position);
                }
            });

        } else {
            ProblemListHolder h = (ProblemListHolder) holder;
            // Recreated on every bind and built straight over problems, so it always shows the
            // current problems in order.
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
        // View type 1 builds the problem row, 2 a picture record, and any other value a plain
        // record row.
        if (viewType == 1) // 隐患问题
            return new ProblemListHolder(inflater.inflate(R.layout.item_checked_track_for_problem, parent, false));
        else if (viewType == 2)
            return new SiteRecordHolder(inflater.inflate(R.layout.item_checked_track_site, parent, false));
        else return new TrackRecordHolder(inflater.inflate(R.layout.item_checked_track, parent, false));
    }
}
