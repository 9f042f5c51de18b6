/*
 * Registers a MyBatis-Plus service for SysDrugClassificationMiddleEntity whose operations are all
 * the generic ones inherited from ServiceImpl over SysDrugClassificationMiddleMapper.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.model.drug.SysDrugClassificationMiddleEntity;
import com.eltavel.sys.data.repository.SysDrugClassificationMiddleMapper;
import com.eltavel.sys.web.service.SysDrugClassificationMiddleService;

import org.springframework.stereotype.Service;

@Service
public class SysDrugClassificationMiddleServiceImpl extends ServiceImpl<SysDrugClassificationMiddleMapper, SysDrugClassificationMiddleEntity> implements SysDrugClassificationMiddleService {
}
