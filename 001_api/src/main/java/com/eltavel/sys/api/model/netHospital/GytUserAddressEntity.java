/*
 * Binds the patient address table to a type with no fields, so it maps no columns.
 */
package com.eltavel.sys.api.model.netHospital;

import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 患者地址表（调用方未读取任何字段）
 */
@Data
@TableName("gyt_user_address")
public class GytUserAddressEntity implements Serializable {
    private static final long serialVersionUID = 1L;
}
