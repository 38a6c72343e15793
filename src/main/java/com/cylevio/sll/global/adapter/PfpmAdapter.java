/*
 * RecyclerView adapter for a score ranking, where each row shows the rank, name and score from the
 * caller's list in order, with no click handling. The list is held by reference, so the caller
 * must notify the adapter after changing it.
 */
package com.cylevio.sll.global.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylevio.sll.R;
import com.cylevio.sll.bean.PfpmBean;

import java.util.List;

/**
 * 评分排名列表：名次、姓名、分数
 */
public class PfpmAdapter extends RecyclerView.Adapter<PfpmAdapter.Holder> {
    private Context context;
    /**
     * This is the list passed to the constructor, and getItemCount follows its size.
     */
    private List<PfpmBean.DataBean.CommScoreRankEntitiesBean> list;

    public PfpmAdapter(Context context, List<PfpmBean.DataBean.CommScoreRankEntitiesBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_pfpm, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PfpmBean.DataBean.CommScoreRankEntitiesBean item = list.get(position);
        // The rank is turned into a String first because TextView.setText with an int looks up a
        // string resource with that id.
        holder.tvRank.setText(String.valueOf(item.getRank()));
        holder.tvName.setText(item.getName());
        holder.tvScore.setText(item.getScore());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvRank, tvName, tvScore;

        Holder(View view) {
            super(view);
            tvRank = view.findViewById(R.id.tvRank);
            tvName = view.findViewById(R.id.tvName);
            tvScore = view.findViewById(R.id.tvScore);
        }
    }
}
