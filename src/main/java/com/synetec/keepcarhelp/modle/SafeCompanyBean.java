/*
 * Insurance company entry; toString returns the name, so list adapters show it directly.
 */
package com.synetec.keepcarhelp.modle;

/**
 * 保险公司
 */
public class SafeCompanyBean {
    public String id;
    public String name;

    @Override
    public String toString() {
        return name;
    }
}
