/*
 * Feeds a ListView from the project list held in a ClientRecordProjectParamtModle, plus one
 * trailing footer row with an "add project" button. A Worbench_ProjectModle item is drawn as a
 * project card with hour and material totals and add/edit/delete actions. A RepairInfoDetailsBean
 * item is drawn as a detail row under a section title, and the title shows only where the type
 * changes. Delete, edit and add-project taps go to the OnclickDelAndEdit listener, which must be
 * set through setOnClickDelAndEdit before any tap. Adding materials instead starts
 * AddJoinProjectQuoteMaterialsActivity with the whole model.
 */
package com.synetec.keepcarhelp_professiona.workbench_modle.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synetec.keepcarhelp.modle.RepairInfoDetailsBean;
import com.synetec.keepcarhelp.modle.Worbench_ProjectModle;
import com.synetec.keepcarhelp.util.StringUtil;
import com.synetec.keepcarhelp_professiona.workbench_modle.activity.AddJoinProjectQuoteMaterialsActivity;
import com.synetec.keepcarhelp_professiona.workbench_modle.modle.ClientRecordProjectParamtModle;
import com.synetec.keepcarhelp_technician.R;

import java.util.List;

/**
 * 添加联营项目报价
 */

public class AddJoinProjectQuoteAdapter extends BaseAdapter {

    /**
     * ListView needs view types in the range 0 to getViewTypeCount()-1, so these two values pair
     * with the count of 2 below.
     */
    final int TYPE_FOOTER = 0;
    final int TYPE_ITEM = 1;

    Context context;
    List<Object> mList;
    ClientRecordProjectParamtModle clientRecordProjectParamtModle;

    OnclickDelAndEdit onclickDelAndEdit;

    public AddJoinProjectQuoteAdapter(Context context, ClientRecordProjectParamtModle clientRecordProjectParamtModle){
        this.context = context;
        this.clientRecordProjectParamtModle = clientRecordProjectParamtModle;
        // The adapter shares the model's list rather than copying it, so edits to the model appear
        // after notifyDataSetChanged.
        this.mList = clientRecordProjectParamtModle.mListWorbench_Projects;
    }

    @Override
    public int getCount() {
        // One extra row for the footer, so an empty list still shows the add-project button.
        return mList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Rows are addressed only by position, and this method and getItemId return no data.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items, positions 0 to 2 are items and position 3 is the footer.
        return position == mList.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final int type = getItemViewType(position);
        ViewHolder viewHolder = null;
        // A fresh row gets a ViewHolder holding only the views its type uses. ListView recycles a
        // view only into a row of the same type, so the tag read in the else branch matches.
        if (convertView == null) {
            switch (type) {
                case TYPE_FOOTER:
                    viewHolder = new ViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_addjoin_project_quote_bottom, null);
                    viewHolder.tv_addProject = (TextView) convertView.findViewById(R.id.tv_addProject);
                    convertView.setTag(viewHolder);
                    break;

                case TYPE_ITEM:
                    viewHolder = new ViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_addjoin_project_quote, null);
                    viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                    viewHolder.lr_projectVisible = (LinearLayout) convertView.findViewById(R.id.lr_projectVisible);
                    viewHolder.tv_projectName = (TextView) convertView.findViewById(R.id.tv_projectName);
                    viewHolder.tv_projectMoney = (TextView) convertView.findViewById(R.id.tv_projectMoney);
                    viewHolder.tv_hourMoney = (TextView) convertView.findViewById(R.id.tv_hourMoney);
                    viewHolder.tv_hourAllMoney = (TextView) convertView.findViewById(R.id.tv_hourAllMoney);
                    viewHolder.tv_materialsMoney = (TextView) convertView.findViewById(R.id.tv_materialsMoney);
                    viewHolder.tv_materialsAllMoney = (TextView) convertView.findViewById(R.id.tv_materialsAllMoney);
                    viewHolder.tv_addMaterials = (TextView) convertView.findViewById(R.id.tv_addMaterials);
                    viewHolder.tv_editMaterials = (TextView) convertView.findViewById(R.id.tv_editMaterials);
                    viewHolder.tv_delMaterials = (TextView) convertView.findViewById(R.id.tv_delMaterials);
                    convertView.setTag(viewHolder);
                    break;
            }
        } else {
            switch (type) {
                case TYPE_FOOTER:
                    viewHolder = (ViewHolder) convertView.getTag();
                    break;

                case TYPE_ITEM:
                    viewHolder = (ViewHolder) convertView.getTag();
                    break;
            }
        }

        switch (type) {
            case TYPE_FOOTER://以行为单位  //返回每一项的布局Item
                // Listeners are set again on every bind. onclickDelAndEdit must be non-null by
                // then, or the tap throws NullPointerException.
                viewHolder.tv_addProject.setOnClickListener(new View.OnClickListener() {  //添加项目
                    @Override
                    public void onClick(View v) {
                        onclickDelAndEdit.addProject();
                    }
                });
                break;

            case TYPE_ITEM:
                // The same list can mix project models and detail beans, and each kind fills a
                // different part of the item layout.
                if(mList.get(position) instanceof Worbench_ProjectModle){
                    viewHolder.tv_title.setVisibility(View.GONE);
                    viewHolder.lr_projectVisible.setVisibility(View.VISIBLE);
                    final Worbench_ProjectModle worbench_projectModle = (Worbench_ProjectModle) mList.get(position);
                    viewHolder.tv_projectName.setText(worbench_projectModle.name);
                    viewHolder.tv_projectMoney.setText("¥" +worbench_projectModle.projectAllMoney);
                    // Shows the hours count, then "H * ", then the unit price.
                    viewHolder.tv_hourMoney.setText(StringUtil.subZeroAndDot(worbench_projectModle.num+"") + "H * " +worbench_projectModle.price);
                    viewHolder.tv_hourAllMoney.setText(worbench_projectModle.amt);
                    viewHolder.tv_materialsMoney.setText(worbench_projectModle.materialsNumber+"项" + worbench_projectModle.materialsQty+"件");
                    viewHolder.tv_materialsAllMoney.setText(worbench_projectModle.materialsMoney);

                    viewHolder.tv_addMaterials.setOnClickListener(new View.OnClickListener() { //点击添加辅料数据
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, AddJoinProjectQuoteMaterialsActivity.class);
                            // The row's position is stored in the shared model before the model
                            // goes into the intent, which requires it to be Serializable or
                            // Parcelable. The opened activity receives the clicked index this way.
                            clientRecordProjectParamtModle.selectPosition = position;
                            intent.putExtra("clientRecordProjectParamtModle",clientRecordProjectParamtModle);
                            context.startActivity(intent);
                        }
                    });

                    viewHolder.tv_delMaterials.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // position is captured when the row is bound. A recycled row reports
                            // its new position because these listeners are replaced on every bind.
                            onclickDelAndEdit.delProject(position);
                        }
                    });
                    viewHolder.tv_editMaterials.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onclickDelAndEdit.editProject(position);
                        }
                    });
                }else if(mList.get(position) instanceof RepairInfoDetailsBean){
                    RepairInfoDetailsBean repairInfoDetailsBean = (RepairInfoDetailsBean) mList.get(position);
                    viewHolder.tv_title.setVisibility(View.VISIBLE);
                    viewHolder.lr_projectVisible.setVisibility(View.GONE);
                    //附加明细:7
                    //旧件明细:8
                    //ERP配件:6
                    if(StringUtil.isSame(repairInfoDetailsBean.type_,"6")){
                        viewHolder.tv_title.setText("ERP配件");
                    }else if(StringUtil.isSame(repairInfoDetailsBean.type_,"7")){
                        viewHolder.tv_title.setText("附加明细");
                    }else if(StringUtil.isSame(repairInfoDetailsBean.type_,"8")){
                        viewHolder.tv_title.setText("旧件明细");
                    }

                    if(mList.get(position) instanceof RepairInfoDetailsBean){
                        // The title stays visible when the row is first, when the previous row is
                        // a project model, or when its type_ differs from the previous row's. For
                        // example, rows of types 6, 6, 7 show titles on the first and third rows
                        // only.
                        RepairInfoDetailsBean previousDetailsBean = null;
                        if(position > 0) {
                            if (mList.get(position -1) instanceof RepairInfoDetailsBean) {
                                previousDetailsBean = (RepairInfoDetailsBean)mList.get(position -1);
                            }
                        }
                        if(previousDetailsBean == null){
                            viewHolder.tv_title.setVisibility(View.VISIBLE);
                        }else{
                            if(StringUtil.isSame(repairInfoDetailsBean.type_,previousDetailsBean.type_)){
                                viewHolder.tv_title.setVisibility(View.GONE);
                            }else{
                                viewHolder.tv_title.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    viewHolder.tv_projectName.setText(repairInfoDetailsBean.pname);
                    // Quantity and price fill the activity_reparid string resource, with " X " as
                    // the middle argument, and the result is rendered as HTML.
                    viewHolder.tv_projectMoney.setText(Html.fromHtml(String.format(context.getResources().getString(R.string.activity_reparid),StringUtil.subZeroAndDot("" +repairInfoDetailsBean.qty),
                            " X ", repairInfoDetailsBean.price)));

                }

                break;
        }
        return convertView;
    }

    /**
     * One holder class serves both row types. The footer fills only tv_addProject, and the item
     * rows fill the rest.
     */
    class ViewHolder {
        TextView tv_addProject;  //添加维修项目
        LinearLayout lr_projectVisible;
        TextView tv_title;
        TextView tv_projectName;
        TextView tv_projectMoney;
        TextView tv_hourMoney;
        TextView tv_hourAllMoney;
        TextView tv_materialsMoney;
        TextView tv_materialsAllMoney;
        TextView tv_addMaterials;
        TextView tv_delMaterials;
        TextView tv_editMaterials;
    }

    public void setOnClickDelAndEdit(OnclickDelAndEdit onclickDelAndEdit){
        this.onclickDelAndEdit = onclickDelAndEdit;
    }

    /**
     * Implemented by the hosting screen. delProject and editProject receive the row position, and
     * addProject fires from the footer.
     */
    public interface OnclickDelAndEdit {
        void delProject(int pos);
        void editProject(int pos);
        void addProject();
    }
}
