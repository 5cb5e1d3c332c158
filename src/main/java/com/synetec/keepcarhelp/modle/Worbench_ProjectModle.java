/*
 * Serializable row model for one project item. It carries its money and count totals, source and
 * insurance company ids, child detail beans, a quantity, a settlement type id and selection flags.
 */
package com.synetec.keepcarhelp.modle;

import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 工作台施工界面左侧项目界面数据
 */
public class Worbench_ProjectModle implements Serializable {

	public String id;//更换配件标志id
	public String code;
	public String type_;
	
	public String name;
	public String pid;
	public String price;
	public String amt;
	
	public String materialsMoney;//配件总金额,
	public String projectAllMoney;//项目总金额,
	public String materialsQty;//配件数量,
	public String maincommission;//提成金额,
	public String productqty;//产品数量,
	public String productitems;//项目项数,
	public String materialsNumber;//明细数量,
	public String safecompanyid;
	public String safecompanyname;

	public String sourcecompanyid;//用于物流判断派发工单的转出
	public String sourcecompanyname;
	public String fprice;
	public String flagid;
	
	
	/**
	 * Holds a View visibility constant, starting as GONE.
	 */
	public int checkVisible=View.GONE;
	public double num = 1.0;
	/**
	 * Starts as "1" until assigned.
	 */
	public String balancetypeid = "1";//结算方式ID，
	/**
	 * Starts empty, so details can be added without a null check.
	 */
	public List<RepairInfoDetailsBean> repairInfoDetailsBeens = new ArrayList<>();

	public String isdelete;

	public String remark;

	public String wamt;
	public String repairid;
	public String arrageid;

	public boolean isTech;//是否是师傅车辆，用于区分自己与师傅的车辆

	public Worbench_ProjectModle(){};
	/**
	 * Parses num as a double: "2.5" gives 2.5. A null num throws NullPointerException, and
	 * non-numeric text throws NumberFormatException. Fields not passed in keep their defaults.
	 */
	public Worbench_ProjectModle(String id, String name, String num, String fprice) {
		this.id = id;
		this.name = name;
		this.num = Double.valueOf(num);
		this.fprice = fprice;
	};


	/**
	 * isSelectProject and isLeftSelect are separate flags, and both start false.
	 */
	public boolean isSelectProject;
	public boolean isLeftSelect;
}
