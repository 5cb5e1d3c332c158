package com.synetec.keepcarhelp.modle;

/**
 * 服务管理信息
 */
public class ServiceManageBean {
}
