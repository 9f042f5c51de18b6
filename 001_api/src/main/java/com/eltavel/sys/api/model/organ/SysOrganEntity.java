/*
 * Maps an organization by name only. Any key and shared columns come from BaseEntity, and because
 * callSuper is true, equals includes that inherited state.
 */
package com.eltavel.sys.api.model.organ;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.base.BaseEntity;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 机构表
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("sys_organ")
public class SysOrganEntity extends BaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 机构名称
     */
    @TableField("name")
    private String name;
}
