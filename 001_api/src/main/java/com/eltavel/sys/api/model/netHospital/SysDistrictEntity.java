package com.eltavel.sys.api.model.netHospital;

import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 行政区划字典表（调用方未读取任何字段）
 */
@Data
@TableName("sys_district")
public class SysDistrictEntity implements Serializable {
    private static final long serialVersionUID = 1L;
}
