/*
 * Plain public-field record of one material history row, with every value kept as a string.
 */
package com.synetec.keepcarhelp.modle;

/**
 * 物料历史记录
 */
public class AddProjectMaterialHistoryModle {
    public String dates;
    public String bullet;
    public String prodcode;
    public String prodname;
    public String qty;
}
