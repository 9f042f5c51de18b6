/*
 * Maps a row of the sys_tenant table to a MyBatis-Plus entity, adding a tenant name to the fields
 * inherited from BaseEntity, with Lombok generating accessors.
 */
package com.eltavel.sys.api.model.tenant;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.base.BaseEntity;
import lombok.Data;

import java.io.Serializable;

/**
 * 租户表
 */
@Data
@TableName("sys_tenant")
public class SysTenantEntity extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Bound explicitly to the tenant_name column.
     */
    @TableField("tenant_name")
    private String tenantName;


}
