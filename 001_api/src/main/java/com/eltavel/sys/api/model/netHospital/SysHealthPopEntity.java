package com.eltavel.sys.api.model.netHospital;

import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 健康科普弹窗信息表（调用方未读取任何字段）
 */
@Data
@TableName("sys_health_pop")
public class SysHealthPopEntity implements Serializable {
    private static final long serialVersionUID = 1L;
}
