/*
 * Adds an int data value to the fields inherited from BaseData.
 */
package com.raltavio.client.module.exam;

import com.raltavio.client.module.BaseData;

public class UploadExamBackBean extends BaseData {

    int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
