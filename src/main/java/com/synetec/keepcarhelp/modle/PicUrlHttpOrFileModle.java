package com.synetec.keepcarhelp.modle;

import java.io.Serializable;

/**
 * 图片：网络地址或本地文件
 */
public class PicUrlHttpOrFileModle implements Serializable {
}
