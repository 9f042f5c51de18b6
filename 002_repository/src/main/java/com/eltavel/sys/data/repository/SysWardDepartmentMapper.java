/*
 * MyBatis-Plus mapper for SysWardDepartmentEntity rows that adds a batch insert and two deletes,
 * each delete taking an id array and a tenant id.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.ward.SysWardDepartmentEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 病区与科室对应关系表 Mapper 接口
 * </p>
 *
 */
public interface SysWardDepartmentMapper extends BaseMapper<SysWardDepartmentEntity> {

    /**
     * The statement iterates the rows under the name list, and the int result is the affected row
     * count.
     */
    int insertList(@Param("list") List<SysWardDepartmentEntity> list);

    int deleteListByWardIds(@Param("ids") Integer[] ids, @Param("tenantId") Integer tenantId);

    int deleteListByDeptIds(@Param("ids") Integer[] ids, @Param("tenantId") Integer tenantId);
}
