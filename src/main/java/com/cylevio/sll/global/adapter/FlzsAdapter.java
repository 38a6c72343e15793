/*
 * RecyclerView adapter for a news list, where each row shows an item's title and its picture
 * loaded through Glide. A row click reaches the listener set with setSc as the row's current
 * adapter position, so the caller indexes its own list to find the item. The adapter keeps the
 * caller's list by reference, so the caller must notify the adapter after changing that list.
 */
package com.cylevio.sll.global.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cylevio.sll.R;
import com.cylevio.sll.bean.HomeNewsList;

import java.util.List;

/**
 * 分类知识（新闻）列表：标题 + 图片，点击回调位置
 */
public class FlzsAdapter extends RecyclerView.Adapter<FlzsAdapter.Holder> {
    private Context context;
    private List<HomeNewsList.ResultBean.ListBean> list;
    private SetOnClick sc;

    public FlzsAdapter(Context context, List<HomeNewsList.ResultBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setSc(SetOnClick sc) {
        this.sc = sc;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_flzs, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        HomeNewsList.ResultBean.ListBean item = list.get(position);
        holder.tvTitle.setText(item.getTitle());
        // Glide loads asynchronously and replaces any earlier request on the same ImageView, so a
        // recycled row does not show the previous item's picture.
        Glide.with(context).load(item.getPic()).into(holder.ivPic);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, because
                // the row may have moved since it was bound.
                sc.setOnClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface SetOnClick {
        void setOnClick(int i);
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView ivPic;

        Holder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
            ivPic = view.findViewById(R.id.ivPic);
        }
    }
}
