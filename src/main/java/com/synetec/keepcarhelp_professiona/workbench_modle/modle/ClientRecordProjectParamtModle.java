/*
 * Holds a list of project entries and a selected index; serialising fails with
 * NotSerializableException if any list element is not Serializable.
 */
package com.synetec.keepcarhelp_professiona.workbench_modle.modle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 联营项目报价的参数
 */
public class ClientRecordProjectParamtModle implements Serializable {
    public List<Object> mListWorbench_Projects = new ArrayList<>();
    public int selectPosition;
}
