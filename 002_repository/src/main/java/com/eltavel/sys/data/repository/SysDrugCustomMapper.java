package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.drug.SysDrugCustomEntity;

/**
 * 药品字典表(SysDrugCustom)数据Mapper
 *
 */
public interface SysDrugCustomMapper extends BaseMapper<SysDrugCustomEntity> {

}
