/*
 * Links a hospital to a user within a tenant through two Integer ids. It declares no @TableId, so
 * any key mapping comes from BaseEntity, and equals includes superclass state.
 */
package com.eltavel.sys.api.model.hospital;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.base.BaseEntity;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 医院用户关系表
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("sys_hospital_user")
public class SysHospitalUserEntity extends BaseEntity implements Serializable {
    /**
     * Pinned so serialization stays stable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 医院id
     */
    @TableField("hospital_id")
    private Integer hospitalId;

    /**
     * 用户id
     */
    @TableField("user_id")
    private Integer userId;

    /**
     * 租户id
     */
    @TableField("tenant_id")
    private Integer tenantId;
}
