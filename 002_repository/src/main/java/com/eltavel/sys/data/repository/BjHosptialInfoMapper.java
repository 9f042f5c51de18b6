package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.BjHosptialInfoEntity;

/**
 * 北京医院信息
 *
 */
public interface BjHosptialInfoMapper extends BaseMapper<BjHosptialInfoEntity> {
}
