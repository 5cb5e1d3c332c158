/*
 * Version row from the server; versioncode is text, and updateApp parses it before comparing.
 */
package com.synetec.keepcarhelp.modle;

/**
 * 应用版本
 */
public class VersionBean {
    public String apptype;
    public String versioncode;
    public String versionname;
    public String url;
}
