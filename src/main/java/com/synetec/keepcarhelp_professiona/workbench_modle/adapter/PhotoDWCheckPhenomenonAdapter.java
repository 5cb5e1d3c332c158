/*
 * Binds a list of strings to RecyclerView rows, one text each, and reports a tap on a whole row to
 * a MyItemOnClickListener with the row's position. The listener is copied into each ViewHolder
 * when that holder is created. setItemOnClickListener must therefore be called before the
 * RecyclerView creates its holders. Holders made earlier keep the old value, and with a null one
 * their taps do nothing.
 */
package com.synetec.keepcarhelp_professiona.workbench_modle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synetec.keepcarhelp.interface_result.MyItemOnClickListener;
import com.synetec.keepcarhelp_technician.R;

import java.util.List;

/**
 * 初检现象 RecyclerView 适配器
 */
public class PhotoDWCheckPhenomenonAdapter extends RecyclerView.Adapter<PhotoDWCheckPhenomenonAdapter.ViewHolder> {

    Context context;
    /**
     * Every element must be a String, because onBindViewHolder casts it.
     */
    List<Object> mList;
    MyItemOnClickListener mMyItemOnClickListener;

    public PhotoDWCheckPhenomenonAdapter(Context context, List<Object> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ring_project_right_warning_gv, null, false);
        // Passes the listener as it stands at this moment; later calls to setItemOnClickListener
        // do not reach this holder.
        ViewHolder holder = new ViewHolder(view, mMyItemOnClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_name.setText((String) mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    public void setItemOnClickListener(MyItemOnClickListener mylistener) {
        this.mMyItemOnClickListener = mylistener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tv_name;
        public MyItemOnClickListener myItemOnClickListener;
        View ringProjectRightWarningRgvView;//父布局

        public ViewHolder(View itemView, MyItemOnClickListener myItemOnClickListener) {
            super(itemView);
            ringProjectRightWarningRgvView = itemView;
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            this.myItemOnClickListener = myItemOnClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (myItemOnClickListener != null) {
                // getPosition is read at tap time, so the index reflects where the holder sits
                // when clicked, not where it sat when built.
                myItemOnClickListener.onItemOnClick(v, getPosition());
            }

        }
    }
}
