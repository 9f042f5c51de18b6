package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.BjSaleDataEntity;

/**
 * 北京连锁药店销售目录数据
 *
 */
public interface BjSaleDataMapper extends BaseMapper<BjSaleDataEntity> {
}
