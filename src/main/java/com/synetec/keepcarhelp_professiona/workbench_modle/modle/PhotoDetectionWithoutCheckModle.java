/*
 * Holds one external-check entry's photo and video paths and the isCheckHlv and isCheckLv flags
 * that the two adapters colour by.
 */
package com.synetec.keepcarhelp_professiona.workbench_modle.modle;

/**
 * 外部检查：部位、检查项与图片/视频
 */
public class PhotoDetectionWithoutCheckModle {
    public String screenHttp;//视频地址
    public String screenFile;//本地视频
    public String screenPicStr;//视频缩略图
    public String picHttp;//图片地址
    public String picFile;//本地图片
    public boolean isCheckHlv;
    public boolean isCheckLv;
}
