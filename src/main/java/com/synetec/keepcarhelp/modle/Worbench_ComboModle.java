/*
 * Serializable row model for one combo item, carrying its amounts and package ids, two display
 * settings, a child detail list and a quantity.
 */
package com.synetec.keepcarhelp.modle;

import android.view.View;

import com.synetec.keepcarhelp_technician.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 工作台施工界面左侧项目界面数据
 */
public class Worbench_ComboModle implements Serializable {

	public String id;//更换配件标志id
	public String code;
	public String name;
	public String pid;
	public String kind;//combokind
	public String remark;
	public String amt;
	public String tlamt;
	public String tlfamt;
	public String type_;//type
	public String rentid;
	public String repairid;
	public String chainid;
	public String fitcarname;
	public String packageid;
	public String packagename;
	/**
	 * Holds an Android drawable resource id, starting with the down-arrow image.
	 */
	public int mipmap= R.mipmap.iv_inqury_down;
	/**
	 * Holds a View visibility constant, starting as GONE.
	 */
	public int checkVisible=View.GONE;
	/**
	 * Starts as an empty list, so items can be added without a null check.
	 */
	public List<Worbench_ComboInfoModle> worbench_comboInfoModles = new ArrayList<Worbench_ComboInfoModle>();

	/**
	 * Quantity starts at 1.0.
	 */
	public double num = 1.0;//明细数量
}
