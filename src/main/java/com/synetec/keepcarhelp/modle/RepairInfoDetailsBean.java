package com.synetec.keepcarhelp.modle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One detail line of a repair. It can carry child lines in data and extra entries in
 * mList_prodServiceMoreModles.
 */
public class  RepairInfoDetailsBean implements Serializable{

    public String uuid;                             // 前台明细标识	c
    public String repairid;                             // 服务标识	n
    public String chainid;                             // 所属连锁	n
    public String rentid;
    public String code;                             // 明细编号	c
    /**
     * Compared as text: "1" service, "2" part repair, "3" package.
     */
    public String type_;                             // 明细类型	n   1:服务开单,2:配件维修,3:套餐维修
    public String pid;                             // 物品标识	n
    public String pname;                             // 物品名称	c
    /**
     * qty and price are in the selling unit, while uqty and saleprice are in the base unit. Keep
     * each pair in the same unit.
     */
    public String qty;                             // 数量(单位)	n
    public String uqty;                             // 数量(基本单位)	n
    public String price;                             // 单价(单位)	n
    public String saleprice;                             // 单价(基本单位)	n
    public String amt;                             // 金额	n
    public String q;                                // 实际签名人	c
    public String rq;                               // 实际签名时间	d
    public String wamt;                             // 保外金额	n
    public String worker;                           // 施工人员	c
    public String maincommission;                   // 主修提成	n
    public String stkid;                            // 明细标识（服务开始、单号才有值）	n
    public String whid;                               // 仓库id
    public String whname;                             // 仓库名称
    public String spec;                               // 规格型号
    public String unitname;                           // 单位
    public String fitcar;                             // 配套车型
    public String arrageid;                           // 排工标识
    public String services_type_sg;                 // 服务开单的施工店	n
    public String services_type_jx;                 // 服务开单的销售店	n
    public String services_type_cy;                 // 服务开单的承修店	n
    public String services_type_by;                 // 服务开单的保养店	n
    public String services_type;
    public String state;                             // 状态
    public String fqty;                             // 在库数量(单位)	n
    /**
     * drowingno and drawingno are two distinct fields; filling one does not fill the other.
     */
    public String drowingno;
    public String featurecodes;
    public String imageurls;
    public String addressname;
    public String brandname;
    public String defaultimage;
    public String drawingno;
    public String fitcarname;
    public String prodarea;
    public String prodcode;
    public String packagename;
    public String id;
    public String tlamt; 							//套餐金额
    public String packageid;
    public String singleweight;
    public String totalweight;


    /**
     * UI state flags, both false on creation.
     */
    public boolean isSelect = false;
    public boolean hasMore = false;
    public String bullet;

    /**
     * Several entries share one string, separated by the full-width comma "，" rather than ",".
     */
    public String bomTable ;                          // ＭｏｄｅｌＲｅｐａｉｒＢｏｍ类名  BomBuild  多个类名用【，】隔开，
    public String bomTableMainKeyUuid ;               // 套餐属性表 单据主键ID  关联上面ＢＯＭ表的UUID  多个　用【，】隔开
    /**
     * Stays null until add() is first called, so readers must check for null.
     * mList_prodServiceMoreModles is never null on creation.
     */
    public ArrayList<RepairInfoDetailsBean> data;
    public List<ProdServiceMoreModle> mList_prodServiceMoreModles = new ArrayList<>();

    /**
     * Creates the list on first use. Duplicates and null beans are appended as given.
     */
    public void add(RepairInfoDetailsBean bean) {
        if(data==null){
            data=new ArrayList<RepairInfoDetailsBean>();
        }
        data.add(bean);
    }
}
