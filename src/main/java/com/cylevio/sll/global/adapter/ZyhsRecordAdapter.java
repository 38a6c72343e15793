/*
 * RecyclerView adapter for drop-off records, with no click handling. Each row shows the terminal
 * name and operation time, plus labelled garbage type, weight and points from the caller's list.
 * The list is kept by reference, so the row count follows it.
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
import com.cylevio.sll.bean.ZyhsRecordBean;

import java.util.List;

/**
 * 投放记录列表
 */
public class ZyhsRecordAdapter extends RecyclerView.Adapter<ZyhsRecordAdapter.Holder> {
    private Context context;
    private List<ZyhsRecordBean.DataBean.ListBean> list;

    /**
     * @param type 记录类型（投放记录传 1）
     */
    public ZyhsRecordAdapter(Context context, List<ZyhsRecordBean.DataBean.ListBean> list, int type) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_zyhs_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ZyhsRecordBean.DataBean.ListBean item = list.get(position);
        holder.tvTerminalName.setText(item.getTerminalName());
        holder.tvOpeTime.setText(item.getOpeTime());
        // String concatenation turns a null value into the text "null" after the label rather than
        // failing.
        holder.tvGarbageTypeName.setText("类型：" + item.getGarbageTypeName());
        holder.tvWeight.setText("重量：" + item.getWeight());
        // Points always get a leading plus, so a value of 5 shows as 积分：+5.
        holder.tvPoints.setText("积分：+" + item.getPoints());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        /**
         * The holder looks up its five TextViews once per inflated row, so binding only sets text.
         */
        TextView tvTerminalName, tvOpeTime, tvGarbageTypeName, tvWeight, tvPoints;

        Holder(View view) {
            super(view);
            tvTerminalName = view.findViewById(R.id.tvTerminalName);
            tvOpeTime = view.findViewById(R.id.tvOpeTime);
            tvGarbageTypeName = view.findViewById(R.id.tvGarbageTypeName);
            tvWeight = view.findViewById(R.id.tvWeight);
            tvPoints = view.findViewById(R.id.tvPoints);
        }
    }
}
