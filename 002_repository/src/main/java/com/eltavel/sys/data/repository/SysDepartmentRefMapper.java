package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.netHospital.SysDepartmentRefEntity;

import java.util.List;

/**
 * 科室参照字典
 */
public interface SysDepartmentRefMapper extends BaseMapper<SysDepartmentRefEntity> {

    /***
     * 查询科室详细
     * @param sysDepartmentRefEntity
     * @return
     */
    List<SysDepartmentRefEntity> selectDeptInfo(SysDepartmentRefEntity sysDepartmentRefEntity);

}
