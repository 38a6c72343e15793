// Stand-in for com.jcodecraeer.xrecyclerview.XRecyclerView (pull-to-refresh RecyclerView library):
// the app uses only the RecyclerView API, so a plain RecyclerView.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class XRecyclerView extends RecyclerView {
    public XRecyclerView(Context context, AttributeSet attrs) { super(context, attrs); }
}
