package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.drug.SysDrugDualEntity;

/**
 * 字典药品表(SysDrugDual)数据Mapper
 *
 */
public interface SysDrugDualMapper extends BaseMapper<SysDrugDualEntity> {

}
