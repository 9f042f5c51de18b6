/*
 * Exposes one statistics query: selectDrugInfo returns the rows from the mapper's no-argument
 * selectDrugInfo without further processing. The call goes through the injected
 * sysDrugStatisticsMapper field rather than the baseMapper inherited from ServiceImpl, although
 * both have the same mapper type.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.model.drug.SysDrugStatisticsEntity;
import com.eltavel.sys.data.repository.SysDrugStatisticsMapper;
import com.eltavel.sys.web.service.SysDrugStatisticsService;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class SysDrugStatisticsServiceImpl extends ServiceImpl<SysDrugStatisticsMapper, SysDrugStatisticsEntity> implements SysDrugStatisticsService {

    private static final Logger log = LoggerFactory.getLogger(SysDrugStatisticsServiceImpl.class);

    @Resource
    private SysDrugStatisticsMapper sysDrugStatisticsMapper;

    /**
     * 统计数据
     */
    @Override
    public List<SysDrugStatisticsEntity> selectDrugInfo() {
        return sysDrugStatisticsMapper.selectDrugInfo();
    }
}
