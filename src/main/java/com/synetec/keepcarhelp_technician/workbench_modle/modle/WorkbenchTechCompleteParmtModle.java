/*
 * Carries the values gathered for completing a job, as a Serializable set of public fields with no
 * behavior. The three list fields start as empty lists, so items can be added without a null
 * check, while the String fields start null until set.
 */
package com.synetec.keepcarhelp_technician.workbench_modle.modle;

import com.synetec.keepcarhelp.modle.PicUrlHttpOrFileModle;
import com.synetec.keepcarhelp.modle.RecorderModle;
import com.synetec.keepcarhelp.modle.WarnListModle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 完工的参数
 */

public class WorkbenchTechCompleteParmtModle implements Serializable {

    /**
     * 开工服务单号
     */
    public String serverid;

    /**
     * 标准机油量
     */
    public String qty;

    /**
     * 机油状况（%）
     */
    public String bullet;

    /**
     * 里程表
     */
    public String mile;
    /**
     * Java serialization of this object fails unless each stored element is serializable too.
     */
    public ArrayList<RecorderModle> mVoiceData = new ArrayList<RecorderModle>();

    public String maincommission;
    public String enddate;
    public String platenumber;
    public String voicefiles;
    public String amt;
    public String balancetypeid;
    public String dates;
    public String projectname;
    public String useqty;

    /**
     * Declared as List, unlike the ArrayList above, so any List implementation can be assigned
     * here.
     */
    public List<PicUrlHttpOrFileModle> mListPic = new ArrayList<>();

    public List<WarnListModle> mListWarn = new ArrayList<>();


    public String customerid;
    public String customername;
    public String docno;

    /**
     * 机油图路径
     */
    public String bulletimg;

    /**
     * 还车图地址
     */
    public String imageurls;


    /**
     * 备注
     */
    public String remark;

}
