/*
 * Binds a list of RepairInfoDetailsBean quote materials into swipeable rows. Each row shows an
 * image, a code and name line, a detail line, a warehouse, and quantity, price and amount. Delete
 * and edit taps go to an OnClickDelAndEdit listener with the row position. getView builds a row or
 * reuses one through ViewHolder, and on every call it rebinds each field and both click handlers.
 * The host must pass a listener to setOnClickDelAndEdit before any delete or edit tap, because the
 * handlers call it without a null check.
 */
package com.synetec.keepcarhelp_professiona.workbench_modle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synetec.keepcarhelp.base.BaseListAdapter;
import com.synetec.keepcarhelp.modle.RepairInfoDetailsBean;
import com.synetec.keepcarhelp.util.ImageLoaderUtil;
import com.synetec.keepcarhelp.util.StringUtil;
import com.synetec.keepcarhelp.view.SwipeLayout;
import com.synetec.keepcarhelp_technician.R;

import java.util.List;

/**
 * 加项目 工单报价材料adapter
 */
public class AddJoinProjectQuoteMaterialsAdapter extends BaseListAdapter {

    Context context;
    /**
     * The same list reference is also given to the superclass. getCount and getView read this
     * field, so the caller's later edits to that list show after a data-set change notice.
     */
    List<RepairInfoDetailsBean> mList;
    /**
     * Null until setOnClickDelAndEdit is called.
     */
    OnClickDelAndEdit onClickDelAndEdit;
    public AddJoinProjectQuoteMaterialsAdapter(Context context, List<RepairInfoDetailsBean> mList) {
        super(context, mList);
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A new row inflates the layout once and caches its eleven child views in a ViewHolder
        // stored as the view's tag. A recycled row takes them back from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_addjoin_projectquote_materials, null);
            viewHolder.sl = (SwipeLayout) convertView.findViewById(R.id.sl);
            viewHolder.lr_click = (LinearLayout) convertView.findViewById(R.id.lr_click);
            viewHolder.img_head = (ImageView) convertView.findViewById(R.id.img_head);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_nameInfo = (TextView) convertView.findViewById(R.id.tv_nameInfo);
            viewHolder.tv_whid = (TextView) convertView.findViewById(R.id.tv_whid);
            viewHolder.tv_nums = (TextView) convertView.findViewById(R.id.tv_nums);
            viewHolder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.tv_amt = (TextView) convertView.findViewById(R.id.tv_amt);
            viewHolder.tv_del = (TextView) convertView.findViewById(R.id.tv_del);
            viewHolder.tv_edit = (TextView) convertView.findViewById(R.id.tv_edit);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Runs on every bind, for new and recycled rows alike, with the row's swipe layout and its
        // click area.
        setSwipeLayoutOntouch(viewHolder.sl, viewHolder.lr_click);//双层侧划不互斥

        RepairInfoDetailsBean bean = mList.get(position);
        ImageLoaderUtil.loadPartsListImage(bean.defaultimage, viewHolder.img_head);
        // Code and name are joined by one space, so prodcode A1 and pname Filter give "A1 Filter".
        // Each part goes through StringUtil.parseEmpty first.
        viewHolder.tv_name.setText(StringUtil.parseEmpty(bean.prodcode)+" "+StringUtil.parseEmpty(bean.pname));
        // Five descriptive fields are joined by single spaces in this order: drawing number,
        // fitting car, production area, spec, feature codes.
        viewHolder.tv_nameInfo.setText(StringUtil.parseEmpty(bean.drowingno)+" "+ StringUtil.parseEmpty(bean.fitcar)+" "+StringUtil.parseEmpty(bean.prodarea)+" "+StringUtil.parseEmpty(bean.spec)+" "+ StringUtil.parseEmpty(bean.featurecodes));
        viewHolder.tv_whid.setText(StringUtil.parseEmpty(bean.whname));
        viewHolder.tv_nums.setText(StringUtil.parseEmpty(bean.qty));
        viewHolder.tv_price.setText(StringUtil.parseEmpty(bean.price));
        viewHolder.tv_amt.setText(StringUtil.parseEmpty(bean.amt));
        // Both listeners are replaced on every bind, so a recycled row reports the position it
        // shows now, not the one it was created for.
        viewHolder.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickDelAndEdit.delProd(position);
            }
        });
        viewHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickDelAndEdit.editProd(position);
            }
        });
        return convertView;
    }


    class ViewHolder {
        SwipeLayout sl;
        LinearLayout lr_click;
        ImageView img_head;
        TextView tv_name;
        TextView tv_nameInfo;
        TextView tv_whid;
        TextView tv_nums;
        TextView tv_price;
        TextView tv_amt;
        TextView tv_del;
        TextView tv_edit;
    }

    /**
     * 删除 编辑
     * @param onClickDelAndEdit
     */
    public void setOnClickDelAndEdit(OnClickDelAndEdit onClickDelAndEdit){
        this.onClickDelAndEdit = onClickDelAndEdit;
    }
    public interface OnClickDelAndEdit{
        public void delProd(int position);
        public void editProd(int position);
    }

}
