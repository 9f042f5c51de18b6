/*
 * Maps a drug store record with a database auto-increment Integer key, which MyBatis-Plus writes
 * back into id after insert. type and status are kept as free String codes.
 */
package com.eltavel.sys.api.model.drug.inventory;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.sys.api.model.base.NoIdBaseEntity;
import java.io.Serializable;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * sys_drug_storage
 * 药库
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("sys_drug_storage")
public class SysDrugStorageEntity extends NoIdBaseEntity implements Serializable {

    /**
     * Explicit id avoids deserialization failures from a derived id.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id（自增）
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /**
     * 药库名称
     */
    private String name;

    /**
     * 类型
     */
    private String type;

    /**
     * 状态
     */
    private String status;

    /**
     * 租户id
     */
    private Integer tenantId;
}
