package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.SysItemHospInsurRela;

/**
 * <p>
 * 项目、医院等级、异地医保关联表 Mapper 接口
 * </p>
 *
 */
public interface SysItemHospInsurRelaMapper extends BaseMapper<SysItemHospInsurRela> {

}
