/*
 * Holds one public tick flag for a right-hand list item, false until set.
 */
package com.synetec.keepcarhelp_professiona.workbench_modle.modle;

/**
 * 加项目：右侧可勾选的一项
 */
public class AddJoinProjectModle {
    public boolean rightIsSelect;
}
